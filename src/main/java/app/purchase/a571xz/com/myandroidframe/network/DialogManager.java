/*
 * Process-wide singleton that holds one BaseDialogFragment and a weak reference to a BaseActivity,
 * and shows that fragment through the activity's support FragmentManager. Callers chain
 * setDialogFragment and setActivity before show, because show dereferences both. release tears the
 * fragment down and drops it, so a new one must be set before the next show.
 */
package app.purchase.a571xz.com.myandroidframe.network;

import android.content.Context;

import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyTitleDialogFragment;

import java.lang.ref.WeakReference;

// 单例管理fragment的实例类
public class DialogManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    private static volatile DialogManager instance;
    private BaseDialogFragment dialogFragment;
    private WeakReference<BaseActivity> activityRef; // 使用 WeakReference 避免持有 Activity 的强引用导致内存泄漏
    private Context context;

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public BaseDialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public DialogManager setDialogFragment(BaseDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        return getInstance();
    }

    public DialogManager setActivity(Context context) {
        // The cast throws ClassCastException if the Context is not a BaseActivity.
        this.activityRef = new WeakReference<>((BaseActivity)context);
        return getInstance();
    }

    public void show(){
        // MyTitleDialogFragment 正在显示时不重复显示
        if (dialogFragment instanceof MyTitleDialogFragment) {
            if (dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing()) {
                dialogFragment.show(activityRef.get().getSupportFragmentManager(), null);
            }
        } else {
            dialogFragment.show(activityRef.get().getSupportFragmentManager(), null);
        }
    }

    public void destroy(){
        dialogFragment.onDestroy();
    }

    public void release(){
        dialogFragment.onDestroy();
        dialogFragment = null;
    }
}
