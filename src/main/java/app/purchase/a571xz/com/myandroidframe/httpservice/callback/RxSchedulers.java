package app.purchase.a571xz.com.myandroidframe.httpservice.callback;

import b.a.a.b.a_2;
import b.a.ah;
import b.a.m.b_2;

/**
 * Rx辅助类
 * 使用线程切换，完成Observable(可以对线程MainT或IOT)
 */
public class RxSchedulers {

    /**
     * Returns a new transformer on each call; the element type passes through unchanged.
     */
    public static <T> ah<T, T> ioToMainTransformer() {
        return upstream -> upstream
                .subscribeOn(b_2.b())// 方面事件发出（被观察者）线程操作
                .observeOn(a_2.a());// 接受事件发出（观察者）线程操作
    }
}
