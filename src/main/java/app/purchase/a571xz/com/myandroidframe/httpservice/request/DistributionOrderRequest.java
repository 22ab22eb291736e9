/*
 * Builds a signed, paged query for buyer orders, optionally narrowed by a goods number. The
 * constructor stores token, page and pageSize, and stamps the current millisecond time. It fills a
 * sorted map in which _goodsNo appears only when one was passed, logs the arguments, and derives
 * signOpenApi as the lowercase MD5 of the md5OfParams result with a fixed salt appended.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import com.orhanobut.logger.Logger;

import java.util.TreeMap;

/**
 * 分享买家订单列表
 */

public class DistributionOrderRequest extends RequestBean {

    private String token;
    private String goodsNo;
    private int page;
    private int pageSize;
    private String signOpenApi;
    private String timeOpenApi;

    public DistributionOrderRequest(String token, String goodsNo, int page, int pageSize) {
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // goodsNo is optional: with null the field stays null and _goodsNo is left out of the map,
        // so the signature covers only the keys actually present.
        if (goodsNo != null){
            this.goodsNo = strToHex(goodsNo);
            map.put("_goodsNo", this.goodsNo);
        }
        map.put("_token",this.token);
        // The int values are signed as decimal text, e.g. page 1 and pageSize 20 become "1" and
        // "20".
        map.put("_page",String.valueOf(this.page));
        map.put("_pageSize",String.valueOf(this.pageSize));
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);

        // Debug log of goodsNo, page and pageSize as passed in, with goodsNo before conversion;
        // the token value is not written.
        Logger.d("token:--***"
                +"goodsNo:--"+goodsNo
                +"page:--"+page
                +"pagesize:--"+pageSize
        );
        String sign = Md5Utils.md5Lower(md5OfParams(map)+"YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     * Replaces only the field; no strToHex conversion and no new signature.
     */
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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
