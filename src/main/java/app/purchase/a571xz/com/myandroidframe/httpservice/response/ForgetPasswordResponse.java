package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 忘记密码
 */

public class ForgetPasswordResponse extends BaseResponse{

}
