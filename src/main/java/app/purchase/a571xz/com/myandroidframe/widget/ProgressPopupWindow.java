/*
 * A popup that fills the screen and shows a fixed progress layout with no click handling.
 * Construction inflates the layout and then configures the window, so callers only show and
 * dismiss it.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.purchase.a571xz.com.myandroidframe.R;

public class ProgressPopupWindow extends PopupWindow {
    private View contentView;

    public ProgressPopupWindow(Context context){
        super(context);
        initView(context);
        setupWindow();
    }

    private void initView(Context context){
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_progressbg, null);
    }

    @SuppressLint("InlinedApi")
    private void setupWindow(){
        // 加载布局
        setContentView(contentView);
        // 设置显示大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // It matches the parent in both directions, so there is no outside area to tap. Being
        // focusable, it takes key input from the window beneath.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 触屏设定
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.commonDialogAnim);
        // 背景透明
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
