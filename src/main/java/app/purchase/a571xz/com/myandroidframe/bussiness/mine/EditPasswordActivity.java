/*
 * Screen for changing the account password: the user types the old password and a new one, and
 * PasswordPresenter does the rest. The two text fields are combined into one stream that turns the
 * submit button on or off. A click calls presenter.changePassword. The activity serves as
 * PasswordContract.PasswordView, so it exposes getOldPassword and getNewPassword and takes back
 * loading, message and result dialogs plus onPasswordChanged, which closes the screen. The
 * presenter is created in initView, so a submit click only works after initView has run.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.mine.password.PasswordContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.mine.password.PasswordPresenter;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.functions.Func2;

@Route(path = "/mine/editPassword")
public class EditPasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordContract.PasswordView {
    @BindView(R.id.title_nv)
    NavigationView titleNv;
    /**
     * Bound to setting_edit_password_et; getOldPassword reads this field.
     */
    @BindView(R.id.setting_edit_password_et)
    EditText settingEditOldPasswordEt;
    /**
     * Bound to the id ending in _again_et, but getNewPassword reads this field as the new
     * password.
     */
    @BindView(R.id.setting_edit_password_again_et)
    EditText settingEditNewPasswordEt;
    @BindView(R.id.setting_edit_password_submit_tv)
    TextView settingEditPasswordSubmitTv;
    /**
     * Null until showLoadingDialog runs; it keeps the last loading fragment so hideLoadingDialog
     * can give DialogManager that same instance to destroy.
     */
    private MyDialogForPromptMessageFragment promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLightStatusBar(true);
        titleNv.setActivity(this);
        titleNv.setShowLeftImageView(View.VISIBLE);
        titleNv.setCenterTextView(R.string.my_settings_edit_password_title);

        // The presenter gets this activity as its view; onViewClicked depends on this field being
        // set.
        presenter = new PasswordPresenter(this);
    }

    /**
     * combineLatest emits only once both fields have emitted, and RxTextView.textChanges emits the
     * current text on subscribe, so the button state is set right away: two empty fields give
     * false, which means a grey, disabled button.
     */
    @Override
    protected void initEvent() {
        //控制提交按钮是否可用
        Observable.combineLatest(
                RxTextView.textChanges(settingEditOldPasswordEt),
                RxTextView.textChanges(settingEditNewPasswordEt),
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence1, CharSequence charSequence2) {
                        // TextUtils.isEmpty treats null and "" as empty, but "  " counts as filled
                        // even though the getters later trim it to "".
                        boolean isOldPasswordValid = !TextUtils.isEmpty(charSequence1);
                        boolean isNewPasswordValid = !TextUtils.isEmpty(charSequence2);
                        return isOldPasswordValid && isNewPasswordValid;
                    }
                })
                .subscribe(enable -> {
                    // The background and the enabled flag are switched together, so the look
                    // always matches whether the button can be clicked; for example "abc" plus an
                    // empty second field gives the d8 background and a disabled button.
                    if (enable) {
                        settingEditPasswordSubmitTv.setBackgroundResource(R.drawable.shape_btn_four);
                    } else {
                        settingEditPasswordSubmitTv.setBackgroundResource(R.drawable.shape_bg_d8_4);
                    }
                    // RxView.enabled returns an action that calls setEnabled; calling it here
                    // applies the combined result straight away.
                    RxView
                            .enabled(settingEditPasswordSubmitTv)
                            .call(enable);
                });
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }


    @Override
    public void onViewResume() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isNavigationBarHidden() {
        return false;
    }


    /**
     * This can only fire while the combined check has left the button enabled, so both fields hold
     * text.
     */
    @OnClick(R.id.setting_edit_password_submit_tv)
    public void onViewClicked() {

        presenter.changePassword();
    }

    @Override
    public void setLoadingState(boolean isLoading) {

    }

    /**
     * Each call builds a new prompt fragment with no arguments and stores it over the old one.
     */
    @Override
    public void showLoadingDialog() {
        promptDialog = MyDialogForPromptMessageFragment.newInstance(null);
        DialogManager.getInstance()
                .setDialogFragment(promptDialog)
                .setActivity(getContext())
                .show();
    }

    @Override
    public void hideLoadingDialog() {
        // Destroys whichever fragment the latest showLoadingDialog stored; if that method never
        // ran, promptDialog is still null here.
        DialogManager.getInstance()
                .setDialogFragment(promptDialog)
                .destroy();
    }

    @Override
    public void showMessageDialog(String message) {
        Bundle bundle = new Bundle();
        // The text travels under the "dialog_message" key that MyDialogFragment is built from.
        bundle.putString("dialog_message", message);
        DialogManager.getInstance()
                .setDialogFragment(MyDialogFragment.newInstance(bundle))
                .setActivity(getContext())
                .show();
    }

    @Override
    public String getOldPassword() {
        // Leading and trailing spaces are dropped, so " abc " is sent as "abc".
        return settingEditOldPasswordEt.getText().toString().trim();
    }

    /**
     * Reads the second field, the new password, trimmed the same way.
     */
    @Override
    public String getNewPassword() {
        return settingEditNewPasswordEt.getText().toString().trim();
    }

    @Override
    public void showResult(String message, String status) {
        // The result dialog gets the message and the status string, the latter under
        // "dialog_image".
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        bundle.putString("dialog_image", status);
        DialogManager.getInstance()
                .setDialogFragment(MyDialogForPromptMessageFragment.newInstance(bundle))
                .setActivity(this)
                .show();
    }

    @Override
    public void onPasswordChanged() {
        // A successful change closes the screen and returns to the screen that opened it.
        finish();
    }
}
