/*
 * Wraps the token, goods number and paging values in a DistributionOrderRequest. It passes that
 * through RequestBuilder to the API service and returns the resulting Observable without
 * subscribing; OrderPresenter subscribes to it.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.DistributionOrderRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class OrderModelImpl extends BaseModelImpl implements OrderContract.OrderModel {
    @Override
    public Observable fetchOrders(String token, String goodsNo, int pageNo, int pageSize) {
        return HttpHelper.getInstance().getApiService()
                .getDistributionOrder(RequestBuilder.getInstance().build(
                        new DistributionOrderRequest(token, goodsNo, pageNo, pageSize)
                ), null);
    }
}
