/*
 * Defines the login page's contract: LoginModelImpl supplies the login request, LoginPresenter
 * consumes it, and LoginFragment implements the view callbacks the presenter uses for results,
 * dialogs and navigation.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage;

import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.bean.AppUser;

import io.reactivex.Observable;

public class LoginContract {

    interface Model extends BaseModel {
        /**
         * 登录
         * @param username 用户名
         * @param password 密码
         * @return 登录请求
         */
        Observable requestLogin(String username, String password);
    }

    interface LoginView extends BaseView {

        /**
         * 登录成功
         * @param user 登录的用户
         */
        void onLoginSuccess(AppUser user);

        /**
         * 获取宿主Activity
         * @return BaseActivity
         */
        BaseActivity getHostActivity();

        /**
         * Used when a successful login returns a user whose getImSeller() is false, when a failure
         * message contains 分销商用户, and when a NoSellerEvent arrives.
         */
        void showSupplierError();

        void showMessageDialog(String message);

        void showLoadingDialog();

        void dismissLoadingDialog();

    }
}
