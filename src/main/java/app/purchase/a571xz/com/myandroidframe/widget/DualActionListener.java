/*
 * Two callbacks for a two-button prompt, one for each button.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

/** 两个按钮的点击事件回调接口
 */

public interface DualActionListener {

    void onCancel();

    void onConfirm();

}
