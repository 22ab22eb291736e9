/*
 * Application subclass whose onCreate only runs the platform's own onCreate.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.app.Application;

/**
 * 基类Application
 */

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
