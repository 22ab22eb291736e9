/*
 * A seller message with id, title, text, status, goods number, time and order payment. It is
 * Serializable, so it can travel whole in an Intent extra or Bundle. Only msgId, title and msg
 * have setters; the other fields can only be read.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import java.io.Serializable;

/**
 * 卖家消息
 */
public class SellerMsg implements Serializable {
    private String msgId;
    private String title;
    private String msg;
    private int msgStatus;
    private String goodsNo;
    private String msgTime;
    private String orderPay;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getOrderPay() {
        return orderPay;
    }
}
