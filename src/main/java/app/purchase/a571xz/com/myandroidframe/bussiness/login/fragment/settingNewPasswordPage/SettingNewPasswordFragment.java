/*
 * Shows the screen where a user sets a new password, and acts as the view for
 * SettingNewPasswordPresenter. Mobile and code arrive in the fragment arguments and are read once
 * in initData, while the two password fields are read fresh on each submit. A click on the submit
 * view hands control to the presenter, which calls back into showLoading, hideLoading, showMessage
 * or onPasswordResetSuccess. Loading and message dialogs go through the shared DialogManager. The
 * host must be a LoginActivity, because title setup and back navigation cast to it.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage;

import android.os.Bundle;
import android.widget.EditText;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class SettingNewPasswordFragment extends BaseFragment<SettingNewPasswordPresenter> implements SettingNewPasswordContract.SettingNewPasswordViewInterface {
    public static final String TAG = "SETTING_NEW_PASSWORD_FRAGMENT";
    public static final String KEY_CODE = "code";
    public static final String KEY_MOBILE = "mobile";
    @BindView(R.id.setting_new_password_again_et)
    EditText settingNewPasswordAgainEt;
    @BindView(R.id.setting_new_password_et)
    EditText settingNewPasswordEt;
    private String code;
    /**
     * Kept so that hideLoading can tell DialogManager which dialog to destroy; each showLoading
     * call replaces it.
     */
    private MyDialogForPromptMessageFragment loadingDialog;
    private String mobile;

    /**
     * Expects KEY_MOBILE and KEY_CODE in args. A missing value becomes whatever
     * StringUtils.toNonNullString gives for null.
     */
    public static SettingNewPasswordFragment newInstance(Bundle args) {
        SettingNewPasswordFragment fragment = new SettingNewPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_new_password;
    }

    @Override
    protected void initViews() {
        ((LoginActivity) activity).setTitleBar(R.string.forget_password_title, true);
    }

    @Override
    protected void initData() {
        // The presenter field stays null until this runs, and onViewClicked relies on it being
        // set.
        this.presenter = new SettingNewPasswordPresenter(this);
        Bundle args = getArguments();
        // With no arguments, mobile and code stay null and are passed on unchanged to the reset
        // request.
        if (args != null) {
            this.mobile = StringUtils.toNonNullString(args.getString(KEY_MOBILE));
            this.code = StringUtils.toNonNullString(args.getString(KEY_CODE));
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.setting_new_password_submit_tv})
    public void onViewClicked() {
        presenter.submit();
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getNewPassword() {
        // Trimmed, so a password of only spaces reads as empty, and leading or trailing spaces are
        // never sent.
        return settingNewPasswordEt.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return settingNewPasswordAgainEt.getText().toString().trim();
    }

    @Override
    public void onPasswordResetSuccess() {
        // After the toast, the LoginActivity is asked to handle back navigation with this
        // fragment's manager, which leaves the screen.
        ToastUtils.showShortRes(R.string.setting_new_password_success);
        ((LoginActivity) activity).handleBackPressed(getFragmentManager());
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
        // Each call builds a new dialog instance, and nothing here dismisses one shown earlier.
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
}
