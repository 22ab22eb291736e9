/*
 * Body of a push message: the message text and its id, with getters only.
 */
package app.purchase.a571xz.com.myandroidframe.event;

import java.io.Serializable;

/**
 * 推送消息的内容
 */
public class DataEvent implements Serializable {
    private String msgStr;
    private String msgId;

    public String getMsgStr() {
        return msgStr;
    }

    public String getMsgId() {
        return msgId;
    }
}
