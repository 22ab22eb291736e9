/*
 * Declares HTTP endpoints as a Retrofit interface. Each Observable method is a form-encoded POST
 * with exactly two fields: the request payload as one JSON string under request_json_str_ and a
 * version value under versionID, so callers serialize their parameters before the call. Paths are
 * relative and resolve against the base URL of whichever Retrofit instance created the proxy. Each
 * Observable is cold: nothing is sent until subscription, and a second subscription sends the
 * request again. downloadFile differs, taking a full URL and returning a raw Call whose @Streaming
 * body is not buffered, so the caller must read and close it.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback;

import app.purchase.a571xz.com.myandroidframe.httpservice.response.AboutMeResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunAddArticleResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunAddCommentResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCanAddedCatResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCatResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCommentListResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunGiveLikeResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunInfoResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunListResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.BindUserResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ChangePasswordResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.DistributionOrderResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ForcedUpdateResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ForgetPasswordResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.GetPhoneMsgResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ImgUploadResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.LoginResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerCountOrderResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMsgListResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMsgUpdateResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMyOrderResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerShopIdResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.WxLoginResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 请求请求参数实体名称
     */
    String REQUEST_JSON_PARAM = "request_json_str_";
    /**
     * 版本参数
     */
    String VERSION_PARAM = "versionID";

    //-----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("login_V241.json")
    Observable<LoginResponse> login(@Field(REQUEST_JSON_PARAM) String sendString,
                             @Field(VERSION_PARAM) String versionID);

    /**
     * A null argument is left out of the form body by Retrofit rather than sent as an empty field.
     */
    @FormUrlEncoded
    @POST("sellerMyOrder_V241.json")
    Observable<SellerMyOrderResponse> getSellerOrders(@Field(REQUEST_JSON_PARAM) String sendString,
                                               @Field(VERSION_PARAM) String versionID);

    /**
     * The Observable emits one parsed response then completes; it errors on network failure or,
     * with the RxJava2 adapter, on a non-2xx status.
     */
    @FormUrlEncoded
    @POST("getPhoneMsg_V241.json")
    Observable<GetPhoneMsgResponse> getPhoneMsg(@Field(REQUEST_JSON_PARAM) String sendString,
                                         @Field(VERSION_PARAM) String versionID);

    /**
     * Any structure the server expects must already be encoded inside sendString; the method adds
     * nothing beyond the two fields.
     */
    @FormUrlEncoded
    @POST("forgetPassword_V241.json")
    Observable<ForgetPasswordResponse> forgetPassword(@Field(REQUEST_JSON_PARAM) String sendString,
                                               @Field(VERSION_PARAM) String versionID);

    /**
     * Each subscription sends a fresh POST, so repeated subscribers each reach the server.
     */
    @FormUrlEncoded
    @POST("sellerMsgList_V241.json")
    Observable<SellerMsgListResponse> getSellerMessageList(@Field(REQUEST_JSON_PARAM) String sendString,
                                                    @Field(VERSION_PARAM) String versionID);

    /**
     * Writes use the same shape as reads: one form POST whose reply is parsed into the declared
     * response type.
     */
    @FormUrlEncoded
    @POST("sellerMsgUpdate_V241.json")
    Observable<SellerMsgUpdateResponse> updateSellerMessage(@Field(REQUEST_JSON_PARAM) String sendString,
                                                     @Field(VERSION_PARAM) String versionID);

    /**
     * The generic parameter decides which class the converter builds from the reply body.
     */
    @FormUrlEncoded
    @POST("distributionOrder_V241.json")
    Observable<DistributionOrderResponse> getDistributionOrder(@Field(REQUEST_JSON_PARAM) String sendString,
                                                        @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("aboutMe_V241.json")
    Observable<AboutMeResponse> getAboutMe(@Field(REQUEST_JSON_PARAM) String sendString,
                                    @Field(VERSION_PARAM) String versionID);


    /**
     * With a form-encoded body and only two string fields, any image content must travel inside
     * sendString.
     */
    @FormUrlEncoded
    @POST("imgUpload_V241.json")
    Observable<ImgUploadResponse> uploadImage(@Field(REQUEST_JSON_PARAM) String sendString,
                                       @Field(VERSION_PARAM) String versionID);


    /**
     * Field values are form-encoded as given; nothing here masks them before sending.
     */
    @FormUrlEncoded
    @POST("changePassword_V241.json")
    Observable<ChangePasswordResponse> changePassword(@Field(REQUEST_JSON_PARAM) String sendString,
                                               @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("bindUser_V241.json")
    Observable<BindUserResponse> bindUser(@Field(REQUEST_JSON_PARAM) String sendString,
                                   @Field(VERSION_PARAM) String versionID);

    /**
     * The request runs on the subscribing thread unless a scheduler is applied, for example
     * through RxSchedulers.ioToMainTransformer.
     */
    @FormUrlEncoded
    @POST("forcedUpdate_V241.json")
    Observable<ForcedUpdateResponse> checkForcedUpdate(@Field(REQUEST_JSON_PARAM) String sendString,
                                                @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("sellerCountOrder_V241.json")
    Observable<SellerCountOrderResponse> getSellerOrderCount(@Field(REQUEST_JSON_PARAM) String sendString,
                                                      @Field(VERSION_PARAM) String versionID);

    /**
     * Disposing the subscription before the reply arrives cancels the underlying HTTP call.
     */
    @FormUrlEncoded
    @POST("sellerShopId_V241.json")
    Observable<SellerShopIdResponse> getSellerShopId(@Field(REQUEST_JSON_PARAM) String sendString,
                                              @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("wxLogin_V241.json")
    Observable<WxLoginResponse> loginWithWeChat(@Field(REQUEST_JSON_PARAM) String sendString,
                                         @Field(VERSION_PARAM) String versionID);

    /**
     * Results reach the observer as parsed objects; a body the converter cannot parse surfaces
     * through onError rather than as a null item.
     */
    @FormUrlEncoded
    @POST("appNewZiXunCat_V241.json")
    Observable<AppNewZiXunCatResponse> getNewsCategories(@Field(REQUEST_JSON_PARAM) String sendString,
                                                  @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("appNewZiXunCommentList_V241.json")
    Observable<AppNewZiXunCommentListResponse> getNewsComments(@Field(REQUEST_JSON_PARAM) String sendString,
                                                        @Field(VERSION_PARAM) String versionID);

    /**
     * A 2xx reply becomes exactly one onNext call followed by onComplete.
     */
    @FormUrlEncoded
    @POST("appNewZiXunGiveLike_V241.json")
    Observable<AppNewZiXunGiveLikeResponse> likeNews(@Field(REQUEST_JSON_PARAM) String sendString,
                                              @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("appNewZiXunAddComment_V241.json")
    Observable<AppNewZiXunAddCommentResponse> addNewsComment(@Field(REQUEST_JSON_PARAM) String sendString,
                                                      @Field(VERSION_PARAM) String versionID);

    /**
     * Paging or filter values, if any, belong in the JSON payload, as no query parameters are
     * declared.
     */
    @FormUrlEncoded
    @POST("appNewZiXunList_V241.json")
    Observable<AppNewZiXunListResponse> getNewsList(@Field(REQUEST_JSON_PARAM) String sendString,
                                             @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("appNewZiXunInfo_V241.json")
    Observable<AppNewZiXunInfoResponse> getNewsInfo(@Field(REQUEST_JSON_PARAM) String sendString,
                                             @Field(VERSION_PARAM) String versionID);

    @FormUrlEncoded
    @POST("appNewZiXunCanAddedCat_V241.json")
    Observable<AppNewZiXunCanAddedCatResponse> getAddableNewsCategories(@Field(REQUEST_JSON_PARAM) String sendString,
                                                                 @Field(VERSION_PARAM) String versionID);

    /**
     * Since the path is relative, a Retrofit built with a different base URL sends this same call
     * elsewhere, as getStyleApi does.
     */
    @FormUrlEncoded
    @POST("appNewZiXunAddArticle_V241.json")
    Observable<AppNewZiXunAddArticleResponse> addNewsArticle(@Field(REQUEST_JSON_PARAM) String sendString,
                                                      @Field(VERSION_PARAM) String versionID);

    /**
     * 文件下载
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
