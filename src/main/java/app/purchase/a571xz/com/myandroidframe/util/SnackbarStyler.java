/*
 * Recolors a Snackbar's background and its message text.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * Snackbar 颜色设置
 */
public class SnackbarStyler {

    /**
     * 设置文字颜色和背景颜色
     */
    public static void style(Snackbar snackbar, int textColor, int backgroundColor) {
        View view = snackbar.getView();
        view.setBackgroundColor(backgroundColor);
        // Looks up the message TextView by the design library's snackbar_text id; when it isn't
        // found only the background changes.
        TextView textView = view.findViewById(android.support.design.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(textColor);
        }
    }
}
