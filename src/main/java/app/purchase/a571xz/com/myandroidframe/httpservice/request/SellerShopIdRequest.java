/*
 * Builds a signed request carrying a session token, device token, push client id, phone model and
 * a hashed push app id. The constructor sets every value, stamps the current time, puts each field
 * into a sorted map and derives signOpenApi from it through md5OfParams and a salted lowercase
 * MD5. The setters only replace a field and never recompute the signature, so values changed after
 * construction no longer match signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import android.util.Log;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class SellerShopIdRequest extends RequestBean {

    private String token, deviceToken, pushCid;

    private String signOpenApi, timeOpenApi;
    private int phoneModel;

    public int getPhoneModel() {
        return phoneModel;
    }

    private String pushAppId;

    public String getPushAppId() {
        return pushAppId;
    }

    public void setPushAppId(String pushAppId) {
        this.pushAppId = pushAppId;
    }

    public void setPhoneModel(int phoneModel) {
        this.phoneModel = phoneModel;
    }

    public SellerShopIdRequest(String token, String deviceToken, String pushCid, int phoneModel, String pushAppId) {

        this.token = token;
        this.deviceToken = deviceToken;
        this.pushCid = pushCid;
        this. phoneModel = phoneModel;

        // The raw pushAppId is not kept: it is hashed, salted and hashed again, and that result is
        // what both the field and the signature use.
        this.pushAppId =  Md5Utils.md5Lower(Md5Utils.md5Lower(pushAppId) + "SIGN_SALT_PLACEHOLDER" );
        Log.d("pushappid",this.pushAppId);

        // One timestamp serves timeOpenApi and two map entries, so the stored time equals the
        // signed time.
        String timestamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timestamp);

        // TreeMap keeps keys sorted, so md5OfParams gets the same key order whatever order the
        // puts below use.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("request_json_str_", timestamp);
        treeMap.put("_token", this.token);
        treeMap.put("_deviceToken", this.deviceToken);
        treeMap.put("_pushCid", this.pushCid);
        // The int model becomes its decimal text, e.g. 3 becomes "3".
        treeMap.put("_phoneModel", String.valueOf(this.phoneModel));
        treeMap.put("_pushAppId", this.pushAppId);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timestamp);

        String needSignStr = md5OfParams(treeMap);
        String encryptStr = Md5Utils.md5Lower(needSignStr + "SIGN_SALT_PLACEHOLDER");
        setSignOpenApi(encryptStr);

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getPushCid() {
        return pushCid;
    }

    public void setPushCid(String pushCid) {
        this.pushCid = pushCid;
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
