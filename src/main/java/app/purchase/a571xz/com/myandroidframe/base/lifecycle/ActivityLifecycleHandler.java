package app.purchase.a571xz.com.myandroidframe.base.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Per-activity callbacks matching the Activity lifecycle. Only onCreate receives the activity
 * itself.
 */
public interface ActivityLifecycleHandler {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle state);
}
