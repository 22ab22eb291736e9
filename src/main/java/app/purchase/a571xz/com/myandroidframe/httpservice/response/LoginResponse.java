/*
 * Wraps the logged-in user record returned by login, which is null unless assigned.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.bean.AppUser;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 登录
 */
public class LoginResponse extends BaseResponse {
    private AppUser users;

    public AppUser getUsers() {
        return users;
    }
}
