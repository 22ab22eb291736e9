/*
 * Builds a signed login request from a user name, a password and a numeric type. Both credentials
 * are converted with strToHex before they are stored and signed. The constructor stamps the
 * current millisecond time and fills a sorted map, using an empty _userName when no name was
 * given. It keeps the lowercase MD5 of the md5OfParams result, with a fixed salt appended, as
 * signOpenApi; both setters used here also print their value.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

/**
 * 登录
 */
public class LoginRequest extends RequestBean {
    private String userName;
    private String password;
    private Integer type;

    private String signOpenApi;
    private String timeOpenApi;

    public LoginRequest(String userName, String password, Integer type) {
        // strToHex runs even for a null name; the null check below tests the raw argument, not
        // this field.
        this.userName = strToHex(userName);
        this.password = strToHex(password);
        this.type = type;

        String time = String.valueOf(System.currentTimeMillis());

        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // The _userName key is always present: a null name is signed as an empty string, while the
        // field still holds whatever strToHex returned.
        if (userName != null){
            map.put("_userName", this.userName);
        }else {
            map.put("_userName", "");
        }
        map.put("_password",this.password);
        // A null type is signed as the text "null", since String.valueOf on an Integer gives its
        // text or "null".
        map.put("_type",String.valueOf(type));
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
        System.out.println("当前验签"+signOpenApi);
    }

    public String getTimeOpenApi() {
        return timeOpenApi;
    }

    public void setTimeOpenApi(String timeOpenApi) {
        System.out.println("当前时间"+timeOpenApi);
        this.timeOpenApi = timeOpenApi;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Takes the value as given, without strToHex, and leaves signOpenApi unchanged.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
