/*
 * Builds the parameters for binding a user by telephone and verification code, and signs them
 * once, inside the constructor. The constructor stores the fields, converts the nickname with
 * strToHex, and stamps the current time. It then puts every value into a sorted map, appends a
 * fixed salt to what md5OfParams returns for that map, and keeps the lowercase MD5 of the result
 * as signOpenApi. The setters change single fields without re-signing.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 绑定用户
 */
public class BindUserRequest extends RequestBean{

    private String tempId;
    private String telephone;
    private String code;
    private String type;
    private String userNick;
    private String signOpenApi;
    private String timeOpenApi;

    public BindUserRequest(String tempId, String telephone, String code, String type, String userNick) {
        this.tempId = tempId;
        this.telephone = telephone;
        this.code = code;
        this.type = type;
        this.userNick = strToHex(userNick);

        // Milliseconds since the epoch as decimal text; the same value fills timeOpenApi,
        // request_json_str_ and _timeOpenApi.
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        // TreeMap orders keys by natural String order, so the order of these put calls does not
        // matter; '_' (0x5F) sorts before 'r', so every underscore key comes ahead of
        // request_json_str_.
        map.put("request_json_str_", time);
        map.put("_tempId",tempId);
        map.put("_telephone",telephone);
        map.put("_code",code);
        map.put("_type",type);
        map.put("_userNick",this.userNick);
        // Entered with an empty value because the signature is computed from this very map and
        // does not exist yet.
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);

        String sign = Md5Utils.md5Lower(md5OfParams(map)+"YOUR_SIGN_SALT");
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

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNick() {
        return userNick;
    }

    /**
     * Stores the value as given, without strToHex, and signOpenApi is not recomputed, so the
     * signature no longer covers the new nickname.
     */
    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
