package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share and third-party sign-in (not served by the registry). No platform app
 * (WeChat, QQ, Weibo) is here: a platform has a signed-in account only when a run sets one with
 * {@link #setSignedInAccount}. With one, getPlatformInfo reports that account's data and shares
 * to the platform succeed; without, both report the SDK's "app not installed" error. Results
 * arrive on the main thread after the call returns, as they do when the platform app hands back.
 */
public class UMShareAPI {

    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new HashMap<>();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * For a run: the account signed in to a platform's app (WEIXIN also serves WEIXIN_CIRCLE, QQ
     * also QZONE), as the data sign-in returns (unionid, name, iconurl...); null signs out.
     */
    public static void setSignedInAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            ACCOUNTS.remove(platform);
        } else {
            ACCOUNTS.put(platform, new HashMap<>(data));
        }
    }

    static Map<String, String> accountOf(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (platform == SHARE_MEDIA.QZONE) {
            platform = SHARE_MEDIA.QQ;
        }
        return ACCOUNTS.get(platform);
    }

    static void later(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Signs in to the platform and reports the account's data. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account = accountOf(platform);
        later(() -> {
            if (account == null) {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(account));
            }
        });
    }

    /** Revokes this app's authorisation; the platform keeps its account. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        later(() -> listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap()));
    }

    /** Results come through the listeners here, so there is nothing to take from the activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
