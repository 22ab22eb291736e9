/*
 * Supplies a transformer for compose() that subscribes upstream on the io scheduler, so blocking
 * network work stays off the main thread, and delivers results on the Android main thread.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx辅助类
 * 使用线程切换，完成Observable(可以对线程MainT或IOT)
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())// 方面事件发出（被观察者）线程操作
                .observeOn(AndroidSchedulers.mainThread());// 接受事件发出（观察者）线程操作
    }
}
