/*
 * Shows a CommonRemindDialogFragment built from a Bundle of message and icon type, then schedules
 * an AutoDismiss runnable on the main thread to close it after a fixed delay. The runnable keeps
 * the dialog, its FragmentManager and the listener until it runs. It closes the dialog only if it
 * is still added and the manager has not been destroyed.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import app.purchase.a571xz.com.myandroidframe.dialogfragment.CommonRemindDialogFragment;

/**
 * 提示对话框
 */
public class DialogUtils {

    /**
     * 提示框显示的时长，之后自动关闭
     */
    private static final long SHOW_TIME = 2000;

    /**
     * 显示提示框，SHOW_TIME 后自动关闭，关闭时回调listener
     *
     * @param iconType 1 错误，2 成功，3 提醒
     */
    public static void showDialog(String message, FragmentManager fragmentManager, int iconType,
                                  CommonRemindDialogFragment.DismissListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("DIALOGREMINDMSG", message);
        bundle.putInt("DIALOGICONTYPE", iconType);
        CommonRemindDialogFragment dialog = CommonRemindDialogFragment.newInstance(bundle);
        dialog.setDismissListener(listener);
        // The fixed tag registers the dialog under one name in the manager.
        dialog.show(fragmentManager, "CommonRemindDialogFragment");
        // The handler is bound to the main looper, so the dismissal runs on the UI thread even if
        // showDialog is called from another thread. The 2000 ms count starts at this call, not
        // when the dialog appears.
        new Handler(Looper.getMainLooper()).postDelayed(new AutoDismiss(dialog, fragmentManager, listener), SHOW_TIME);
    }

    /**
     * 到时关闭提示框。对话框只弱引用listener，这里持有它直到关闭回调完成。
     */
    private static class AutoDismiss implements Runnable {
        private final CommonRemindDialogFragment dialog;
        private final FragmentManager fragmentManager;
        private final CommonRemindDialogFragment.DismissListener listener;

        AutoDismiss(CommonRemindDialogFragment dialog, FragmentManager fragmentManager,
                    CommonRemindDialogFragment.DismissListener listener) {
            this.dialog = dialog;
            this.fragmentManager = fragmentManager;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Skips the dismissal when the dialog is no longer attached or its manager is
            // destroyed, for example after the user closed it or the host finished.
            if (dialog.isAdded() && !fragmentManager.isDestroyed()) {
                // The state-loss variant avoids the exception a normal dismiss raises after the
                // host has saved its state.
                dialog.dismissAllowingStateLoss();
                // Runs the queued removal transaction now instead of on a later main-thread pass.
                fragmentManager.executePendingTransactions();
            }
        }
    }
}
