package com.taobao.sophix.listener;

/**
 * Stand-in for Sophix hotfix (not served by the registry): told the outcome of each patch query,
 * with a PatchStatus code.
 */
public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
