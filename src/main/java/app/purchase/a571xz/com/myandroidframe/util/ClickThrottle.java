/*
 * Throttles taps app-wide through one static timestamp that every caller shares.
 */
package app.purchase.a571xz.com.myandroidframe.util;

/**
 * 点击预防工具
 */
public class ClickThrottle {

    //点击时间间隔
    private static final int CLICK_INTERVAL = 1000;

    //点击时间
    private static long lastClickTime;

    /**
     * 是否允许点击
     *
     * @return 距上次点击不少于1秒时返回true
     */
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        boolean allowed = time - lastClickTime >= CLICK_INTERVAL;
        // The time is stored even for a refused tap, so taps under a second apart keep being
        // refused until a one-second gap occurs.
        lastClickTime = time;
        if (allowed) {
            return true;
        }
        return false;
    }

}
