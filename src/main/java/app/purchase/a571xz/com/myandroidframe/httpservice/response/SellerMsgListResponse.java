/*
 * Holds one page of seller messages and a next-page indicator. The list is null unless assigned.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;
import java.util.List;

/**
 * 消息列表
 */
public class SellerMsgListResponse extends BaseResponse {
    private List<SellerMsg> sellerMsgs;
    /**
     * This is an int, not a boolean, and it defaults to 0 when unset.
     */
    private int hasNext;

    public List<SellerMsg> getSellerMsgs() {
        return sellerMsgs;
    }

    public int getHasNext() {
        return hasNext;
    }
}
