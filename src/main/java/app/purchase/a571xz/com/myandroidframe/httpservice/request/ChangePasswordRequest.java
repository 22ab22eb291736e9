/*
 * Builds a signed password-change request from the old password, the new password and a session
 * token. Both passwords are converted with strToHex before they are stored and signed. The current
 * millisecond time is stamped, and all values go into a sorted map together with an empty
 * _signOpenApi. A fixed salt is appended to the md5OfParams result, which is then hashed to
 * lowercase MD5.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class ChangePasswordRequest extends RequestBean {

    private String oldPwd;
    private String newPwd;
    private String token;
    private String signOpenApi;
    private String timeOpenApi;

    public ChangePasswordRequest(String oldPwd, String newPwd, String token) {
        this.oldPwd = strToHex(oldPwd);
        this.newPwd = strToHex(newPwd);
        this.token = token;
        // 签名参数
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        TreeMap<String, String> map = new TreeMap<String, String>();
        // request_json_str_ and _timeOpenApi carry the same timestamp string.
        map.put("request_json_str_",time);
        map.put("_oldPwd", this.oldPwd);
        map.put("_newPwd",this.newPwd);
        // The token is signed unconverted; a null token is stored as a null value, which TreeMap
        // allows.
        map.put("_token",token);
        map.put("_signOpenApi", "");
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

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    /**
     * Takes the value as given: it is not passed through strToHex, and the signature is not
     * rebuilt.
     */
    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
