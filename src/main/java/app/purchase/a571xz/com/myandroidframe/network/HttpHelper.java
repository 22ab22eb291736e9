/*
 * Lazily created singleton that returns Retrofit services from RetrofitClient and subscribes Rx
 * Observables through a fixed chain. Each subscription first composes the optional lifecycle
 * transformer, then runs the work on the io scheduler with results delivered on the Android main
 * thread, then optionally adds retry-with-delay, and finally subscribes the observer. subscribe
 * keeps retry off through RETRY_ENABLED, while subscribeWithRetry always enables it with the delay
 * and count the caller supplies.
 */
package app.purchase.a571xz.com.myandroidframe.network;

import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ApiService;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.net.UnknownHostException;

public class HttpHelper {
    private static HttpHelper instance;

    // 默认关闭重试机制
    private static final boolean RETRY_ENABLED = false;
    /**
     * Fallback values. applyRetry also substitutes them when a caller passes a negative delay or a
     * non-positive retry count.
     */
    private static final int DEFAULT_RETRY_DELAY = 3;
    private static final int DEFAULT_MAX_RETRIES = 3;

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    // 创建服务接口
    public <T> T createService(Class<T> serviceClass) {
        return RetrofitClient.createService(serviceClass);
    }

    // 统一的请求接口
    public ApiService getApiService(){
        return RetrofitClient.getApiService();
    }

    // ======== 公共方法 ========

    /**
     * 执行订阅（默认无重试）
     */
    public void subscribe(
            Observable observable,
            DisposableObserver observer,
            LifecycleTransformer provider
    ) {
        // The chain is wrapped with lifecycle first, schedulers second and retry last. Because
        // retryWhen is outermost, each retry resubscribes the whole chain, including the lifecycle
        // binding and the io scheduling.
        applyRetry(applySchedulers(attachLifecycle(observable, provider)), RETRY_ENABLED, DEFAULT_RETRY_DELAY, DEFAULT_MAX_RETRIES)
                .subscribe(observer);
    }

    /**
     * 执行订阅（启用重试）
     * @param observable 被观察者
     * @param observer 观察者
     * @param provider 生命周期（nullable）
     * @param retryDelay 重试延迟（秒）
     * @param maxRetries 最大重试次数
     */
    public void subscribeWithRetry(
            Observable observable,
            DisposableObserver observer,
            LifecycleTransformer provider,
            int retryDelay,
            int maxRetries
    ) {
        applyRetry(applySchedulers(attachLifecycle(observable, provider)), true, retryDelay, maxRetries)
                .subscribe(observer);
    }

    // ======== 链式处理 ========

    private Observable attachLifecycle(Observable o, LifecycleTransformer p) {
        if (p != null) {
            o = o.compose(p);
        }
        return o;
    }

    private Observable applySchedulers(Observable o) {
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable applyRetry(Observable o, boolean enabled, int delay, int retries) {
        // Example: a delay of -1 and retries of 0 become 3 seconds and 3 retries. A delay of 0 is
        // kept, so retries then fire without waiting.
        if (enabled) {
            // 非法参数校验
            delay = delay < 0 ? DEFAULT_RETRY_DELAY : delay;
            retries = retries <= 0 ? DEFAULT_MAX_RETRIES : retries;
            return o.retryWhen(new RetryWithDelay(delay, retries));
        }
        return o;
    }

    // ======== 重试策略 ========

    class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
        /**
         * Counts failures across all retries of one chain and is never reset, so maxRetries caps
         * the total number of retries, not just consecutive ones.
         */
        private int retryCount;
        private int delaySeconds;
        private int maxRetries;

        public RetryWithDelay(int delaySeconds, int maxRetries) {
            this.delaySeconds = delaySeconds;
            this.maxRetries = maxRetries;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> upstream) throws Exception {
            return upstream.flatMap(new Function<Throwable, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Throwable throwable) throws Exception {
                    // 1. 立即终止：如果是 UnknownHostException
                    if (throwable instanceof UnknownHostException) {
                        return Observable.error(throwable); // 直接返回错误，不重试
                    }

                    // 2. 累计重试次数
                    if (++retryCount <= maxRetries) {
                        // 3. 延迟后触发重试
                        return Observable.timer(
                                delaySeconds,
                                java.util.concurrent.TimeUnit.SECONDS
                        );
                    } else {
                        // 4. 超过重试次数，返回初始错误
                        return Observable.error(throwable);
                    }
                }
            });
        }
    }
}
