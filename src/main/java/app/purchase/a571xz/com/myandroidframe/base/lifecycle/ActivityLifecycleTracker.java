/*
 * Application-wide activity callbacks. They create an ActivityDelegate for each ActivityConfig
 * activity, keyed by activity.toString(), forward each lifecycle step to it, and drop it on
 * destroy. On create they also register the shared FragmentLifeCallback with a FragmentActivity's
 * support fragment manager, which lets fragments get their own delegates.
 */
package app.purchase.a571xz.com.myandroidframe.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.SimpleArrayMap;

import app.purchase.a571xz.com.myandroidframe.MyApplication;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    SimpleArrayMap<String, ActivityLifecycleHandler> delegates = new SimpleArrayMap<>();
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        boolean isActivityConfig = activity instanceof ActivityConfig;

        // A second create under an existing key keeps the existing delegate.
        if (isActivityConfig && delegates.get(activity.toString()) == null) {
            ActivityLifecycleHandler delegate = new ActivityDelegate();
            delegate.onCreate(activity, savedInstanceState);
            delegates.put(activity.toString(), delegate);
        }
        boolean needRegDelegateCallback = isActivityConfig
                ? ((ActivityConfig) activity).isFragmentCallbackEnabled() : true;
        if (activity instanceof FragmentActivity && needRegDelegateCallback) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // Passing true registers recursively, so callbacks also arrive for fragments nested in
            // child fragment managers.
            fragmentActivity.getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(
                            MyApplication.getInstance().getFragmentLifeCallback(), true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleHandler delegate = delegates.get(activity.toString());
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleHandler delegate = delegates.get(activity.toString());
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleHandler delegate = delegates.get(activity.toString());
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycleHandler delegate = delegates.get(activity.toString());
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleHandler delegate = delegates.get(activity.toString());
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLifecycleHandler delegate = delegates.get(activity.toString());
        if (delegate != null) {
            delegate.onDestroy();
        }
        // Removed after onDestroy has run. A missing key is ignored.
        delegates.remove(activity.toString());
    }

    public ActivityDelegate getDelegate(String key) {
        // Only ActivityDelegate instances are stored, so the cast holds. An unknown key returns
        // null.
        return (ActivityDelegate) delegates.get(key);
    }
}
