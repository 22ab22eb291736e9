/*
 * Carries an update check result: whether to update, the notes, the download URL, and whether the
 * update is forced.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;

/**
 * 版本更新：needUpdate "1" 需更新，forced 1 强制
 */
public class ForcedUpdateResponse extends BaseResponse {
    /**
     * This is text, so compare it with equals("1") rather than with ==.
     */
    private String needUpdate;
    private String updateContent;
    private String updateUrl;
    /**
     * Defaults to 0 when unset, which differs from the forced value 1.
     */
    private int forced;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getForced() {
        return forced;
    }
}
