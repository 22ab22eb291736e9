package app.purchase.shop.com.myandroidframe.bussiness.messagedetail;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;

import b.a.l_2;

import java.io.UnsupportedEncodingException;

public class MessageDetailContract {
  public interface MessageDetailView extends BaseView{
  }

  public interface MessageDetailModel extends BaseModel {
    /**
     * status is the new state of message msgId; the activity sends 1. Encoding of the request may
     * throw.
     */
    l_2 updateMessageStatus(String token, String msgId, int status) throws UnsupportedEncodingException;
  }
}
