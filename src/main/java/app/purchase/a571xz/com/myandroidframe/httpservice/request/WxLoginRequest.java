/*
 * Builds a signed login request from a nickname and a union id, hex-encoding the nickname through
 * strToHex and signing a sorted map of the fields with md5OfParams plus a salted lowercase MD5,
 * with the current time kept in timeOpenApi. Setters change fields without re-signing, and
 * setNickname stores its argument as given, without hex-encoding.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class WxLoginRequest extends RequestBean {

    private String signOpenApi, timeOpenApi;

    public WxLoginRequest(String nickname, String unionid) {

        this.nickname = strToHex(nickname);
        this.unionid = unionid;

        // The same timestamp feeds timeOpenApi and two map entries, so the stored time matches the
        // signed one.
        String timestamp = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(timestamp);

        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("request_json_str_", timestamp);
        // The test is on the raw argument: for a null nickname the map gets an "_imgurl" entry
        // instead of "_nickname", so the signed key set differs.
        if (nickname != null) {
            treeMap.put("_nickname", this.nickname);
        } else {
            treeMap.put("_imgurl", "");
        }

        treeMap.put("_unionid", this.unionid);
        treeMap.put("_signOpenApi", "");
        treeMap.put("_timeOpenApi", timestamp);

        String needSignStr = md5OfParams(treeMap);
        String encryptStr = Md5Utils.md5Lower(needSignStr + "SIGN_SALT_PLACEHOLDER");
        setSignOpenApi(encryptStr);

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

    /**
     * @return - 微信昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * @param nickname - 微信昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String nickname;


    /**
     * - 微信登陆后唯一标志
     */
    private String unionid;

    /**
     * @return - 微信登陆后唯一标志
     */
    public String getUnionid() {
        return unionid;
    }

    /**
     * @param unionid - 微信登陆后唯一标志
     */
    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
