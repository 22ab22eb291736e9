package app.purchase.a571xz.com.myandroidframe.loader;

import android.content.Context;

/**
 * 设置页的加载器，持有所在界面
 */
public class SettingsLoader {
    private final Context context;

    public SettingsLoader(Context context) {
        this.context = context;
    }
}
