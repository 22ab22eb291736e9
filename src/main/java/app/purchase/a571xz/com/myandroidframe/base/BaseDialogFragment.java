/*
 * Base for dialog fragments. Arguments come in through setBundle, and any click routed to onClick
 * dismisses the dialog. onDestroy dismisses again, and dismissDialog skips the call when no
 * FragmentManager is attached.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * 对话框基类：内容来自 setBundle 的参数，点击默认关闭。DialogManager 通过 onDestroy 关闭它。
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 对话框的参数
     */
    public void setBundle(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    public void dismissDialog() {
        // 已关闭或从未显示过时不再处理
        if (getFragmentManager() != null) {
            // Allowing state loss lets the dismissal go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
