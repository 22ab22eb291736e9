package com.taobao.sophix;

/**
 * Stand-in for Sophix hotfix (not served by the registry): the codes its listener is told.
 */
public final class PatchStatus {

    /** The query found no new patch. */
    public static final int CODE_REQ_NOUPDATE = 6;
    /** A new patch was loaded; it takes effect when the app restarts. */
    public static final int CODE_LOAD_RELAUNCH = 12;

    private PatchStatus() {
    }
}
