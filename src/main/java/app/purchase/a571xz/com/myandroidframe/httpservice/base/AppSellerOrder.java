/*
 * One order in the order list: id, trade time, item count and payment, plus its goods entries.
 * orderId is a boxed Long, so it reads as null when the reply leaves it out.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import java.util.List;

/**
 * 我的订单
 */
public class AppSellerOrder {
    private Long orderId;
    private String tradeTime;
    private int tradeNum;
    private String tradePay;
    private List<AppSellerChildOrder> childOrders;

    public Long getOrderId() {
        return orderId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public int getTradeNum() {
        return tradeNum;
    }

    public String getTradePay() {
        return tradePay;
    }

    public List<AppSellerChildOrder> getChildOrders() {
        return childOrders;
    }
}
