/*
 * Reads the client id that the push SDK's PushManager singleton holds for this device, given a
 * Context.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;

import com.igexin.sdk.PushManager;

/**
 * 推送助手
 */
public class PushHelper {

    /**
     * 个推分配给本机的clientId，推送服务初始化之前为null
     */
    public static String getClientId(Context context) {
        return PushManager.getInstance().getClientid(context);
    }
}
