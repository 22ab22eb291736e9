/*
 * Adds no fields; the response carries only what BaseResponse defines.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

public class SellerMsgUpdateResponse extends BaseResponse {

}
