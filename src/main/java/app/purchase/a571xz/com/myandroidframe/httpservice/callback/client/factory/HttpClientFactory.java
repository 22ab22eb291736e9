/*
 * Starts an OkHttpClient.Builder with 10-second connect and read timeouts and at most one
 * application interceptor. The builder is returned unbuilt, so callers can keep configuring it.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback.client.factory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 创建 OkHttpClient.Builder：统一的超时，可选的拦截器
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder createBuilder(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS);
        // A null interceptor is skipped, so callers can pass null to get none.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }
}
