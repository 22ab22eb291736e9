package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 点赞
 */

public class AppNewZiXunGiveLikeResponse extends BaseResponse{

}
