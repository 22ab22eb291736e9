/*
 * Builds a signed, paged request for a seller's own orders, optionally narrowed by one order id.
 * The constructor stores token, page and pageSize, and stamps the current millisecond time. It
 * fills a sorted map in which _orderId appears only for a non-null id, then stores the lowercase
 * MD5 of the md5OfParams result, with a fixed salt appended, as signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 我的订单列表
 *
 */

public class SellerMyOrderRequest extends RequestBean {

    private String token;
    private Long orderId;
    private int page;
    private int pageSize;

    private String signOpenApi;
    private String timeOpenApi;

    public SellerMyOrderRequest(String token, Long orderId, int page, int pageSize) {
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // orderId is optional: with null the field stays null and the _orderId key is left out, so
        // the signature covers only the other keys.
        if (orderId != null){
            this.orderId = orderId;
            // The Long is signed as its decimal text, e.g. 1024L becomes "1024".
            map.put("_orderId", String.valueOf(this.orderId));
        }

        map.put("_token",this.token);
        // The int page values are signed as decimal text, e.g. 1 becomes "1".
        map.put("_page",String.valueOf(this.page));
        map.put("_pageSize",String.valueOf(this.pageSize));
        map.put("_signOpenApi","");
        // Same timestamp as request_json_str_ and timeOpenApi.
        map.put("_timeOpenApi",time);

        String sign = Md5Utils.md5Lower(md5OfParams(map)+"YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getOrderId() {
        return orderId;
    }

    /**
     * Replaces the id without touching the signature, which still reflects the constructor's
     * orderId or its absence.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSignOpenApi() {
        return signOpenApi;
    }

    public void setSignOpenApi(String signOpenApi) {
        this.signOpenApi = signOpenApi;
    }

    public String getTimeOpenApi() {
        return timeOpenApi;
    }

    public void setTimeOpenApi(String timeOpenApi) {
        this.timeOpenApi = timeOpenApi;
    }
}
