/*
 * Wraps Gson's Retrofit converter. Every response body is parsed as the declared type, and a
 * parsed BaseResponse whose success is false is thrown as an ApiException instead of being
 * returned. Replies whose type is not a BaseResponse pass through exactly as Gson parsed them.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback.converter;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.ApiException;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppException;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 把返回的 JSON 转成响应类；success 为 false 的返回转成 ApiException（消息为服务端的 errMsg），交给 onFailure
 */
public class ConverterFactories {

    public static Converter.Factory create() {
        final GsonConverterFactory gsonFactory = GsonConverterFactory.create();
        return new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                // The Gson converter is fetched once per type, and the lambda below reuses it for
                // every body of that type.
                final Converter<ResponseBody, ?> json = gsonFactory.responseBodyConverter(type, annotations, retrofit);
                return body -> {
                    Object value = json.convert(body);
                    if (value instanceof BaseResponse && !((BaseResponse) value).isSuccess()) {
                        AppException exception = ((BaseResponse) value).getException();
                        // A reply such as {"success":false} with no exception object gives an
                        // ApiException with a null code and message, so handlers must allow for
                        // both being null.
                        throw exception == null ? new ApiException(null, null)
                                : new ApiException(exception.getCode(), exception.getErrMsg());
                    }
                    return value;
                };
            }
        };
    }
}
