/*
 * Top level of a push payload: a title plus the nested DataEvent body.
 */
package app.purchase.a571xz.com.myandroidframe.event;

/**
 * 个推透传消息（payload 的 JSON）
 */
public class GTEvent {
    private String title;
    private DataEvent data;

    public String getTitle() {
        return title;
    }

    public DataEvent getData() {
        return data;
    }
}
