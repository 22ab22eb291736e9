package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng share (not served by the registry). A share succeeds when the platform has a
 * signed-in account (UMShareAPI.setSignedInAccount), else it reports the SDK's "app not installed"
 * error; the content goes nowhere, as there is no platform here.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        listener.onStart(target);
        final boolean signedIn = UMShareAPI.accountOf(target) != null;
        UMShareAPI.later(() -> {
            if (signedIn) {
                listener.onResult(target);
            } else {
                listener.onError(target, new Throwable(UMShareAPI.NOT_INSTALLED));
            }
        });
    }
}
