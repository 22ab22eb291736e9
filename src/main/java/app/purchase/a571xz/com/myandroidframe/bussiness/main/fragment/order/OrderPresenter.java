/*
 * Fetches a page of orders through OrderModelImpl and turns the result into calls on the
 * OrderView. Success, a login timeout, server error text and network failure each follow their own
 * path. The subscription is tied to the view's lifecycle.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order;

import android.content.Context;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.DistributionOrderResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;

public class OrderPresenter extends BasePresenter<OrderContract.OrderModel, OrderContract.OrderView> {
    public OrderPresenter(OrderContract.OrderView view) {
        super(view);
        // The model is created in the constructor, so fetchOrders can be called right after
        // construction.
        model = new OrderModelImpl();
    }

    /**
     * context is used for the error string comparison and for logout. isRefresh is only forwarded
     * to showGoodsList.
     */
    public void fetchOrders(final Context context, String token, String goodsNo,
                            int pageNo, int pageSize, final boolean isRefresh) {
        HttpHelper.getInstance().subscribe(model.fetchOrders(token, goodsNo, pageNo, pageSize),
                new ResponseObserver<DistributionOrderResponse>() {
                    @Override
                    public void onSuccess(DistributionOrderResponse response) {
                        // Every response, successful or not, ends the refresh and hides the state
                        // layout.
                        view.finishRefresh();
                        view.showStateLayout(false);
                        if (response.isSuccess()) {
                            view.showGoodsList(response.getOrderGoods(), response.getHasNext(), isRefresh);
                        } else if (response.getException() != null && response.getException().getErrMsg() != null
                                && response.getException().getErrMsg().equals(context.getString(R.string.logintimeout))) {
                            LoginHelper.logout(context);
                        } else if (response.getException() != null && response.getException().getErrMsg() != null
                                && !response.getException().getErrMsg().equals("")) {
                            view.showError(response.getException().getErrMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failure ends the refresh, shows the throwable's message only when it
                        // has one, and then shows the state layout.
                        view.finishRefresh();
                        if (t != null && t.getMessage() != null) {
                            view.showError(t.getMessage());
                        }
                        view.showStateLayout(true);
                    }

                    @Override
                    public void onFinish() {

                    }
                },
                LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
    }
}
