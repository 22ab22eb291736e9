package com.umeng.socialize;

/**
 * Stand-in for Umeng share (not served by the registry). The stand-in authorises on every
 * getPlatformInfo, so the option changes nothing.
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
