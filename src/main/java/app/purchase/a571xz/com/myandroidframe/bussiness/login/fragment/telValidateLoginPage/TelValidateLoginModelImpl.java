/*
 * Builds the two network calls for SMS login. Each call wraps its inputs in a request object, runs
 * it through the shared RequestBuilder and calls the matching API service method. The Observable
 * is returned without being subscribed.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.GetPhoneMsgRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.LoginRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class TelValidateLoginModelImpl extends BaseModelImpl implements TelValidateLoginContract.TelValidateLoginModelInterface {
    @Override
    public Observable requestCode(String phone) {
        // The code request carries the phone with the fixed value 1. The login request below
        // carries phone and code with the fixed value 2.
        GetPhoneMsgRequest request = new GetPhoneMsgRequest(phone, 1);
        return HttpHelper.getInstance().getApiService().getPhoneMsg(RequestBuilder.getInstance().build(request), null);
    }

    @Override
    public Observable requestLogin(String phone, String code) {
        LoginRequest request = new LoginRequest(phone, code, 2);
        return HttpHelper.getInstance().getApiService().login(RequestBuilder.getInstance().build(request), null);
    }
}
