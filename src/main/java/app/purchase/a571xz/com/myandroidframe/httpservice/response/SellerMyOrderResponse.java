/*
 * Holds one page of the seller's orders and a next-page indicator. The list stays null unless
 * assigned.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrder;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import java.util.List;

/**
 * 我的订单列表
 */
public class SellerMyOrderResponse extends BaseResponse {
    private List<AppSellerOrder> myOrders;
    /**
     * This is an int, not a boolean, and it defaults to 0 when unset.
     */
    private int hasNext;

    public List<AppSellerOrder> getMyOrders() {
        return myOrders;
    }

    public int getHasNext() {
        return hasNext;
    }
}
