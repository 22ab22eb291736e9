/*
 * A popup window holding three text buttons (photo, album, cancel) inflated from one layout. The
 * constructor inflates the views, configures the window, and then routes all three clicks to this
 * object. onClick passes the clicked View to one ItemClickListener, so the caller tells the
 * buttons apart by view id. The popup never dismisses itself on a click, so dismissing is left to
 * the listener.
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
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

public class PhotographPopupWindow extends PopupWindow implements View.OnClickListener{
    private View contentView;
    private TextView photoButton, albumButton, cancelButton;

    public PhotographPopupWindow(Context context){
        super(context);
        // initViews must run first: setupWindow hands contentView to setContentView, and the three
        // button fields stay null until initViews assigns them.
        initViews(context);
        setupWindow();
        photoButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initViews(Context context){
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_photograph, null);
        photoButton = contentView.findViewById(R.id.tv_photographpopupwindow_photo);
        albumButton = contentView.findViewById(R.id.tv_photographpopupwindow_album);
        cancelButton = contentView.findViewById(R.id.tv_photographpopupwindow_cancle);

    }

    @SuppressLint("InlinedApi")
    private void setupWindow(){
        // 加载布局
        setContentView(contentView);
        // 设置显示大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 触屏设定
        this.setFocusable(true);
        // With setFocusable(true) and a background drawable set, touches outside the popup's
        // bounds dismiss it.
        this.setOutsideTouchable(true);
        // 设置动画
        this.setAnimationStyle(R.style.dialogAnim);
        // 背景透明
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private ItemClickListener itemClickListener;
    public interface ItemClickListener{
        void onItemClick(View v);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        // With no listener set, every button click does nothing, including cancel.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v);
    }
}
