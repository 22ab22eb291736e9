/*
 * Event carrying one int status for a share result, fixed when constructed.
 */
package app.purchase.a571xz.com.myandroidframe.event;

/**
 * 分享的结果状态
 */
public class WenXinMessageStatusEvent {
    private int status;

    public WenXinMessageStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
