/*
 * Hosts the forget-password page inside LoginActivity. It binds a ForgetPasswordViewModel and a
 * ForgetPasswordPresenter into the layout, and the presenter calls back into this fragment through
 * the ForgetPasswordView methods. Sending a code starts a countdown on sendCodeText, and its
 * Disposable is kept in a field so resetSendCodeButton and onDestroy can cancel it. When the phone
 * and code pass the presenter's checks, they are forwarded in a Bundle to
 * SettingNewPasswordFragment. Dialogs go through the DialogManager singleton, and the loading
 * dialog instance is kept so the matching dismiss targets the same fragment.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage;

import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage.SettingNewPasswordFragment;
import app.purchase.a571xz.com.myandroidframe.databinding.FragmentForgetPasswordBinding;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.util.FragmentUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import io.reactivex.disposables.Disposable;

/**
 * 忘记密码页
 */
public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordPresenter> implements ForgetPasswordContract.ForgetPasswordView {

    /**
     * Same value that LoginPresenter.navigateToPage passes as the tag when it switches to this
     * page.
     */
    public static final String TAG = "FORGET_PASSWORD_FRAGMENT";
    /**
     * Countdown subscription from LoginHelper.startSendCodeCountdown; it is null until the first
     * send and is replaced on each later start.
     */
    private Disposable disposable;
    /**
     * Loading dialog from showLoadingDialog, kept so dismissLoadingDialog hands the same instance
     * back to DialogManager.
     */
    private MyDialogForPromptMessageFragment promptDialog;
    private FragmentForgetPasswordBinding forgetPasswordBinding;
    private ForgetPasswordViewModel viewModel;

    public static ForgetPasswordFragment newInstance(Bundle arguments) {
        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        forgetPasswordFragment.setArguments(arguments);
        return forgetPasswordFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void initViews() {
        ((LoginActivity) activity).setTitleBar(R.string.forget_password_title, true);
        // initData, startCountdown and resetSendCodeButton all use forgetPasswordBinding, so they depend on
        // this cast from the base binding having run.
        forgetPasswordBinding = (FragmentForgetPasswordBinding) binding;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The layout receives both the view model and the presenter, so its handlers can call
        // presenter methods such as sendVerificationCode and verifyAndProceed with the bound phone
        // and code.
        presenter = new ForgetPasswordPresenter(this);
        viewModel = new ForgetPasswordViewModel();
        forgetPasswordBinding.setViewModel(viewModel);
        forgetPasswordBinding.setPresenter(presenter);
    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void restoreState(Bundle inState) {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewResume() {

    }

    public void onNetworkChanged(boolean connected) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the send-code countdown so it no longer updates sendCodeText once the fragment is
        // destroyed.
        cancelCountdown();
    }

    private void cancelCountdown(){
        // Does nothing before the first startCountdown, and the isDisposed check skips a countdown
        // that has already been disposed.
        if (null != disposable && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void startCountdown() {
        // The presenter calls this before it sends the request, so the button counts down while
        // the request is in flight.
        disposable = LoginHelper.startSendCodeCountdown(activity, forgetPasswordBinding.sendCodeText);
    }

    @Override
    public void navigateToSettingPassword(Bundle bundle) {
        // Passes the fragment found under the tag "LOGIN_FRAGMENT", which is the value of
        // LoginFragment.TAG, together with the new page built from the mobile and code bundle.
        FragmentUtils.showNextFragment(
                activity,
                R.id.login_fl,
                (BaseFragment) getFragmentManager().findFragmentByTag("LOGIN_FRAGMENT"),
                SettingNewPasswordFragment.newInstance(bundle),
                "SETTING_NEW_PASSWORD_FRAGMENT");
    }

    @Override
    public void setVerificationCode(String code) {
        // Null or empty codes are ignored, so a code already in the view model is not cleared.
        if (!StringUtils.isEmpty(code)) {
            viewModel.setCode(code);
        }
    }

    @Override
    public void resetSendCodeButton() {
        // Called by the presenter when the code request fails; the countdown is cancelled first so
        // it stops updating the text that is re-enabled and recoloured below.
        cancelCountdown();
        forgetPasswordBinding.sendCodeText.setText(R.string.forget_password_send_code_again);
        forgetPasswordBinding.sendCodeText.setClickable(true);
        forgetPasswordBinding.sendCodeText.setTextColor(getResources().getColor(R.color.color_666));
    }

    /**
     * 成功失败弹框提示
     * @param message 消息
     * @param status 状态
     */
    @Override
    public void showPromptDialog(String message, String status) {
        // The status string goes under "dialog_image"; the presenter passes "success" or "error".
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        bundle.putString("dialog_image", status);
        DialogManager.getInstance().setDialogFragment(MyDialogForPromptMessageFragment.newInstance(bundle)).setActivity(activity).show();
    }

    @Override
    public void showLoadingDialog() {
        promptDialog = MyDialogForPromptMessageFragment.newInstance(null);
        DialogManager.getInstance().setDialogFragment(promptDialog).setActivity(activity).show();
    }

    @Override
    public void dismissLoadingDialog() {
        DialogManager.getInstance().setDialogFragment(promptDialog).destroy();
    }

    @Override
    public void showMessageDialog(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        DialogManager.getInstance().setDialogFragment(MyDialogFragment.newInstance(bundle)).setActivity(activity).show();
    }

}
