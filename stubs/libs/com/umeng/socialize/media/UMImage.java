package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Umeng share (not served by the registry): an image attached to a share. No
 * platform receives shares here, so it is not kept.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
