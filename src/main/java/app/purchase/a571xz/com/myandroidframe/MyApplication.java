/*
 * Sets up process-wide objects when the app starts. onCreate publishes the instance for
 * getInstance, then creates the preferences, the DataManager and the FragmentLifeCallback, and
 * registers an ActivityLifecycleTracker. After that it initialises logging, ARouter and
 * ToastUtils. Other code reaches these objects through the getters, which return null until
 * onCreate has run. A Sophix patch-status callback stores a flag in the preferences when a loaded
 * patch needs a relaunch.
 */
package app.purchase.a571xz.com.myandroidframe;

import app.purchase.a571xz.com.myandroidframe.base.BaseApplication;
import app.purchase.a571xz.com.myandroidframe.base.fragment.FragmentLifeCallback;
import app.purchase.a571xz.com.myandroidframe.base.lifecycle.ActivityLifecycleTracker;
import app.purchase.a571xz.com.myandroidframe.data.DataManager;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixManager;

/**
 * 应用入口：初始化路由、日志、Toast，并登记界面生命周期的跟踪
 */
public class MyApplication extends BaseApplication {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    private SellerPreferences preferenceManager;
    private DataManager dataManager;
    private FragmentLifeCallback fragmentLifeCallback;
    /**
     * 是否有界面处于前台（ActivityDelegate 在 onResume/onPause 时设置）
     */
    private boolean foreground;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the fields below are assigned, so during setup getInstance can return
        // this while some getters still give null.
        instance = this;
        preferenceManager = new SellerPreferences(this);
        dataManager = new DataManager();
        fragmentLifeCallback = new FragmentLifeCallback();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
        ToastUtils.init(this);
        // 热修复补丁加载成功后需重启生效，MainActivity 在下次显示时提示
        SophixManager.getInstance().setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
            // Only the relaunch code writes the flag; every other load result leaves the stored
            // value as it was.
            if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                // Stored as the String "1". SellerPreferences.get picks its reader from the
                // default's type, so a reader must pass a String default.
                preferenceManager.put("is_close_repair", "1");
            }
        });
    }

    public SellerPreferences getPreferenceManager() {
        return preferenceManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public FragmentLifeCallback getFragmentLifeCallback() {
        return fragmentLifeCallback;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
