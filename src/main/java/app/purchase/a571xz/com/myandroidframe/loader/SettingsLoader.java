/*
 * Holds no state, and its constructor accepts a Context but stores nothing.
 */
package app.purchase.a571xz.com.myandroidframe.loader;

import android.content.Context;

/**
 * 设置页的加载器
 */
public class SettingsLoader {

    public SettingsLoader(Context context) {
    }
}
