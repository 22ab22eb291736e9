package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 获取短信验证码
 */
public class GetPhoneMsgResponse extends BaseResponse {
}
