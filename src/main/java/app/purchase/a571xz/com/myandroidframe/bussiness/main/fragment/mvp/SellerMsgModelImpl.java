/*
 * Turns seller message calls into API requests. Each method wraps its arguments in a request
 * object and passes it through the shared RequestBuilder. It then returns the Observable from the
 * shared API service without subscribing to it.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.mvp;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.SellerMsgListRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.SellerMsgUpdateRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;

public class SellerMsgModelImpl extends BaseModelImpl implements SellerMsgContract.SellerMsgModel {
    @Override
    public Observable loadSellerMsgs(String token,int current, int pageSize) {
        // The arguments reach SellerMsgListRequest unchanged, and the second argument to the API
        // call is passed as null.
        return HttpHelper.getInstance().getApiService().getSellerMessageList(RequestBuilder.getInstance().build(
                new SellerMsgListRequest(token,current,pageSize)
        ),null);
    }

    @Override
    public Observable updateSellerMsg(String token,String msgIds, int updateType) throws UnsupportedEncodingException {

        // msgIds is passed into SellerMsgUpdateRequest as a single unsplit String, together with
        // updateType.
        return HttpHelper.getInstance().getApiService().updateSellerMessage(RequestBuilder.getInstance().build(
               new SellerMsgUpdateRequest(token,msgIds,updateType)
        ),null);
    }
}
