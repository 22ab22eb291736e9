/*
 * Builds and holds the Retrofit setup for the API. getInstance lazily creates one shared client
 * with 10-second connect and read timeouts and a RequestInterceptor on every request;
 * createService and getApiService then produce interface proxies from it. getStyleApi instead
 * builds a separate Retrofit on each call with its own client, Gson converter and base URL.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.purchase.a571xz.com.myandroidframe.httpservice.callback.client.factory.HttpClientFactory;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.converter.ConverterFactories;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.interceptor.RequestInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * volatile makes the fully built client visible to other threads once getInstance publishes it
     * through the double-checked lock.
     */
    private static volatile RetrofitClient instance;
    private Retrofit retrofit;

    private OkHttpClient okHttpClient;

    public RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor());
        okHttpClient = builder.build();// 加上拦截器

        // The base URL comes from the system property seller.api.url when set, otherwise from the
        // built-in default; relative endpoint paths in ApiService resolve against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("seller.api.url", "https://appinterface.shop.example/app/seller/"))
                .addConverterFactory(ConverterFactories.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 生成Flowable/Observable/Single的CallAdapter
                .client(okHttpClient)
                .build();
    }

    public static RetrofitClient getInstance() {// 单例模式获取，只获取的创建
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * service 辅助类获取
     */
    public static <T> T createService(Class<T> tClass) {
        // Called only for its side effect: it ensures instance is set before its retrofit field is
        // read.
        getInstance();
        return instance.retrofit.create(tClass);
    }

    public static ApiService getApiService() {
        return createService(ApiService.class);
    }


    public ApiService getStyleApi() {


        OkHttpClient.Builder builder = HttpClientFactory.createBuilder(null);


        // Retrofit posts Call callbacks to this single thread instead of the main thread;
        // Observable results do not pass through it.
        ExecutorService executorService = Executors.newFixedThreadPool(1);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("seller.style.url", "https://style.shop.example/other/apk/"))
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 生成Flowable/Observable/Single的CallAdapter
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(executorService)
                .build();
        return retrofit.create(ApiService.class);
    }
}
