/*
 * An Android Service with no behaviour of its own: onBind is its only override and returns null.
 */
package app.purchase.a571xz.com.myandroidframe.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的用户服务：PushManager.initialize 时交给推送 SDK，由 SDK 在应用进程中启动，不提供绑定
 */
public class GtPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
