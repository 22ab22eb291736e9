/*
 * Routes RxJava callbacks to three hooks: each item goes to onSuccess, and onFinish runs once at
 * termination, before onFailure when the stream errors.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.callback;

import io.reactivex.observers.DisposableObserver;

/**
 * 功　　能: 请求结果回掉
 */
public abstract class ResponseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
        onFailure(e);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onFinish();

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable throwable);
}
