/*
 * Holds the reply to binding a phone after a third-party login: a seller flag, an image source, a
 * nickname and a token, exposed only through getters.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 第三方登录绑定手机
 */
public class BindUserResponse extends BaseResponse {
    private boolean imSeller;
    private String imgsrc;
    private String userNick;
    /**
     * Nothing in this class assigns the token, so it stays null unless it is set from outside.
     */
    private String token;

    public boolean isImSeller() {
        return imSeller;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getToken() {
        return token;
    }
}
