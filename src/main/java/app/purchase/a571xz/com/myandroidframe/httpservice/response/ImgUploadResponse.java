package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 图片上传
 */

public class ImgUploadResponse extends BaseResponse {

}
