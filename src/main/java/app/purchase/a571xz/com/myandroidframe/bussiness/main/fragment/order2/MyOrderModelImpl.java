/*
 * Wraps the order query arguments in SellerMyOrderRequest and passes it through RequestBuilder. It
 * returns the Observable from getSellerOrders, with null as the second argument, and does not
 * subscribe.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order2;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.SellerMyOrderRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class MyOrderModelImpl extends BaseModelImpl implements MyOrderContract.MyOrderModel {
    @Override
    public Observable loadMyOrders(String token, Long orderId, int pageIndex, int pageSize) {
        // orderId, including null, and the paging values go into SellerMyOrderRequest
        // unchanged.
        return HttpHelper.getInstance().getApiService().getSellerOrders(RequestBuilder.getInstance().build(
                new SellerMyOrderRequest(token, orderId, pageIndex, pageSize)
        ), null);
    }
}
