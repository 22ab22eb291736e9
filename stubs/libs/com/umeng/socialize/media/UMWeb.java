package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share (not served by the registry): a web page to share. No platform
 * receives shares here, so its parts are not kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
