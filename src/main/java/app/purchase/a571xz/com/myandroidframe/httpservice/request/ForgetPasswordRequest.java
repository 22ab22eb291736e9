/*
 * Builds a signed request that resets a password using a telephone number and an SMS code. The new
 * password is converted with strToHex and stored. The constructor stamps the current millisecond
 * time and collects the values into a sorted map, where _newPassword appears only when a password
 * was passed. A fixed salt is appended to the md5OfParams result, and its lowercase MD5 becomes
 * signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 忘记密码
 */
public class ForgetPasswordRequest extends RequestBean{

    private String signOpenApi;
    private String timeOpenApi;

    private String telephone;
    private String msgCode;
    private String newPassword;

    public ForgetPasswordRequest(String telephone, String msgCode, String newPassword) {
        this.telephone = telephone;
        this.msgCode = msgCode;
        // strToHex is called even when newPassword is null; the map check below tests the raw
        // argument, not this field.
        this.newPassword = strToHex(newPassword);

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // Telephone and SMS code are signed unconverted.
        map.put("_telephone",telephone);
        map.put("_msgCode",msgCode);
        // Only a non-null new password is signed; with null, the _newPassword key is absent from
        // the map.
        if (newPassword != null){
            map.put("_newPassword", this.newPassword);
        }
        map.put("_signOpenApi","");
        map.put("_timeOpenApi", time);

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Stores the value as given, without strToHex and without re-signing.
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
