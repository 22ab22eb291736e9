/*
 * Event object holding a single boolean flag, set at construction and exposed through a getter and
 * setter.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class BackMessageEvent {
    private boolean isBack;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public BackMessageEvent(boolean isBack) {
        this.isBack = isBack;
    }

}
