/*
 * Builds a signed request that asks for an SMS code to be sent to a telephone number, with a
 * numeric type. The constructor stamps the current millisecond time and puts the telephone, the
 * type as text, an empty _signOpenApi and the time into a sorted map. It stores the lowercase MD5
 * of the md5OfParams result, with a fixed salt appended, as signOpenApi.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.request;

import app.purchase.a571xz.com.myandroidframe.util.Md5Utils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.RequestBean;

import java.util.TreeMap;

public class GetPhoneMsgRequest extends RequestBean{

    private String signOpenApi;
    private String timeOpenApi;
    private String telephone;//手机号码
    private Integer type;

    public GetPhoneMsgRequest(String telephone, Integer type) {
        this.telephone = telephone;
        this.type = type;
        // 签名参数
        String time = String.valueOf(System.currentTimeMillis());
        setTimeOpenApi(time);

        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("request_json_str_",time);
        // The telephone is signed as given, not converted.
        map.put("_telephone", telephone);
        // String.valueOf on an Integer gives its decimal text, e.g. 1 becomes "1"; a null type
        // becomes the literal text "null" rather than throwing.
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

    public Integer getType() {
        return type;
    }

    /**
     * Replaces the field only; the signature still covers the old type.
     */
    public void setType(Integer type) {
        this.type = type;
    }
}
