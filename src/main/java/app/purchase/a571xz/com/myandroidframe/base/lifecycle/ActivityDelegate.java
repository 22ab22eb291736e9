/*
 * Per-activity helper driven by ActivityLifecycleTracker. On create it adds the activity to the
 * DataManager activity list, unless an intent extra opts out, and registers it with the event bus
 * when configured. On resume and stop it maintains the DataManager current activity and the
 * application foreground flag through a resume counter. Each step emits an ActivityEvent on a
 * PublishSubject for Rx lifecycle binding. onCreate must come first, because it sets the activity
 * and dataManager that later calls use.
 */
package app.purchase.a571xz.com.myandroidframe.base.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.data.DataManager;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;

import io.reactivex.subjects.PublishSubject;

public class ActivityDelegate implements ActivityLifecycleHandler{
    /**
     * 当前托管的Activity实例
     */
    private Activity activity;
    /*
     * 数据配置
     */
    private DataManager dataManager;
    /**
     * rxjava控制声明周期
     */
    private final PublishSubject<ActivityEvent> lifecycleSubject = PublishSubject.create();

    /**
     * Resumes minus pauses, never below zero. The foreground flag is cleared only when it drops back to
     * zero.
     */
    private int resumeCount;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Reset on create so the count starts from zero for the activity held here.
        resumeCount = 0;
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        // 初始化数据
        dataManager = MyApplication.getInstance().getDataManager();

        // 是否不需要添加到列表中
        boolean needNotAddActivityList = activity.getIntent() != null
                && activity.getIntent().getBooleanExtra("is_not_add_activity_list", false);
        // If there is no intent or no extra, the flag is false and the activity is added.
        if (!needNotAddActivityList) {
            dataManager.addActivity(activity);
        }

        // The cast relies on ActivityLifecycleTracker creating delegates only for ActivityConfig
        // activities.
        if (((ActivityConfig) this.activity).isEventBusEnabled()) {
            EventBusHelper.register(this.activity);
        }
    }

    @Override
    public void onStart() {
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        resumeCount++;
        // 标记当前acitivity可用
        MyApplication.getInstance().setForeground(true);
        // The most recently resumed activity becomes the current activity.
        dataManager.setCurrentActivity(activity);
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        resumeCount--;
        // The count is clamped. A pause with no prior resume gives -1, which becomes 0 and clears
        // the foreground flag. For resume, resume, pause: 1, 2, 1, and the flag stays set.
        if (resumeCount < 0) {
            resumeCount = 0;
        }
        if (resumeCount == 0) {
            MyApplication.getInstance().setForeground(false);
        }
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStop() {
        // The current activity is cleared only if it is still this one. When switching from A to
        // B, B resumes (current becomes B) before A stops, so A's stop leaves B in place.
        if (dataManager.getCurrentActivity() == activity) {
            dataManager.setCurrentActivity(null);
        }
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Removed from the list before the reference is cleared below.
        dataManager.removeActivity(activity);

        if (((ActivityConfig) activity).isEventBusEnabled()) {
            EventBusHelper.unregister(activity);
        }
        activity = null;
    }

    /**
     * 协助Activity控制rxjava生命周期
     */
    public PublishSubject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
