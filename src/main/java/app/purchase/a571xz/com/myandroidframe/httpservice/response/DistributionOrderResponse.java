/*
 * Holds one page of drop-shipping order goods plus a next-page indicator, with getters only and no
 * setters.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrderGoods;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import java.util.List;

/**
 * 代发商品列表
 */
public class DistributionOrderResponse extends BaseResponse {
    private List<AppSellerOrderGoods> orderGoods;
    /**
     * This is an int rather than a boolean, and it is 0 when unset.
     */
    private int hasNext;

    public List<AppSellerOrderGoods> getOrderGoods() {
        return orderGoods;
    }

    public int getHasNext() {
        return hasNext;
    }
}
