/*
 * Request bean for posting a comment on an article, optionally as a reply to commentsId. The
 * constructor hex-encodes the text, stamps the time and computes signOpenApi from the sorted
 * parameters plus a fixed suffix. Later setter calls are not re-signed.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class AppNewZiXunAddCommentRequest extends RequestBean {
    private String token;
    private String context;
    private Long commentsId;
    private Long articleId;
    private String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunAddCommentRequest(String _token, Long commentsId, Long articleId, String _context) {
        this.token = _token;
        this.articleId = articleId;
        // _context must be non-null for strToHex; the field holds the hex form.
        this.context = strToHex(_context);
        //---------------时间戳
        String timeOpenApi = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeOpenApi);
        //---------------字母序及加密
        //参数必须按升序后再经过加密
        TreeMap<String, String> treeMap = new TreeMap();
        // Sorted order: _articleId, _commentsId, _context, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_. _token must be non-null because md5OfParams calls toString on each
        // value.
        treeMap.put("request_json_str_", timeOpenApi);
        treeMap.put("_token", this.token);
        // A null commentsId leaves the field null and drops _commentsId from the signed set, so a
        // top-level comment and a reply sign different key lists.
        if (commentsId != null) {
            this.commentsId = commentsId;
            treeMap.put("_commentsId", String.valueOf(this.commentsId));
        }
        // String.valueOf on a null Long yields the text "null", which is then signed.
        treeMap.put("_articleId", String.valueOf(this.articleId));
        treeMap.put("_context", context);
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

    public Long getCommentsId() {
        return commentsId;
    }

    public void setCommentsId(Long commentsId) {
        this.commentsId = commentsId;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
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
