/*
 * Request bean for a like action on an article, with a caller-supplied type string. The
 * constructor stamps the time and signs the token, article id and type with a double MD5 and a
 * fixed suffix.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class AppNewZiXunGiveLikeRequest extends RequestBean {
    private String token;
    private long articleId;
    private String type;
    private String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunGiveLikeRequest(String _token, long articleId, String type) {
        this.token = _token;
        this.articleId = articleId;
        this.type = type;
        //---------------时间戳
        String timeOpenApi = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeOpenApi);
        //---------------字母序及加密
        //参数必须按升序后再经过加密
        TreeMap<String, String> treeMap = new TreeMap();
        // Sorted order: _articleId, _signOpenApi, _timeOpenApi, _token, _type, request_json_str_.
        // token and type must be non-null, because md5OfParams calls toString on each value.
        treeMap.put("request_json_str_", timeOpenApi);
        treeMap.put("_token", token);
        // The long is signed in decimal form, so 42 contributes "_articleId42".
        treeMap.put("_articleId", String.valueOf(articleId));
        treeMap.put("_type", this.type);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeOpenApi);
        //加密后，固定后缀
        setSignOpenApi(Md5Utils.md5Lower(md5OfParams(treeMap) + "YOUR_SIGN_SALT"));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getType() {
        return type;
    }

    /**
     * A type set after construction is not reflected in signOpenApi.
     */
    public void setType(String type) {
        this.type = type;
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
