/*
 * Static helpers for activities: hiding the soft keyboard for a view's window, testing whether a
 * touch lands outside a text field, and opening the login screen. The two keyboard helpers are
 * independent, so a caller can test a touch with shouldHideInput and pass the same view to
 * hideSoftInput.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;

/**
 * Activity 相关工具
 */
public class ActivityUtils {

    /**
     * 隐藏view所在窗口的软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        // A null view has no window token, so there is nothing to hide.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 puts no restriction on the hide, so it works however the keyboard was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 焦点在输入框上、且按下的位置在输入框之外时返回true
     */
    public static boolean shouldHideInput(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            // Bounds are in window coordinates, so the event's X and Y must be in that same window
            // frame for the test to hold.
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            // Edges count as outside: with left 10 and width 100, an X of 10 or of 110 returns
            // true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Any view that is not an EditText, including null, returns false.
        return false;
    }

    /**
     * 打开登录页
     */
    public static void startLoginActivity(Activity activity) {
        // Starts the login screen on top of the caller, with no flags set and without finishing
        // the caller.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
