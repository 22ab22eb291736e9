/*
 * Builds the two network calls for phone binding by wrapping request objects through
 * RequestBuilder and handing them to the shared API service. It only returns the Observables; the
 * presenter subscribes to them.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.BindUserRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.GetPhoneMsgRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class FirstBindMobileModel extends BaseModelImpl implements FirstBindMobileContract.Model {

    @Override
    public Observable getPhoneMsg(String phoneNumber) {
        // The request carries the phone number together with a fixed value of 4, and the service's
        // second argument is passed as null.
        return HttpHelper.getInstance().getApiService()
                .getPhoneMsg(RequestBuilder.getInstance().build(new GetPhoneMsgRequest(phoneNumber, 4)), null);
    }

    @Override
    public Observable bindUser(String tempId, String phoneNumber, String phoneCode, String loginType, String loginUserNick) {
        // All five values are forwarded as given, including nulls that come from missing fragment
        // arguments.
        return HttpHelper.getInstance().getApiService()
                .bindUser(RequestBuilder.getInstance().build(new BindUserRequest(tempId, phoneNumber, phoneCode, loginType, loginUserNick)), null);
    }
}
