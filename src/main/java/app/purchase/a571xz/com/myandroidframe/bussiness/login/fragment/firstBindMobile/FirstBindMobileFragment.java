package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.network.DialogHelper;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import b.a.c.c_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.a.j;

/**
 * Collects a phone number and SMS code, and sends them to the presenter together with the tempId,
 * nickname and login type from its arguments.
 */
public class FirstBindMobileFragment extends BaseFragment<FirstBindMobilePresenter> implements FirstBindMobileContract.View {


    @BindView(R.id.first_bind_mobile_enter_phone_et)
    EditText firstBindMobileEnterPhoneEt;
    @BindView(R.id.first_bind_mobile_enter_code_et)
    EditText firstBindMobileEnterCodeEt;
    @BindView(R.id.first_bind_mobile_obtain_code_tv)
    TextView firstBindMobileObtainCodeTv;
    /**
     * Kept so the countdown can be stopped on reset and in onDestroy. It stays null until the
     * first code request.
     */
    private c_2 countdownDisposable;
    private MyDialogForPromptMessageFragment loadingDialog;
    /**
     * These stay null when the fragment is created without arguments, and are then passed to
     * bindMobile as null.
     */
    private String tempId, userNick, loginType;

    public static FirstBindMobileFragment newInstance(Bundle bundle) {
        FirstBindMobileFragment fragment = new FirstBindMobileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_bind_mobile;
    }

    @Override
    protected void initView() {
        ((LoginActivity) activity).setTitleBar(R.string.first_bind_mobile_title, true);
        // The keys "TEMPID", "USERNICK" and "USERLOGINTYPE" must match the ones the caller puts in
        // the bundle given to newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tempId = bundle.getString("TEMPID");
            userNick = bundle.getString("USERNICK");
            loginType = bundle.getString("USERLOGINTYPE");
            j.b("当前tempid" + tempId + "当前usernick" + userNick);
        }

    }

    @Override
    protected void initPresenter() {
        presenter = new FirstBindMobilePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressedHandled() {
        return false;
    }

    @Override
    public void onArgumentsChanged(Bundle bundle) {

    }

    @Override
    public void onHiddenStateChanged(boolean hidden) {

    }

    @Override
    public void onLazyInit(Bundle bundle) {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call. hideLoading dismisses whichever one was created
        // last.
        loadingDialog = MyDialogForPromptMessageFragment.newInstance(null);

        DialogHelper.getInstance().setDialog(loadingDialog).setActivity(activity).show();
    }

    @Override
    public void hideLoading() {
        DialogHelper.getInstance().setDialog(loadingDialog).dismiss();
    }

    @Override
    public void showMessageDialog(String s) {
        Bundle b = new Bundle();
        b.putString("dialog_message", s);
        DialogHelper.getInstance().setDialog(MyDialogFragment.newInstance(b)).setActivity(activity).show();
    }

    @Override
    public boolean isRefreshNeeded() {
        return false;
    }

    @OnClick({R.id.first_bind_mobile_obtain_code_tv, R.id.first_bind_mobile_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_bind_mobile_obtain_code_tv:
                presenter.sendCode();
                break;
            case R.id.first_bind_mobile_submit_tv:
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
        return firstBindMobileEnterCodeEt.getText().toString().trim();
    }

    @Override
    public void showCountdown() {
        // The presenter calls this before the code request returns, so the button is locked while
        // the request is in flight.
        countdownDisposable = LoginHelper.startCountdown(activity, firstBindMobileObtainCodeTv);
    }

    @Override
    public void fillCode(String s) {
        // An empty code leaves whatever the user already typed in place.
        if (!StringUtils.isEmpty(s)) {
            firstBindMobileEnterCodeEt.setText(s);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the button after the fragment is gone.
        disposeCountdown();
    }

    private void disposeCountdown() {
        // Null before the first send. The isDisposed check skips a countdown that has already
        // ended or been stopped.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Called when sending the code fails. It stops the countdown and makes the button clickable
     * again so the user can retry.
     */
    @Override
    public void resetCountdown() {
        disposeCountdown();
        firstBindMobileObtainCodeTv.setText(R.string.forget_password_send_code_again);
        firstBindMobileObtainCodeTv.setClickable(true);
        firstBindMobileObtainCodeTv.setTextColor(getResources().getColor(R.color.color_666));
    }

    @Override
    public void showPromptDialog(String s, String s1) {
        Bundle b = new Bundle();
        b.putString("dialog_message", s);
        b.putString("dialog_image", s1);
        DialogHelper.getInstance().setDialog(MyDialogForPromptMessageFragment.newInstance(b)).setActivity(activity).show();
    }

}
