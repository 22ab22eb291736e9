/*
 * Declares the pair of interfaces the message-detail presenter sits between: the view callbacks it
 * drives and the model that updates a message's status.
 */
package app.purchase.shop.com.myandroidframe.bussiness.messagedetail;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;

public class MessageDetailContract {
  public interface MessageDetailView extends BaseView{
    void onDataLoading();

    void onDataLoaded();

    void showToast(String msg);

    void setLoading(boolean on);
  }

  public interface MessageDetailModel extends BaseModel {
    /**
     * May throw while the request is encoded, before any network call is made.
     */
    Observable updateMessageStatus(String token, String msgId, int status) throws UnsupportedEncodingException;
  }
}
