/*
 * Supplies the verification-code request for the forget-password presenter by wrapping the given
 * number in a GetPhoneMsgRequest and handing it to the shared API service.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.GetPhoneMsgRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class ForgetPasswordModelImpl extends BaseModelImpl implements ForgetPasswordContract.Model {

    @Override
    public Observable requestVerificationCode(String mobile) {
        // The request is built through the RequestBuilder singleton, and the Observable is
        // returned to the presenter, which subscribes to it through HttpHelper.
        return HttpHelper.getInstance()
                .getApiService()
                .getPhoneMsg(RequestBuilder.getInstance()
                        .build(new GetPhoneMsgRequest(
                                mobile,
                                3)),
                        null);
    }

}
