/*
 * Handles the login page's actions: password login, WeChat login through the UMShare library, and
 * switching to the TaoBao, phone-code or forget-password pages. Password login checks the view
 * model fields, shows a loading dialog and sends the request. The reply is routed to success, a
 * non-seller error or a message dialog, and the loading dialog is dismissed in onFinish. The
 * WeChat path and navigation cast the view to LoginFragment, so they need that view type.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage;

import android.text.TextUtils;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.LoadingTaoBaoLoginFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage.TelValidateLoginFragment;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.LoginResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.ClickThrottle;
import app.purchase.a571xz.com.myandroidframe.util.FragmentUtils;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.ThirdPartyLoginHelper;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.LoginView> {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
        model = new LoginModelImpl();
    }

    public void login(LoginViewModel viewModel){
        // The username is checked before the password, and only one message is shown;
        // TextUtils.isEmpty treats null and empty alike.
        if ( TextUtils.isEmpty(viewModel.getUsername()) ) {
            view.showMessageDialog(view.getContext().getString(R.string.login_main_fail_enter_username_msg));
        }else if ( TextUtils.isEmpty(viewModel.getPassword()) ) {
            view.showMessageDialog(view.getContext().getString(R.string.login_main_fail_enter_password_msg));
        }else {
            view.showLoadingDialog();
            HttpHelper.getInstance()
                    .subscribe(model.requestLogin(viewModel.getUsername(), viewModel.getPassword()), new ResponseObserver<LoginResponse>() {

                        @Override
                        public void onSuccess(LoginResponse response) {
                            // A successful response still needs getImSeller() to be true;
                            // otherwise showSupplierError is shown instead and onLoginSuccess is
                            // not called.
                            if(response.getUsers().getImSeller())
                            {
                                view.onLoginSuccess(response.getUsers());
                            }else {
                                //非分销商用户，做下提示
                                view.showSupplierError();
                            }

                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                           // The message is checked for null before contains is called. A message
                           // containing 分销商用户 gets the same supplier error as the success branch,
                           // and any other message goes to showMessageDialog.
                           if(throwable.getMessage() != null && throwable.getMessage().contains("分销商用户"))
                           {
                               view.showSupplierError();
                           }else {
                               view.showMessageDialog(throwable.getMessage());
                           }
                        }

                        @Override
                        public void onFinish() {
                            // The loading dialog shown before the request is dismissed here rather
                            // than in onSuccess or onFailure.
                            view.dismissLoadingDialog();
                        }

                    }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        }
    }

    /**
     * 微信第三方登录
     */
    public void loginWithWeChat() {
        if (ThirdPartyLoginHelper.isWeixinInstalled(view.getContext())) {
            view.showLoadingDialog();
            // isNeedAuthOnGetUserInfo(true) is set on the shared UMShareAPI before the revoke and
            // authorize calls, and the result returns through LoginFragment.onActivityResult.
            final UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(view.getContext()).setShareConfig(config);
            ThirdPartyLoginHelper.revokeAuthorization(view.getHostActivity(), SHARE_MEDIA.WEIXIN);
            ThirdPartyLoginHelper.authorizeAndLogin(view.getHostActivity(), (LoginFragment) view, SHARE_MEDIA.WEIXIN);
        }else{
            view.showMessageDialog("您的设备未安装微信");
        }
    }

    /**
     * 导航到其他页面
     * @param page 页面
     */
    public void navigateToPage(int page){
        BaseFragment fragment = null;
        String tag = "";
        switch (page){
            case 1://去淘宝登录
                fragment = LoadingTaoBaoLoginFragment.newInstance(null);
                tag = "loading_taobao_login_fragment";
                break;
            case 2://去手机号登录页面
                fragment = TelValidateLoginFragment.newInstance(null);
                tag = "TEL_VALIDATE_LOGIN_FRAGMENT";
                break;
            case 3://去忘记密码页面
                fragment = ForgetPasswordFragment.newInstance(null);
                // Using ForgetPasswordFragment.TAG keeps this tag in step with the constant on
                // that page.
                tag = ForgetPasswordFragment.TAG;
                break;
        }
        // The target fragment is built before this check, but the switch away from this
        // LoginFragment only happens when ClickThrottle.isClickAllowed() returns true.
        if (ClickThrottle.isClickAllowed()) {
            FragmentUtils.switchFragment(view.getHostActivity(), R.id.login_fl, (LoginFragment) view, fragment, tag);
        }
    }

}
