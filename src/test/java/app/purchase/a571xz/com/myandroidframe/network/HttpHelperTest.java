package app.purchase.a571xz.com.myandroidframe.network;

import android.os.Looper;

import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private final AtomicInteger attempts = new AtomicInteger();
    private final Recorder recorder = new Recorder();

    /** Fails with the given errors in turn, then answers "ok". */
    private Observable<String> failing(Throwable... errors) {
        return Observable.defer(() -> {
            int attempt = attempts.getAndIncrement();
            return attempt < errors.length ? Observable.<String>error(errors[attempt]) : Observable.just("ok");
        });
    }

    @Test
    public void retriesAnErrorUntilTheRequestSucceeds() {
        HttpHelper.getInstance().subscribeWithRetry(failing(new IOException("a"), new IOException("b")), recorder, null, 0, 3);
        await(() -> recorder.finished);
        assertEquals("ok", recorder.value);
        assertEquals(3, attempts.get());
    }

    @Test
    public void givesUpAfterMaxRetriesWithTheLastError() {
        HttpHelper.getInstance().subscribeWithRetry(
                failing(new IOException("1"), new IOException("2"), new IOException("3")), recorder, null, 0, 2);
        await(() -> recorder.failure != null);
        assertEquals("3", recorder.failure.getMessage());
        assertEquals(3, attempts.get());
    }

    @Test
    public void unknownHostIsNotRetriedNorIsAnyErrorWithoutRetry() {
        HttpHelper.getInstance().subscribeWithRetry(failing(new UnknownHostException("x")), recorder, null, 0, 3);
        await(() -> recorder.failure != null);
        assertEquals(1, attempts.get());

        Recorder plain = new Recorder();
        attempts.set(0);
        HttpHelper.getInstance().subscribe(failing(new IOException("y")), plain, null);
        await(() -> plain.failure != null);
        assertEquals(1, attempts.get());
    }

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
        Throwable failure;
        boolean finished;

        @Override
        public void onSuccess(String s) {
            value = s;
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
