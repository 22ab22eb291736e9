/*
 * Shows the phone-and-code login screen and acts as the view for TelValidateLoginPresenter. The
 * obtain-code and submit views share one click handler, which forwards to sendCode or login. The
 * fragment owns the countdown subscription that LoginHelper starts on the obtain-code view. It
 * ends that subscription when the presenter asks for a reset or when the fragment is destroyed.
 * Successful logins are handed to LoginHelper, and every dialog goes through the shared
 * DialogManager. The host must be a LoginActivity, because title setup casts to it.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bean.AppUser;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyTitleDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class TelValidateLoginFragment extends BaseFragment<TelValidateLoginPresenter> implements TelValidateLoginContract.TelValidateLoginViewInterface {
    public static final String TAG = "TEL_VALIDATE_LOGIN_FRAGMENT";
    @BindView(R.id.tel_validate_login_enter_phone_et)
    EditText telValidateLoginEnterPhoneEt;
    @BindView(R.id.tel_validate_login_enter_code_et)
    EditText telValidateLoginEnterCodeEt;
    @BindView(R.id.tel_validate_login_obtain_code_tv)
    TextView telValidateLoginObtainCodeTv;
    /**
     * Holds the running countdown returned by LoginHelper. It is null until the first code request
     * and is replaced on each startCountdown call.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    private MyDialogForPromptMessageFragment loadingDialog;

    public static TelValidateLoginFragment newInstance(Bundle args) {
        TelValidateLoginFragment fragment = new TelValidateLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tel_validate_login;
    }

    @Override
    protected void initViews() {
        ((LoginActivity) activity).setTitleBar(R.string.tel_validate_login_title, true);
    }

    @Override
    protected void initData() {
        this.presenter = new TelValidateLoginPresenter(this);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.tel_validate_login_obtain_code_tv, R.id.tel_validate_login_submit_tv})
    public void onViewClicked(View view) {
        // Both views are bound to this one method, so the view id decides between requesting a
        // code and logging in. Any other id does nothing.
        switch (view.getId()) {
            case R.id.tel_validate_login_obtain_code_tv:
                presenter.sendCode();
                break;
            case R.id.tel_validate_login_submit_tv:
                presenter.login();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Runs after the superclass teardown, so the countdown stops once the fragment is
        // destroyed.
        super.onDestroy();
        disposeCountdown();
    }

    private void disposeCountdown() {
        // Skips a countdown that is null or already disposed, so calls from both
        // resetCountdownButton and onDestroy dispose it only once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    public void setButtonEnabled(boolean enabled) {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void showLoading() {
        loadingDialog = MyDialogForPromptMessageFragment.newInstance(null);
        DialogManager.getInstance().setDialogFragment(loadingDialog).setActivity(activity).show();
    }

    @Override
    public void hideLoading() {
        DialogManager.getInstance().setDialogFragment(loadingDialog).destroy();
    }

    @Override
    public void showMessage(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", msg);
        DialogManager.getInstance().setDialogFragment(MyDialogFragment.newInstance(bundle)).setActivity(activity).show();
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public void saveState(Bundle state) {

    }

    @Override
    public void restoreState(Bundle state) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public String getPhone() {
        return telValidateLoginEnterPhoneEt.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return telValidateLoginEnterCodeEt.getText().toString().trim();
    }

    @Override
    public void startCountdown() {
        // Passes the obtain-code view to LoginHelper and keeps the returned Disposable, so the
        // countdown can be stopped later.
        countdownDisposable = LoginHelper.startSendCodeCountdown(activity, telValidateLoginObtainCodeTv);
    }

    @Override
    public void onLoginSuccess(AppUser data) {
        // The whole AppUser from the login response goes to LoginHelper. The presenter calls this
        // only for users flagged as sellers.
        LoginHelper.loginUser(activity, data);
    }

    @Override
    public void showSupplierError() {
        // MyTitleDialogFragment takes its text under "dialog_title2" and "dialog_message2", not
        // "dialog_message".
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title2", activity.getString(R.string.login_main_login_fail_supplier_title));
        bundle.putString("dialog_message2", activity.getString(R.string.login_main_login_fail_supplier_content));
        DialogManager.getInstance().setDialogFragment(MyTitleDialogFragment.getInstance(bundle)).setActivity(activity).show();
    }

    @Override
    public void fillCode(String code) {
        // A null code leaves whatever is already in the code field.
        if (code != null) telValidateLoginEnterCodeEt.setText(code);
    }

    @Override
    public void resetCountdownButton() {
        // Ends the countdown, then makes the obtain-code view clickable again with the resend text
        // and the color_666 colour.
        disposeCountdown();
        telValidateLoginObtainCodeTv.setText(R.string.forget_password_send_code_again);
        telValidateLoginObtainCodeTv.setClickable(true);
        telValidateLoginObtainCodeTv.setTextColor(getResources().getColor(R.color.color_666));
    }

    @Override
    public void showPromptDialog(String msg, String state) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", msg);
        // The state string goes under "dialog_image"; the presenter passes either "success" or
        // "error".
        bundle.putString("dialog_image", state);
        DialogManager.getInstance().setDialogFragment(MyDialogForPromptMessageFragment.newInstance(bundle)).setActivity(activity).show();
    }
}
