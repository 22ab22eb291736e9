package app.purchase.a571xz.com.myandroidframe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone under Robolectric: starts the app from its launcher intent, and starts each activity the app asks
 * for, moving the others through their lifecycle as Android would. A test holds it as a rule:
 * {@code @Rule public final Phone phone = new Phone();}
 */
public class Phone extends ExternalResource {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The user has left the app: the top activity is stopped. */
    private boolean away;
    /** Intents for other apps (installer, browser...), which this phone only records. */
    public final List<Intent> outside = new ArrayList<>();

    /** The seller API stand-in, started (or reset to its data file) for this run. */
    public static SellerServer server() {
        try {
            return SellerServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores what a password login stores (LoginHelper.loginUser), for a run that starts logged in. */
    public static void loggedIn(SellerServer server, String userName) {
        JsonObject account = server.account(userName);
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        preferences.put("is_login", true);
        preferences.put("is_seller", true);
        preferences.put("user_nick", account.get("nick").getAsString());
        preferences.put("token", server.issueToken(userName));
    }

    /**
     * At the end of a run its activities are closed, as a phone would, so that none stays on EventBus; and FileProvider
     * forgets the storage roots of this run, which the next run (a new phone) doesn't share.
     */
    @Override
    protected void after() {
        leaveTop();
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).destroy();
        }
        stack.clear();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the launcher intent resolves to, then whatever it starts in turn. */
    public Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        start(launcher);
        return settle();
    }

    /** Runs the main looper and starts the activities asked for, until nothing is left to do; returns the top one. */
    public Activity settle() {
        Intent next;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            dropFinished();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (info == null) {
                    outside.add(next);
                } else {
                    start(new Intent(next).setClassName(info.activityInfo.packageName, info.activityInfo.name));
                }
            } else if (next != null) {
                start(next);
            }
        } while (next != null);
        return top();
    }

    /** Waits (running the main looper) until the condition holds, e.g. until a server's answer has arrived. */
    public Activity waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return settle();
    }

    /** The user presses the Back key on the top activity. */
    public Activity back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** The user leaves the app: the top activity pauses and stops. */
    public void home() {
        leaveTop();
        away = true;
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() || away ? null : stack.get(stack.size() - 1);
        away = false;
        if (below != null) {
            below.pause();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (below != null) {
            below.stop();
        }
        dropFinished();
    }

    private void leaveTop() {
        if (!stack.isEmpty() && !away) {
            stack.get(stack.size() - 1).pause().stop();
        }
    }

    /** Destroys the finished activities and resumes the one left on top, as Android does after finish(). */
    private void dropFinished() {
        boolean topGone = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                if (i == stack.size() - 1) {
                    topGone = true;
                    leaveTop();
                    away = false;
                }
                controller.destroy();
                stack.remove(i);
            }
        }
        if (topGone && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }
}
