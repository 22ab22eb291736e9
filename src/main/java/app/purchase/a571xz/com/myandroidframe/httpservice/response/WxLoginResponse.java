/*
 * Holds a WeChat login result: a binding type code and, when bound, the user record.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.bean.AppUser;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 微信登录：type 1 已绑定（带用户），0 未绑定
 */
public class WxLoginResponse extends BaseResponse {
    private int type;
    /**
     * Per the class comment, only type 1 carries a user, so callers should expect null otherwise.
     */
    private AppUser users;

    public int getType() {
        return type;
    }

    public AppUser getUsers() {
        return users;
    }
}
