/*
 * Builds a signed image-upload request from a file string and a session token. The file string is
 * converted with strToHex and stored. The constructor stamps the current millisecond time, puts
 * token, file, an empty _signOpenApi and the time into a sorted map, and keeps the lowercase MD5
 * of the md5OfParams result plus a fixed salt as signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 图片上传
 */

public class ImgUploadRequest extends RequestBean{
    private String signOpenApi;
    private String timeOpenApi;

    private String file;
    private String token;

    public ImgUploadRequest(String file, String token) {
        // getFile returns this strToHex result, not the argument, and the same converted form is
        // what gets signed.
        this.file = strToHex(file);
        this.token = token;
        // 签名参数
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // The token is signed unconverted.
        map.put("_token",token);
        map.put("_file", this.file);
        map.put("_signOpenApi","");
        map.put("_timeOpenApi", time);

        String sign = Md5Utils.md5Lower(md5OfParams(map) + "YOUR_SIGN_SALT");
        setSignOpenApi(sign);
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

    public String getFile() {
        return file;
    }

    /**
     * Stores the value as given; it is neither converted nor re-signed.
     */
    public void setFile(String file) {
        this.file = file;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
