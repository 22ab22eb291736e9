/*
 * Declares the roles for logging in with a phone number and SMS code. The view supplies phone and
 * code, runs and resets the resend countdown, and shows results, dialogs and loading. The model
 * produces one Observable that requests a code and one that logs in with phone and code.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.bean.AppUser;

import io.reactivex.Observable;

public class TelValidateLoginContract {
    interface TelValidateLoginViewInterface extends BaseView {
        String getPhone();

        String getCode();

        void startCountdown();

        void onLoginSuccess(AppUser data);

        void showSupplierError();

        void fillCode(String code);

        void resetCountdownButton();

        void showPromptDialog(String msg, String state);

        void showMessage(String msg);

        void showLoading();

        void hideLoading();
    }

    interface TelValidateLoginModelInterface extends BaseModel {
        Observable requestCode(String phone);

        Observable requestLogin(String phone, String code);
    }
}
