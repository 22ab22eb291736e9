package com.taobao.sophix;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Stand-in for Sophix hotfix (not served by the registry); there is no patch server here, so a
 * query finds no patch unless a run has published one with {@link #publishPatch}: then the next
 * query loads it and tells the registered listener that it needs a restart.
 */
public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private PatchLoadStatusListener listener;
    private int publishedPatchVersion;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** For a run: the server has a new patch of this version for the next query. */
    public static void publishPatch(int patchVersion) {
        INSTANCE.publishedPatchVersion = patchVersion;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void queryAndLoadNewPatch() {
        int version = publishedPatchVersion;
        publishedPatchVersion = 0;
        if (listener == null) {
            return;
        }
        if (version > 0) {
            listener.onLoad(0, PatchStatus.CODE_LOAD_RELAUNCH, "patch loaded, restart to apply", version);
        } else {
            listener.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, "no new patch", 0);
        }
    }
}
