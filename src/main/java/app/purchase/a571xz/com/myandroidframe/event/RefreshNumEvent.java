/*
 * Event object holding one public boolean flag, set by the constructor and also reachable through
 * a getter and setter.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class RefreshNumEvent {

    public boolean isNeedRefresh;

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }


    public RefreshNumEvent(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }
}
