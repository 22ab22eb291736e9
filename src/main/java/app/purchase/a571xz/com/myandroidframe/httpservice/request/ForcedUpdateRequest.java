/*
 * Builds a signed request carrying the app version for the forced-update check. The constructor
 * stamps the current millisecond time and puts request_json_str_, _appVersion, an empty
 * _signOpenApi and _timeOpenApi into a sorted map. It then stores the lowercase MD5 of the
 * md5OfParams result, with a fixed salt appended, as signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 强制更新
 */

public class ForcedUpdateRequest extends RequestBean{
    private String signOpenApi;
    private String timeOpenApi;
    private String appVersion;//版本号

    public ForcedUpdateRequest(String appVersion) {
        this.appVersion = appVersion;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // The version is signed as given, without strToHex.
        map.put("_appVersion",this.appVersion);
        map.put("_signOpenApi","");
        map.put("_timeOpenApi", time);

        // The salt is appended to the map's md5OfParams result before the final lowercase MD5.
        String sign = Md5Utils.md5Lower(md5OfParams(map)+"YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Changing the version here does not refresh signOpenApi.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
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
