/*
 * Request bean for listing the columns that can be added for a site. The constructor signs webSite
 * and the current millisecond timestamp with a double MD5 and a fixed suffix.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 新版获取可添加栏目
 */
public class AppNewZiXunCanAddedCatRequest extends RequestBean {
    private String webSite;
    private String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunCanAddedCatRequest(String _webSite) {
        this.webSite = _webSite;
        //---------------时间戳
        String timeOpenApi = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeOpenApi);
        //---------------字母序及加密
        //参数必须按升序后再经过加密
        TreeMap<String, String> treeMap = new TreeMap();
        // Sorted order: _signOpenApi, _timeOpenApi, _webSite, request_json_str_. webSite must be
        // non-null, because md5OfParams calls toString on every value.
        treeMap.put("request_json_str_", timeOpenApi);
        treeMap.put("_webSite", webSite);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeOpenApi);
        //加密后，固定后缀
        setSignOpenApi(Md5Utils.md5Lower(md5OfParams(treeMap) + "YOUR_SIGN_SALT"));
    }

    public String getWebSite() {

        return webSite;
    }

    /**
     * Does not recompute signOpenApi, so a site changed here no longer matches the signature.
     */
    public void setWebSite(String webSite) {
        this.webSite = webSite;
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
