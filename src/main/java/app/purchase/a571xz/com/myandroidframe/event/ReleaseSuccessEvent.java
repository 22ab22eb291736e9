/*
 * Event object carrying two boolean flags. isRefresh is given to the constructor, while isCurrent
 * starts false and can only be changed afterwards through its setter.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class ReleaseSuccessEvent {

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    private boolean isRefresh;

    private boolean isCurrent;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public ReleaseSuccessEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
