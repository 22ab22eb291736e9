/*
 * Hosts the phone-binding form. It reads the temporary id, nickname and login type from its
 * arguments, forwards the code and submit clicks to the presenter, and implements the view hooks
 * the presenter calls back. The presenter is created in initData, so clicks rely on that having
 * run. Two pieces of state are kept between calls: showCountdown stores the subscription that
 * resetCountdown and onDestroy dispose, and showLoading stores the dialog that hideLoading later
 * destroys.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;

public class FirstBindMobileFragment extends BaseFragment<FirstBindMobilePresenter> implements FirstBindMobileContract.View {


    @BindView(R.id.first_bind_mobile_enter_phone_et)
    EditText firstBindMobileEnterPhoneEt;
    @BindView(R.id.first_bind_mobile_enter_code_et)
    EditText firstBindMobileEnterCodeEt;
    @BindView(R.id.first_bind_mobile_obtain_code_tv)
    TextView firstBindMobileObtainCodeTv;
    /**
     * Set by showCountdown and null until the first code request, a case disposeCountdown
     * tolerates.
     */
    private Disposable countdownDisposable;
    /**
     * Replaced on every showLoading call, so hideLoading only reaches the most recently shown
     * loading dialog.
     */
    private MyDialogForPromptMessageFragment loadingDialog;
    /**
     * Filled from the arguments and passed unchanged into bindMobile; they stay null when the
     * fragment was given no arguments.
     */
    private String tempId, userNick, loginType;

    public static FirstBindMobileFragment newInstance(Bundle bundle) {
        FirstBindMobileFragment fragment = new FirstBindMobileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_bind_mobile;
    }

    @Override
    protected void initViews() {
        ((LoginActivity) activity).setTitleBar(R.string.first_bind_mobile_title, true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tempId = bundle.getString("TEMPID");
            userNick = bundle.getString("USERNICK");
            loginType = bundle.getString("USERLOGINTYPE");
            Logger.d("当前tempid" + tempId + "当前usernick" + userNick);
        }

    }

    @Override
    protected void initData() {
        presenter = new FirstBindMobilePresenter(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void saveState(Bundle bundle) {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void showLoading() {
        // Created with null arguments, unlike showPromptDialog, which fills in message and image
        // keys.
        loadingDialog = MyDialogForPromptMessageFragment.newInstance(null);

        DialogManager.getInstance().setDialogFragment(loadingDialog).setActivity(activity).show();
    }

    @Override
    public void hideLoading() {
        DialogManager.getInstance().setDialogFragment(loadingDialog).destroy();
    }

    @Override
    public void showMessageDialog(String message) {
        Bundle b = new Bundle();
        b.putString("dialog_message", message);
        DialogManager.getInstance().setDialogFragment(MyDialogFragment.newInstance(b)).setActivity(activity).show();
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @OnClick({R.id.first_bind_mobile_obtain_code_tv, R.id.first_bind_mobile_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_bind_mobile_obtain_code_tv:
                presenter.sendCode();
                break;
            case R.id.first_bind_mobile_submit_tv:
                // Passes the values captured in initViews; the presenter reads the phone and code
                // itself through getPhone and getCode.
                presenter.bindMobile(tempId, loginType, userNick);
                break;
        }
    }

    @Override
    public String getPhone() {
        return firstBindMobileEnterPhoneEt.getText().toString().trim();
    }

    @Override
    public String getCode() {
        // Trimmed before the presenter's length check, so "12345 " counts as five characters and
        // is rejected.
        return firstBindMobileEnterCodeEt.getText().toString().trim();
    }

    @Override
    public void showCountdown() {
        // Keeps the returned subscription so that a failed send or the fragment's destruction can
        // stop the countdown.
        countdownDisposable = LoginHelper.startSendCodeCountdown(activity, firstBindMobileObtainCodeTv);
    }

    @Override
    public void fillCode(String code) {
        // An empty or null code leaves whatever the user already typed in place.
        if (!StringUtils.isEmpty(code)) {
            firstBindMobileEnterCodeEt.setText(code);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button once the fragment is gone.
        disposeCountdown();
    }

    private void disposeCountdown() {
        // Covers both the case where no countdown was ever started and a second disposal, as when
        // resetCountdown is followed by onDestroy.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void resetCountdown() {
        disposeCountdown();
        // After disposing, the button text, clickability and colour are set explicitly so the user
        // can request another code.
        firstBindMobileObtainCodeTv.setText(R.string.forget_password_send_code_again);
        firstBindMobileObtainCodeTv.setClickable(true);
        firstBindMobileObtainCodeTv.setTextColor(getResources().getColor(R.color.color_666));
    }

    @Override
    public void showPromptDialog(String message, String image) {
        Bundle b = new Bundle();
        b.putString("dialog_message", message);
        // The image value is the status string the presenter chooses, "success" or "error".
        b.putString("dialog_image", image);
        DialogManager.getInstance().setDialogFragment(MyDialogForPromptMessageFragment.newInstance(b)).setActivity(activity).show();
    }

}
