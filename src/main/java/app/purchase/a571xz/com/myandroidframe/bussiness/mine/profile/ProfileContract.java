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
        void showResult(String message, String status);

        /**
         * 显示手机号码.
         */
        void showPhone(String phone);

        void showHeadUrl(String headUrl);

        void clearCache();

        /**
         * 上传图片开始.
         */
        void onUploadStarted();

        /**
         * 打开关于页面.
         */
        void openAboutPage();

        /**
         * 检查拍照权限，有权限时打开拍照弹窗.
         */
        void checkCameraPermission();

        /**
         * 显示缓存大小.
         */
        void showCacheSize();

        void showLoadingDialog();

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
