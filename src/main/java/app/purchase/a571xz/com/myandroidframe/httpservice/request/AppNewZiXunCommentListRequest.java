/*
 * Request bean for one page of an article's comments. The token is optional. The constructor signs
 * the article id, page, page size and timestamp, and adds the token only when one is given.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class AppNewZiXunCommentListRequest extends RequestBean {
    private long articleId;
    private String token;
    private int page;
    private int pageSize;
    private String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunCommentListRequest(long articleId,int _page, int _pageSize, String _token) {
        this.articleId=articleId;
        this.page = _page;
        this.pageSize = _pageSize;
        //---------------时间戳
        String timeOpenApi = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeOpenApi);
        //---------------字母序及加密
        //参数必须按升序后再经过加密
        TreeMap<String, String> treeMap = new TreeMap();
        // Sorted order: _articleId, _page, _pageSize, _signOpenApi, _timeOpenApi, _token,
        // request_json_str_. _page comes before _pageSize because a prefix sorts first.
        treeMap.put("request_json_str_", timeOpenApi);
        treeMap.put("_articleId", String.valueOf(this.articleId));
        // The ints are signed in decimal, so page 1 and pageSize 20 add "_page1_pageSize20" to the
        // hashed string.
        treeMap.put("_page", String.valueOf(this.page));
        treeMap.put("_pageSize", String.valueOf(this.pageSize));
        // Without a token, the field stays null and _token is left out of the signature, so
        // signed-in and anonymous requests hash different key lists.
        if (_token != null) {
            this.token = _token;
            treeMap.put("_token", String.valueOf(this.token));
        }
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeOpenApi);
        //加密后，固定后缀
        setSignOpenApi(Md5Utils.md5Lower(md5OfParams(treeMap) + "YOUR_SIGN_SALT"));
    }

    public String getToken() {
        return token;
    }

    /**
     * setToken and the other setters leave signOpenApi as the constructor computed it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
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
