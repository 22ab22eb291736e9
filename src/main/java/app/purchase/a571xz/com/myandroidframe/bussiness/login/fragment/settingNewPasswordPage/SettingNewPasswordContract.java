/*
 * Declares the two roles of the new-password screen. The view supplies the mobile, the code and
 * both typed passwords, and shows the results and loading state. The model turns mobile, code and
 * new password into a reset-request Observable.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;

import io.reactivex.Observable;

public class SettingNewPasswordContract {
    interface SettingNewPasswordViewInterface extends BaseView {
        String getMobile();

        String getCode();

        String getNewPassword();

        String getConfirmPassword();

        void onPasswordResetSuccess();

        void showMessage(String msg);

        void showLoading();

        void hideLoading();
    }

    interface SettingNewPasswordModelInterface extends BaseModel {
        Observable requestResetPassword(String mobile, String code, String newPwd);
    }
}
