/*
 * Detects the soft keyboard by listening to global layouts of a root view, and reports each change
 * between shown and hidden to one listener, passing the keyboard height when it is shown. The
 * constructor registers the listener at once. The last state is kept in keyboardShown, so repeated
 * layouts in the same state produce no callback.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出与收起的监听：比较窗口可见区域与根视图的高度差
 */
public class SoftKeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private boolean keyboardShown;
    private OnKeyboardListener onKeyboardListener;

    public SoftKeyboardObserver(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        // Part of the root height not covered by the visible frame; e.g. a 2000px root with
        // visible bottom 1200 gives 800, which is above 2000 / 4 = 500, so the keyboard counts as
        // shown.
        int keyboardHeight = rootHeight - visible.bottom;
        // 高度差超过根视图的1/4才算键盘弹出，状态栏、导航栏不算
        boolean shown = rootHeight > 0 && keyboardHeight > rootHeight / 4;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (onKeyboardListener != null) {
            if (shown) {
                onKeyboardListener.onKeyboardShown(keyboardHeight);
            } else {
                onKeyboardListener.onKeyboardHidden();
            }
        }
    }

    public interface OnKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
