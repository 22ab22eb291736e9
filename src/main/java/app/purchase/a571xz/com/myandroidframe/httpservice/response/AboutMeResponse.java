/*
 * Reply for the user's own profile: avatar URL, nickname and phoneBind. It also carries the
 * success and exception fields from BaseResponse that the converter checks.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 我的信息
 */
public class AboutMeResponse extends BaseResponse {
    private String headUrl;
    private String userNick;
    private String phoneBind;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getPhoneBind() {
        return phoneBind;
    }
}
