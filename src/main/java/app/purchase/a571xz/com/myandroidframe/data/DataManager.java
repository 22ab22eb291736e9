/*
 * Tracks the open activities and the current one. Callers add and remove activities as they come
 * and go. clearUserData finishes every tracked activity and resets both the list and the current
 * one.
 */
package app.purchase.a571xz.com.myandroidframe.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面数据：打开着的界面与当前界面
 */
public class DataManager {
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 清除用户数据：关闭当前用户打开的所有界面（登录、退出登录时）
     */
    public void clearUserData() {
        // Iterates over a copy, so the loop still works if removeActivity is called on the list
        // while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        currentActivity = null;
    }
}
