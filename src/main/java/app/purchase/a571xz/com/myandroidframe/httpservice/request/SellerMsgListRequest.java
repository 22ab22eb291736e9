/*
 * Builds a signed, paged request for a seller's message list. The constructor logs page and
 * pageSize, stores token, page and pageSize, and stamps the current millisecond time. It puts the
 * token, both page numbers as decimal text, an empty _signOpenApi and the time into a sorted map.
 * The lowercase MD5 of the md5OfParams result, with a fixed salt appended, becomes signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import com.orhanobut.logger.Logger;

import java.util.TreeMap;

/**
 * 消息列表
 *
 */

public class SellerMsgListRequest extends RequestBean{

    private String signOpenApi;
    private String timeOpenApi;
    private String token;
    private int pageSize;
    private int page;

    public SellerMsgListRequest(String token, int page, int pageSize) {
        // Debug log written before any field is set; it shows page and pageSize but not the token
        // value.
        Logger.d("token:***"
                +"page:"+page
                +"pageSize:"+pageSize);
        this.token = token;
        this.pageSize = pageSize;
        this.page = page;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        map.put("_token", this.token);
        // Page numbers are signed as decimal text, e.g. page 2 and pageSize 10 become "2" and
        // "10".
        map.put("_page",String.valueOf(this.page));
        map.put("_pageSize",String.valueOf(this.pageSize));
        // Empty because the signature is computed from this map and does not exist yet.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi", time);

        String sign = Md5Utils.md5Lower(md5OfParams(map)+"YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Replaces only this field; the signature still covers the constructor's pageSize.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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
