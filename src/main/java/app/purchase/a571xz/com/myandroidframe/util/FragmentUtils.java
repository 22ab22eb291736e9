/*
 * Wraps fragment transactions on an activity's container: a full replace, a targeted
 * remove-and-add, a hide/show switch, and showNextFragment, which pops the top back-stack entry
 * before switching. All four commit with commitAllowingStateLoss, so a transaction made after the
 * state is saved still applies but may be missing after a restore.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 切换工具。每次切换都记入返回栈，返回键弹出一层即回到上一页。
 */
public class FragmentUtils {

    /**
     * 用to替换容器中的所有fragment
     */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment to, String tag) {
        // The tag is used both as the fragment tag and as the back-stack entry name.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * 用to替换from
     */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment from, Fragment to, String tag) {
        // Only from is removed, and any other fragments in the container stay in place.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .remove(from)
                .add(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * 隐藏from，显示to（未添加过则添加）
     */
    public static void switchFragment(FragmentActivity activity, int containerId, Fragment from, Fragment to, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // With a null from, the method just adds or shows to, as for a first page.
        if (from != null) {
            transaction.hide(from);
        }
        // Checking isAdded avoids adding the same instance twice, which the fragment manager
        // rejects.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to, tag);
        }
        // Hidden fragments keep their views, so switching back restores them as they were.
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * 关闭当前页，再从from打开下一页，返回时回到from
     */
    public static void showNextFragment(FragmentActivity activity, int containerId, Fragment from, Fragment to, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Pops synchronously so the top entry is undone before the new switch is queued. With an
        // empty back stack it returns false and nothing is undone.
        manager.popBackStackImmediate();
        switchFragment(activity, containerId, from, to, tag);
    }
}
