/*
 * Carries a single shop id, held as a long, which defaults to 0 when unset.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 店铺 id（推送别名）
 */
public class SellerShopIdResponse extends BaseResponse {
    private long shopId;

    public long getShopId() {
        return shopId;
    }
}
