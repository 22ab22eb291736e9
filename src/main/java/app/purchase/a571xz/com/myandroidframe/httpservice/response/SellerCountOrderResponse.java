/*
 * Holds two counters for the seller: drop-shipping orders and unread messages. Both default to 0
 * when unset.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 代发订单数与未读消息数
 */
public class SellerCountOrderResponse extends BaseResponse {
    private int dropShippingOrderNum;
    private int msgCount;

    public int getDropShippingOrderNum() {
        return dropShippingOrderNum;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
