/*
 * Drives the forget-password page. sendVerificationCode validates the number, starts the view's
 * countdown and fires the code request. verifyAndProceed validates the phone and code from the
 * view model and hands them to the view for navigation. The model is created in the constructor,
 * every failed check becomes a message dialog, and network outcomes become prompt dialogs.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage;

import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.GetPhoneMsgResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.PhoneUtils;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

/**
 * Checks the phone number and code for the forget-password flow. Every result goes back through
 * ForgetPasswordView.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.ForgetPasswordView> {

    public ForgetPasswordPresenter(ForgetPasswordContract.ForgetPasswordView view) {
        super(view);
        model = new ForgetPasswordModelImpl();
    }

    /**
     * 发送验证码
     * @param phone 手机号
     */
    public void sendVerificationCode(String phone){
        // An invalid number goes straight to the else branch, so neither the countdown nor the
        // request starts.
        if (PhoneUtils.isValidPhone(phone)) {
            view.startCountdown();//开始倒计时
            // The subscription is bound to the fragment's DESTROY event through LifecycleUtils, in
            // step with the fragment cancelling its own countdown in onDestroy.
            HttpHelper.getInstance()
                    .subscribe(model.requestVerificationCode(phone), new ResponseObserver<GetPhoneMsgResponse>() {

                        @Override
                        public void onSuccess(GetPhoneMsgResponse response) {
                            view.showPromptDialog(view.getContext().getString(R.string.dialog_fragment_send_code_success),
                                    "success");
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // Resetting the button cancels the countdown, so the user can ask for
                            // a new code right away.
                            view.resetSendCodeButton();
                            view.showPromptDialog(view.getContext().getString(R.string.dialog_fragment_send_code_fail),
                                    "error");
                        }

                        @Override
                        public void onFinish() {

                        }

                    }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        } else {
            view.showMessageDialog(view.getContext().getString(R.string.login_main_please_enter_right_tel));
        }
    }

    /**
     * 验证并跳转到设置新密码页面
     * @param viewModel 视图模型
     */
    public void verifyAndProceed(ForgetPasswordViewModel viewModel){
        String phone = viewModel.getPhone();
        String code = viewModel.getCode();
        // The phone is checked first, so a bad number combined with an empty code shows only the
        // phone message.
        if ( !PhoneUtils.isValidPhone(phone) ) {
            view.showMessageDialog(view.getContext().getString(R.string.forget_password_enter_right_phone));
        }else if ( StringUtils.isEmpty(code) || code.length() < 6 ) {
            // Reached for a null, empty or short code: "12345" fails on length, while "123456" and
            // any longer code pass, since there is no upper bound.
            view.showMessageDialog(view.getContext().getString(R.string.forget_password_enter_phone_code));
        }else {
            // The keys "mobile" and "code" are what the fragment passes on to
            // SettingNewPasswordFragment.newInstance.
            Bundle bundle = new Bundle();
            bundle.putString("mobile", phone);
            bundle.putString("code", code);
            view.navigateToSettingPassword(bundle);
        }
    }

}
