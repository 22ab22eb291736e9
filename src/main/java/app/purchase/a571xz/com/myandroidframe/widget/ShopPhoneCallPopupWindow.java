/*
 * A fixed-size popup showing a caller-supplied message with cancel and confirm text buttons. The
 * constructor inflates the views, sizes the window from dimension resources, sets the message and
 * wires both buttons to the DualActionListener field. That field is read only when a button is
 * tapped, so setListener must be called before the user taps either one; the lambdas call it
 * without a null check. Neither button dismisses the popup, so that is up to the listener.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

/**
 * 手机号码显示弹出框
 */
public class ShopPhoneCallPopupWindow extends PopupWindow{
    private View contentView;

    private TextView cancelText, confirmText, messageText;
    public ShopPhoneCallPopupWindow(Context context, String message) {
        super(context);
        initViews(context);
        setupWindow(context);

        messageText.setText(message);

        // The lambda reads the field at click time, so a listener set after construction is still
        // the one called.
        cancelText.setOnClickListener(view -> listener.onCancel());

        confirmText.setOnClickListener(view -> listener.onConfirm());
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_shopphonecall, null);
        cancelText = contentView.findViewById(R.id.tv_popupwindowphonecall_cancle);
        confirmText = contentView.findViewById(R.id.tv_popupwindowphonecall_confirm);
        messageText = contentView.findViewById(R.id.tv_popupwindow_shopphonecall);
    }

    @SuppressLint("InlinedApi")
    private void setupWindow(Context context) {
        // 加载布局
        setContentView(contentView);
        // 设置显示大小
        this.setWidth((int)context.getResources().getDimension(R.dimen.dimen_two_hundredandseventy));
        this.setHeight((int)context.getResources().getDimension(R.dimen.dimen_one_hundredandfour));
        // 触屏设定
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置动画
        this.setAnimationStyle(R.style.commonDialogAnim);
        // 背景透明
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Stays null until setListener is called.
     */
    private DualActionListener listener;

    public DualActionListener getListener() {
        return listener;
    }

    public void setListener(DualActionListener listener) {
        this.listener = listener;
    }
}
