/*
 * Builds a signed request that updates a seller message, identified by an optional message id and
 * a numeric update type. The constructor stores token and updateType and stamps the current
 * millisecond time. It adds _msgId in URL-encoded form only for a non-blank id, and derives
 * signOpenApi as the lowercase MD5 of the md5OfParams result with a fixed salt appended.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

/**
 * 消息更新
 *
 */

public class SellerMsgUpdateRequest extends RequestBean{

    private String token;
    private String msgId;
    private Integer updateType;
    private String signOpenApi;
    private String timeOpenApi;

    /**
     * Declares UnsupportedEncodingException because URLEncoder.encode takes the charset by name.
     */
    public SellerMsgUpdateRequest(String token, String msgId, Integer updateType) throws UnsupportedEncodingException {
        this.token = token;
        this.updateType = updateType;

        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);
        // 签名参数
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        map.put("_token",this.token);
        // A null, empty or whitespace-only id is skipped: the field stays null and _msgId is
        // absent from the map.
        if (msgId != null && !msgId.trim().equals("")){
            this.msgId =  msgId;
            // The field keeps the raw id while the map holds its UTF-8 URL-encoded form, so the
            // signature covers the encoded text, e.g. "12 34" is signed as "12+34".
            map.put("_msgId", URLEncoder.encode(this.msgId, "utf-8"));
        }
        // A null updateType is signed as the text "null".
        map.put("_updateType",String.valueOf(this.updateType));
        map.put("_signOpenApi","");
        map.put("_timeOpenApi",time);

        String sign = Md5Utils.md5Lower(md5OfParams(map)+"YOUR_SIGN_SALT");
        setSignOpenApi(sign);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Stores the raw id without encoding and does not re-sign.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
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
