/*
 * Request bean for adding an article. The constructor hex-encodes the title and context, stamps
 * the current time, and signs every sent value with a double MD5 over the sorted parameters plus a
 * fixed suffix. Setters change fields without re-signing, so values set after construction no
 * longer match signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class AppNewZiXunAddArticleRequest extends RequestBean {
    private String token;
    private int type;
    private String pics;
    private String title;
    private String context;
    private String signOpenApi;
    private String timeOpenApi;

    public AppNewZiXunAddArticleRequest(String _token, int _type, String _pics,
                                        String _title, String _context) throws UnsupportedEncodingException {
        this.token = _token;
        this.type = _type;
        // strToHex needs non-null text. The stored title and context hold the hex form, and that
        // form is what gets signed.
        this.title = strToHex(_title);
        this.context = strToHex(_context);
        //---------------时间戳
        String timeOpenApi = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timeOpenApi);
        //---------------字母序及加密
        //参数必须按升序后再经过加密
        TreeMap<String, String> treeMap = new TreeMap();
        // Keys sort as _context, _pics, _signOpenApi, _timeOpenApi, _title, _token, _type,
        // request_json_str_. The timestamp is signed under both request_json_str_ and
        // _timeOpenApi.
        treeMap.put("request_json_str_", timeOpenApi);
        treeMap.put("_token", token);
        treeMap.put("_title", title);
        treeMap.put("_context", context);
        // Pics is optional: null or empty leaves the field null and keeps the key out of the
        // signature. Otherwise the raw string is kept in the field while its UTF-8 URL-encoded
        // form is signed, which is why the constructor declares UnsupportedEncodingException.
        if (!(_pics == null || _pics.equals(""))) {
            this.pics = _pics;
            treeMap.put("_pics", URLEncoder.encode(pics, "utf-8"));
        }
        treeMap.put("_type", String.valueOf(this.type));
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
