/*
 * Fetches one page of seller orders and maps the result onto the order view, in the same flow as
 * the seller message list. On a reply it hides progress and then shows the orders, logs out on a
 * timeout message, or shows a non-empty error message. A transport failure shows the network-error
 * page, and the subscription is bound to the fragment's DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order2;

import android.content.Context;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMyOrderResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;

import com.trello.rxlifecycle2.android.FragmentEvent;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.MyOrderModel, MyOrderContract.MyOrderView> {
    public MyOrderPresenter(MyOrderContract.MyOrderView view) {
        super(view);
        model = new MyOrderModelImpl();
    }

    /**
     * Loads one page of orders. isRefresh is handed back to showMyOrders unchanged.
     */
    public void fetchMyOrders(final Context context, String token, Long orderId, int pageIndex, int pageSize, final boolean isRefresh) {
        // context is final so the observer can compare error text with the logintimeout string and
        // pass it to LoginHelper.logout.
        HttpHelper.getInstance().subscribe(model.loadMyOrders(token, orderId, pageIndex, pageSize), new ResponseObserver<SellerMyOrderResponse>() {
            @Override
            public void onSuccess(SellerMyOrderResponse value) {
                view.hideProgress();
                view.showStateLayout(false);
                // A failed reply with a null or empty message hides progress and the error page
                // but tells the user nothing.
                if (value.isSuccess()) {
                    view.showMyOrders(value.getMyOrders(), value.getHasNext(), isRefresh);
                } else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && value.getException().getErrMsg().equals(context.getString(R.string.logintimeout))) {
                    LoginHelper.logout(context);
                } else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && !value.getException().getErrMsg().equals("")) {
                    view.showErrorDialog(value.getException().getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.hideProgress();
                if (t != null
                        && t.getMessage() != null) {
                    view.showErrorDialog(t.getMessage());
                }
                // This runs after any dialog, whether or not t carried a message.
                view.showStateLayout(true);
            }

            // onFinish does nothing, because progress is already hidden in both callbacks.
            @Override
            public void onFinish() {

            }
        }, LifecycleUtils.bindUntilEvent(view, FragmentEvent.DESTROY));
    }
}
