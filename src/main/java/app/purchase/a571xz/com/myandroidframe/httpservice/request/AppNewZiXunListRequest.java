/*
 * Request bean for a page of articles for a site, with an optional category and keyword filter.
 * The constructor sets the token and site, copies the optional values only when present, and
 * hex-encodes the keyword. It then signs the sorted parameter map with a double MD5 and a fixed
 * suffix. Setters do not re-sign.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import android.text.TextUtils;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class AppNewZiXunListRequest extends RequestBean {
    /**
     * 参数说明
     * <p>
     * 用户 Token
     * 分类ID categoryId
     * 页码 page
     * 每页大小 pageSize
     * 关键字 keyWord
     * 网站标识 webSite
     * 签名 signOpenApi
     * 请求的时间戳 timeOpenApi
     */

    private String token;
    /**
     * Boxed so that null can mean no category filter; a null category is neither stored nor
     * signed.
     */
    private Long categoryId;
    private int page;
    private int pageSize;
    private String keyWord;
    private String webSite;
    private String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunListRequest(String _token, Long _categoryId, int _page, int _pageSize,
                                  String _keyWord, String _webSite) {
        this.token = _token;
        this.webSite = _webSite;
        //---------------时间戳
        String timeOpenApi = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeOpenApi);
        //---------------字母序及加密
        //参数必须按升序后再经过加密
        TreeMap<String, String> treeMap = new TreeMap();
        // Sorted order: _categoryId, _keyWord, _page, _pageSize, _signOpenApi, _timeOpenApi,
        // _token, _webSite, request_json_str_. _token must be non-null, because md5OfParams calls
        // toString on each value.
        treeMap.put("request_json_str_", timeOpenApi);
        treeMap.put("_token", this.token);
        if (_categoryId != null) {
            this.categoryId = _categoryId;
            treeMap.put("_categoryId", String.valueOf(this.categoryId));
        }
        // String.valueOf of an int is never empty, so this branch and the next always run. Page
        // and pageSize are therefore always stored and signed, including 0.
        if (!TextUtils.isEmpty(String.valueOf(this.page))) {
            this.page = _page;
            treeMap.put("_page", String.valueOf(this.page));
        }
        if (!TextUtils.isEmpty(String.valueOf(this.pageSize))) {
            this.pageSize = _pageSize;
            treeMap.put("_pageSize", String.valueOf(this.pageSize));
        }
        // TextUtils.isEmpty treats null and "" alike, and either one leaves keyWord null and
        // unsigned. Otherwise the GB2312 hex form is both stored and signed.
        if (!TextUtils.isEmpty(_keyWord)) {
            this.keyWord = strToHex(_keyWord);

            treeMap.put("_keyWord", this.keyWord);
        }

        // String.valueOf turns a null site into the text "null", which is what gets signed.
        treeMap.put("_webSite", String.valueOf(this.webSite));
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timeOpenApi);
        //加密后，固定后缀
        setSignOpenApi(Md5Utils.md5Lower(md5OfParams(treeMap) + "YOUR_SIGN_SALT"));
    }

    public String getWebSite() {
        return webSite;
    }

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
