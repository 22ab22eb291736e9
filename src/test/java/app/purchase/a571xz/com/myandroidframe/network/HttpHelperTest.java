/*
 * Checks HttpHelper's two subscribe paths with a Recorder observer. subscribeWithRetry
 * resubscribes a failing source up to its limit, but never after an UnknownHostException.
 * subscribe with an RxLifecycle binding drops the request once the screen reaches DESTROY. The
 * await helper idles the main looper and yields, for up to ten seconds, until a condition holds.
 */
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
    private final Recorder recorder = new Recorder();

    /** Fails with the given errors in turn, then answers "ok"; counts the attempts. */
    private static Observable<String> failing(AtomicInteger attempts, Throwable... errors) {
        // defer runs this block again on each resubscription, so the attempt counter moves on;
        // with two errors, attempts 0 and 1 fail and attempt 2 emits "ok".
        return Observable.defer(() -> {
            int attempt = attempts.getAndIncrement();
            return attempt < errors.length ? Observable.<String>error(errors[attempt]) : Observable.just("ok");
        });
    }

    @Test
    public void retryRetriesUpToItsLimitButNeverAnUnknownHost() {
        AtomicInteger attempts = new AtomicInteger();
        HttpHelper.getInstance().subscribeWithRetry(failing(attempts, new IOException("1"), new IOException("2")), recorder, null, 0, 2);
        await(() -> recorder.finished);
        assertEquals("ok", recorder.value);
        // Two failures, then success, with a limit of 2 means three attempts in all.
        assertEquals(3, attempts.get());

        Recorder givesUp = new Recorder();
        AtomicInteger more = new AtomicInteger();
        HttpHelper.getInstance().subscribeWithRetry(failing(more, new IOException("1"), new IOException("2"), new IOException("3")), givesUp, null, 0, 2);
        await(() -> givesUp.failure != null);
        // With three errors the limit runs out, and the last error, "3", reaches onFailure.
        assertEquals("3", givesUp.failure.getMessage());

        Recorder unknownHost = new Recorder();
        AtomicInteger once = new AtomicInteger();
        HttpHelper.getInstance().subscribeWithRetry(failing(once, new UnknownHostException("x")), unknownHost, null, 0, 3);
        await(() -> unknownHost.failure != null);
        // Even with a limit of 3, an unknown host is tried only once.
        assertEquals(1, once.get());
    }

    @Test
    public void requestEndsWithItsScreensLifecycle() {
        BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        PublishSubject<String> answer = PublishSubject.create();
        HttpHelper.getInstance().subscribe(answer, recorder, RxLifecycle.bindUntilEvent(lifecycle, ActivityEvent.DESTROY));
        await(answer::hasObservers);

        // DESTROY ends the bound request: onFinish runs and the subject loses its observer.
        lifecycle.onNext(ActivityEvent.DESTROY);
        await(() -> recorder.finished);
        assertFalse(answer.hasObservers());
        // A value sent after disposal is never delivered, even once the main looper has run.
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
        // Fails the test if the condition still does not hold once the deadline has passed.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Keeps what the helper delivered so the tests can poll it through await.
     */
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
