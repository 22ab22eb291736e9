/*
 * Declares the model and view interfaces for a paged seller order list. The model returns an
 * Observable for one page, given a token, an order id and the page position. The view shows
 * orders, hides progress and shows errors.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order2;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrder;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderContract {
    /**
     * orderId is a boxed Long, so null can reach the request.
     */
    public interface MyOrderModel extends BaseModel {
        //查询订单
        Observable loadMyOrders(String token, Long orderId, int pageIndex, int pageSize);
    }

    /**
     * hasNext arrives as an int taken from the response, and isRefresh arrives exactly as it was
     * passed to the presenter.
     */
    public interface MyOrderView extends BaseView {
        //获取订单，展示页面
        void showMyOrders(List<AppSellerOrder> myOrders, int hasNext, boolean isRefresh);
        //结束滚动，隐藏进度条
        void hideProgress();
        //提示错误信息
        void showErrorDialog(String message);
        //显示/隐藏网络错误页
        void showStateLayout(boolean show);
    }
}
