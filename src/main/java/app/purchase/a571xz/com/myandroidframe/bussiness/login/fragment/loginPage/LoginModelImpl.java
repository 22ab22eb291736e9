/*
 * Supplies the login request for LoginPresenter. It wraps the username and password in a
 * LoginRequest, builds it through the RequestBuilder singleton and passes it to the shared API
 * service's login call; the presenter subscribes to the returned Observable.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.LoginRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class LoginModelImpl extends BaseModelImpl implements LoginContract.Model{

    @Override
    public Observable requestLogin(String username, String password) {
        return HttpHelper.getInstance()
                .getApiService()
                .login(RequestBuilder.getInstance()
                        .build(new LoginRequest(username, password, 1)),
                        null);
    }

}
