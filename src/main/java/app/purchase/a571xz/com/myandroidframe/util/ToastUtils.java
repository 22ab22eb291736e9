/*
 * Shows toasts from anywhere through one static Toast and a static context set by init. Each show
 * method runs ContextChecker.check on the context first. It creates the toast on first use and
 * afterwards reuses it with new text and duration, so a new message replaces the one on screen
 * instead of queuing behind it. cancel hides the current toast if one exists.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 *
 */

public class ToastUtils {

    /**
     * Set by init, which must run before any show call; it is held statically for as long as the
     * class is loaded.
     */
    private static Context context;

    public static void init(Context context) {
        ToastUtils.context = context;
    }

    private static Toast toast;

    /**
     * 短时间显示Toast
     */
    public static void showShort(CharSequence message2show) {
        ContextChecker.check(context, "context不能为空，请先在application中对DevRing进行初始化");
        if (toast == null) {
            toast = Toast.makeText(context, message2show,
                    Toast.LENGTH_SHORT);
        } else {
            toast.setText(message2show);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(CharSequence message2show) {
        ContextChecker.check(context, "context不能为空，请先在application中对DevRing进行初始化");
        if (toast == null) {
            toast = Toast.makeText(context, message2show, Toast.LENGTH_LONG);
        } else {
            toast.setText(message2show);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortRes(int message2show) {
        // Takes a string resource id, which the int overloads of makeText and setText resolve.
        ContextChecker.check(context, "context不能为空，请先在application中对DevRing进行初始化");
        if (toast == null) {
            toast = Toast.makeText(context, message2show, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message2show);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongRes(int message2show) {
        ContextChecker.check(context, "context不能为空，请先在application中对DevRing进行初始化");
        if (toast == null) {
            toast = Toast.makeText(context, message2show, Toast.LENGTH_LONG);
        } else {
            toast.setText(message2show);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 隐藏Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
