/*
 * Casts a view object to an RxLifecycle LifecycleProvider and returns the transformer that ends a
 * stream at the given activity or fragment event.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * 把请求绑定到界面（RxAppCompatActivity / RxFragment）的生命周期：到 event 时结束
 */
public class LifecycleUtils {

    /**
     * The cast is unchecked: an object that is not a LifecycleProvider makes it throw
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilEvent(Object view, ActivityEvent event) {
        return ((LifecycleProvider<ActivityEvent>) view).bindUntilEvent(event);
    }

    /**
     * This overload is picked by the FragmentEvent argument and is meant for views that provide
     * fragment events, as RxFragment does.
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilEvent(Object view, FragmentEvent event) {
        return ((LifecycleProvider<FragmentEvent>) view).bindUntilEvent(event);
    }
}
