package app.purchase.a571xz.com.myandroidframe.network;

import android.os.Looper;

import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private final Recorder recorder = new Recorder();

    @Test
    public void requestEndsWithItsScreensLifecycle() {
        BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        PublishSubject<String> answer = PublishSubject.create();
        HttpHelper.getInstance().subscribe(answer, recorder, RxLifecycle.bindUntilEvent(lifecycle, ActivityEvent.DESTROY));
        await(answer::hasObservers);

        lifecycle.onNext(ActivityEvent.DESTROY);
        await(() -> recorder.finished);
        assertFalse(answer.hasObservers());
        answer.onNext("late");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recorder.value);
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }

    static class Recorder extends ResponseObserver<String> {
        String value;
        boolean finished;

        @Override
        public void onSuccess(String s) {
            value = s;
        }

        @Override
        public void onFailure(Throwable throwable) {
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
