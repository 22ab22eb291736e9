/*
 * Static helpers that pair ARouter navigation with a fixed forward animation pair, and apply a
 * matching pair when an Activity goes back.
 */
package app.purchase.a571xz.com.myandroidframe.network;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityNavigator {
    
    /**
     * Builds the route for path, adds the forward transition and the bundle's extras, then starts
     * the navigation from context.
     */
    public static void navigate(Context context, String path, Bundle bundle) {
        ARouter.getInstance()
                .build(path)
                .withTransition(R.anim.activity_to_right, R.anim.activity_to_left)
                .with(bundle)
                .navigation(context);
    }
    
    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.back_to_left, R.anim.back_to_right);
    }
}
