/*
 * Hides the soft keyboard of an activity's window through ActivityUtils.hideSoftInput.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.app.Activity;
import android.view.View;

/**
 * 软键盘
 */
public class KeyboardUtils {

    /**
     * 隐藏当前焦点所在窗口的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view the window's decor view is passed instead, since it belongs to
        // the same window.
        ActivityUtils.hideSoftInput(activity, view != null ? view : activity.getWindow().getDecorView());
    }
}
