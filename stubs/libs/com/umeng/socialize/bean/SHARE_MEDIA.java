package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share (not served by the registry): the platforms the app shares to and
 * signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
