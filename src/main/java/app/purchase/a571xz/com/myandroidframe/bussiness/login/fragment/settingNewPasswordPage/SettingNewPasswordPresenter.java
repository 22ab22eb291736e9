/*
 * Validates the two typed passwords and, if they pass, sends the reset request and reports the
 * outcome to the view. submit reads both passwords from the view and shows an error dialog for an
 * empty password or a mismatch. Otherwise it shows loading and then subscribes to the model's
 * Observable through HttpHelper. The subscription is tied to the fragment's DESTROY event, and
 * onFinish hides the loading dialog again.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ForgetPasswordResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

public class SettingNewPasswordPresenter extends BasePresenter<SettingNewPasswordContract.SettingNewPasswordModelInterface, SettingNewPasswordContract.SettingNewPasswordViewInterface> {
    public SettingNewPasswordPresenter(SettingNewPasswordContract.SettingNewPasswordViewInterface view) {
        super(view);
        model = new SettingNewPasswordModelImpl();
    }

    public void submit() {
        String newPwd = view.getNewPassword();
        String confirmPwd = view.getConfirmPassword();
        // Example: new "abc" with confirm "abd" fails the second check with message 2. An empty
        // new password reports message 1 even when confirm is also empty, so matching empty values
        // never reach the server.
        if (StringUtils.isEmpty(newPwd))
            view.showMessage(view.getContext().getString(R.string.setting_new_password_fail_message_1));
        else if (!confirmPwd.equals(newPwd))
            view.showMessage(view.getContext().getString(R.string.setting_new_password_fail_message_2));
        else {
            view.showLoading();
            HttpHelper.getInstance().subscribe(model.requestResetPassword(view.getMobile(), view.getCode(), newPwd), new ResponseObserver<ForgetPasswordResponse>() {
                @Override
                public void onSuccess(ForgetPasswordResponse data) {
                    view.onPasswordResetSuccess();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // The error text from the request is shown as it is in the plain message
                    // dialog.
                    view.showMessage(throwable.getMessage());
                }

                @Override
                public void onFinish() {
                    view.hideLoading();
                }
            }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        }
    }
}
