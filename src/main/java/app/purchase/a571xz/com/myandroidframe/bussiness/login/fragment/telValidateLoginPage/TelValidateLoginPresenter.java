/*
 * Checks phone and code input, drives the two SMS-login requests, and turns each result into view
 * calls. sendCode starts the countdown before the request goes out and resets it only on failure.
 * login shows loading and hides it in onFinish. Both subscriptions go through HttpHelper and are
 * bound to the fragment's DESTROY event. A login succeeds only when the returned user is a seller.
 * Otherwise, and also when the error text contains a fixed marker, the supplier error dialog is
 * shown.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.GetPhoneMsgResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.LoginResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.PhoneUtils;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

public class TelValidateLoginPresenter extends BasePresenter<TelValidateLoginContract.TelValidateLoginModelInterface, TelValidateLoginContract.TelValidateLoginViewInterface> {
    public TelValidateLoginPresenter(TelValidateLoginContract.TelValidateLoginViewInterface view) {
        super(view);
        model = new TelValidateLoginModelImpl();
    }

    public void sendCode() {
        String phone = view.getPhone();
        if (PhoneUtils.isValidPhone(phone)) {
            // The countdown starts before the server answers, so it runs while the request is in
            // flight. onFailure below resets it.
            view.startCountdown();
            HttpHelper.getInstance().subscribe(model.requestCode(phone), new ResponseObserver<GetPhoneMsgResponse>() {
                @Override
                public void onSuccess(GetPhoneMsgResponse data) {
                    // A response whose isSuccess is false shows nothing and leaves the countdown
                    // running.
                    if(data.isSuccess())view.showPromptDialog(view.getContext().getString(R.string.dialog_fragment_send_code_success),"success");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    view.resetCountdownButton();
                    view.showPromptDialog(view.getContext().getString(R.string.dialog_fragment_send_code_fail),"error");
                }

                @Override
                public void onFinish() {

                }
            }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        } else view.showMessage(view.getContext().getString(R.string.login_main_please_enter_right_tel));
    }

    public void login() {
        String phone = view.getPhone();
        String code = view.getCode();
        // The phone is checked first. The trimmed code must then be at least 6 characters: "12345"
        // is rejected and "123456" passes. Longer codes are not rejected here.
        if (!PhoneUtils.isValidPhone(phone))
            view.showMessage(view.getContext().getString(R.string.forget_password_enter_right_phone));
        else if (StringUtils.isEmpty(code) || code.length() < 6)
            view.showMessage(view.getContext().getString(R.string.forget_password_enter_phone_code));
        else {
            view.showLoading();
            HttpHelper.getInstance().subscribe(model.requestLogin(phone, code), new ResponseObserver<LoginResponse>() {
                @Override
                public void onSuccess(LoginResponse data) {
                    // A logged-in user who is not flagged as a seller gets the supplier error
                    // dialog instead of being logged in.
                    boolean isSeller = data.getUsers().getImSeller();
                    if (isSeller)
                        view.onLoginSuccess(data.getUsers());
                    else {
                        view.showSupplierError();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // An error whose text contains the fixed marker string gets the supplier
                    // dialog. Any other error, including one with null text, goes to the plain
                    // message dialog.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("分销商用户"))
                        view.showSupplierError();
                    else view.showMessage(throwable.getMessage());
                }

                @Override
                public void onFinish() {
                    view.hideLoading();
                }
            }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        }
    }
}
