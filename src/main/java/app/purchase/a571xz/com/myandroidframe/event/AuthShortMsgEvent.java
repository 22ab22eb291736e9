/*
 * Event object carrying one String, supplied at construction and replaceable later through its
 * setter.
 */
package app.purchase.a571xz.com.myandroidframe.event;

public class AuthShortMsgEvent {

    private String shortMsg;

    public String getShortMsg() {
        return shortMsg;
    }

    public void setShortMsg(String shortMsg) {
        this.shortMsg = shortMsg;
    }

    public AuthShortMsgEvent(String shortMsg) {
        this.shortMsg = shortMsg;
    }
}
