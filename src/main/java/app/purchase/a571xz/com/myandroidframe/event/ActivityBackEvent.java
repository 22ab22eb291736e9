/*
 * Event object carrying one mutable boolean flag, set in the constructor and read or changed
 * through its accessor pair.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class ActivityBackEvent {

    private boolean isActivityBack;

    public ActivityBackEvent(boolean isActivityBack) {
        this.isActivityBack = isActivityBack;
    }

    public boolean isActivityBack() {
        return isActivityBack;
    }

    public void setActivityBack(boolean activityBack) {
        isActivityBack = activityBack;
    }
}
