/*
 * Sends a message-status update by wrapping token, message id and status in a request object. The
 * request goes through the shared request builder and the API service, and the resulting
 * Observable comes back unsubscribed. Nothing is sent until the caller subscribes.
 */
package app.purchase.shop.com.myandroidframe.bussiness.messagedetail;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.SellerMsgUpdateRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;

public class MessageDetailModelImpl extends BaseModelImpl
        implements MessageDetailContract.MessageDetailModel  {

    @Override
    public Observable updateMessageStatus(String token, String msgId, int status) throws UnsupportedEncodingException {
        SellerMsgUpdateRequest request
                = new SellerMsgUpdateRequest(token, msgId, status);
        // The request is encoded by the shared builder, which is where the declared
        // UnsupportedEncodingException can arise; the second argument is passed as null.
        return HttpHelper.getInstance().getApiService().updateSellerMessage(
                RequestBuilder.getInstance().build(request), null);
    }
}
