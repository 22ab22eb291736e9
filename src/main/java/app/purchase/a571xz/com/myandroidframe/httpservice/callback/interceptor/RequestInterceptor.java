/*
 * Logs each call's method, URL and response code at debug level once the response arrives, and
 * passes the response on unchanged.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录每个请求的地址与响应码
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logging happens only after proceed returns, so a call that fails with an IOException is
        // never logged here.
        Response response = chain.proceed(request);
        Logger.d(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
