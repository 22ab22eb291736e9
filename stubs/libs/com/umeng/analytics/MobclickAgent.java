package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics (not served by the registry): there is no analytics service here,
 * so every call records nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onKillProcess(Context context) {
    }
}
