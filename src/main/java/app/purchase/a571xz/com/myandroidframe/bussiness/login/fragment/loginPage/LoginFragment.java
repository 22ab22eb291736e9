/*
 * Hosts the login page in LoginActivity, binding a LoginViewModel and a LoginPresenter into the
 * layout so user actions reach the presenter with the typed username and password. The presenter
 * reports back through the LoginView methods. Dialogs go through the DialogManager singleton, a
 * successful login is handed to LoginHelper.loginUser, and a non-seller result opens a titled
 * error dialog. The fragment also listens for NoSellerEvent on the main thread, and it forwards
 * activity results to UMShareAPI so the third-party login started by the presenter can finish.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage;

import android.content.Intent;
import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bean.AppUser;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.event.NoSellerEvent;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyTitleDialogFragment;

import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.LoginView{

    /**
     * ForgetPasswordFragment looks up this value with findFragmentByTag when it moves on to
     * SettingNewPasswordFragment.
     */
    public static final String TAG = "LOGIN_FRAGMENT";
    private MyDialogForPromptMessageFragment promptDialog;
    private LoginFragmentBinding loginBinding;

    public static LoginFragment newInstance(Bundle arguments) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(arguments);
        return loginFragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initViews() {
        ((LoginActivity) activity).setTitleBar(R.string.login_main_title, false);
        loginBinding = (LoginFragmentBinding) binding;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
        // Both fields start as empty strings, so the bound inputs start blank and login() reports
        // the missing username first.
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setUsername("");
        viewModel.setPassword("");
        loginBinding.setViewModel(viewModel);
        loginBinding.setPresenter(presenter);
    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void restoreState(Bundle inState) {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true, unlike ForgetPasswordFragment; this fragment declares the @Subscribe
        // handler onNoSellerEvent below.
        return true;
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
    public BaseActivity getHostActivity() {
        // LoginPresenter uses this activity for third-party authorization and for fragment
        // switching.
        return activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this page becomes visible again, the title bar is restored, since pages such as
        // ForgetPasswordFragment set their own title in initViews.
        if (!hidden){
            ((LoginActivity) activity).setTitleBar(R.string.login_main_title, false);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Kept in a field so dismissLoadingDialog, called from the presenter's onFinish, passes
        // the same instance to DialogManager.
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

    @Override
    public void onLoginSuccess(AppUser user) {
        LoginHelper.loginUser(activity, user);
    }

    @Override
    public void showSupplierError() {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title2",activity.getString(R.string.login_main_login_fail_supplier_title));
        bundle.putString("dialog_message2",activity.getString(R.string.login_main_login_fail_supplier_content));
        // Shown directly through the activity's support fragment manager under the tag
        // "myDialogFragment2", not through DialogManager.
        MyTitleDialogFragment.getInstance(bundle).show(activity.getSupportFragmentManager(),"myDialogFragment2");

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoSellerEvent(NoSellerEvent noSellerEvent)
    {
        // A null event is ignored.
        if(noSellerEvent != null)
        {
            //这里需要显示 这个不是分析商用户
            showSupplierError();
        }

    }

    /**
     * 第三方登录返回
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data   data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the authorization started in
        // LoginPresenter.loginWithWeChat complete.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
