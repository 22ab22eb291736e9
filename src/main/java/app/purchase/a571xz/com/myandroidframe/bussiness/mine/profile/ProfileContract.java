package app.purchase.a571xz.com.myandroidframe.bussiness.mine.profile;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;

import io.reactivex.Observable;

public class ProfileContract
{
    /**
     * Profile screen; showPhone and showHeadUrl receive strings already passed through
     * StringUtils.toNonNullString.
     */
    public interface ProfileView extends BaseView
    {
        /**
         * 向界面返回结果信息.
         */
        void showResult(String editResult, String result);

        /**
         * 显示手机号码.
         */
        void showPhone(String phone);

        void showHeadUrl(String headUrl);

        void getOldPassword();

        /**
         * 上传图片开始.
         */
        void onUploadStarted();

        /**
         * 上传图片结束.
         */
        void onUploadFinished();

        /**
         * 显示当前图片.
         */
        void onAboutMeLoaded();

        /**
         * 隐藏进度条.
         */
        void hideLoading();

        void showLoadingDialog3();

        void hideLoadingDialog();

        void showMessageDialog(String message);

        void setLoadingState(boolean isLoading);
    }

    /**
     * Both methods return a raw Observable, so the compiler does not check that the presenter's observer
     * types match the responses.
     */
    interface Model extends BaseModel
    {
        /**
         * 获取个人信息.
         */
        Observable requestAboutMe(String token);

        /**
         * 上传图片.
         */
        Observable uploadImage(String file, String token);
    }
}
