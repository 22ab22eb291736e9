/*
 * Defines the order list's contract. The model turns a token, goods number and page into a request
 * stream. The view receives each page of goods, the end of the refresh, error text and the
 * state-layout toggle from OrderPresenter.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrderGoods;

import io.reactivex.Observable;

import java.util.List;

public class OrderContract {
    public interface OrderModel extends BaseModel {
        /**
         * Requests one page of orders for the given goodsNo. The presenter subscribes to the returned
         * value.
         */
        Observable fetchOrders(String token, String goodsNo,
                                                                    int pageNo, int pageSize);
    }

    public interface OrderView extends BaseView {
        /**
         * hasNext is passed through unchanged from the response, and isRefresh echoes the flag
         * given to OrderPresenter.fetchOrders.
         */
        void showGoodsList(List<AppSellerOrderGoods> list, int hasNext, boolean isRefresh);
        void finishRefresh();
        void showError(String message);
        /**
         * OrderPresenter passes false on any response and true after a network failure.
         */
        void showStateLayout(boolean show);
    }
}
