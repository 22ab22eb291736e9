package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 加评论
 */

public class AppNewZiXunAddCommentResponse extends BaseResponse{

}
