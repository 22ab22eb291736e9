/*
 * Declares the change-password contract: the view supplies the old and new passwords and shows
 * progress, messages and results, while the model turns the two passwords plus a session token
 * into an Observable of the server's response.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine.password;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ChangePasswordResponse;

import io.reactivex.Observable;

public class PasswordContract
{
    public interface PasswordView extends BaseView
    {
        /**
         * 获取原密码.
         */
        String getOldPassword();

        /**
         * 获取密码.
         */
        String getNewPassword();

        /**
         * 向界面返回结果信息.
         */
        void showResult(String message, String status);

        /**
         * 修改密码成功.
         */
        void onPasswordChanged();

        void showLoadingDialog();

        void hideLoadingDialog();

        void showMessageDialog(String message);

        void setLoadingState(boolean isLoading);
    }

    /**
     * Package-private, so only classes in this package, such as the model and presenter here, can
     * implement or call it.
     */
    interface Model extends BaseModel
    {
        /**
         * 修改密码.
         */
        Observable<ChangePasswordResponse> requestChangePassword(String curPswd, String newPswd, String token);
    }
}
