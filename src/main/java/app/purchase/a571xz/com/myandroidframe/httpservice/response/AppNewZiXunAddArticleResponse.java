package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 发布添加文章
 */

public class AppNewZiXunAddArticleResponse extends BaseResponse{

}
