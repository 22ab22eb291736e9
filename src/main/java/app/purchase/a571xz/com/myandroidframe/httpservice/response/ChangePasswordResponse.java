package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 修改密码
 */

public class ChangePasswordResponse extends BaseResponse{

}
