/*
 * Connects the message-detail view to its model for marking a message read. The constructor
 * creates the model, and updateMessageStatus signals loading, subscribes to the model's Observable
 * through the shared HTTP helper, and reports the outcome back to the view. The subscription is
 * tied to the view's DESTROY lifecycle event.
 */
package app.purchase.shop.com.myandroidframe.bussiness.messagedetail;

import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMsgUpdateResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;

import java.io.UnsupportedEncodingException;

public class MessageDetailPresenter
        extends BasePresenter<MessageDetailContract.MessageDetailModel, MessageDetailContract.MessageDetailView> {

    public MessageDetailPresenter(MessageDetailContract.MessageDetailView view) {
        super(view);
        // The model is fixed to the network implementation here, so no other model can be supplied
        // from outside.
        this.model = new MessageDetailModelImpl();
    }

    public void updateMessageStatus(String token, String msgId, int status) throws UnsupportedEncodingException {
        // Called before the request is built, so if encoding throws, onDataLoading has fired but
        // no completion callback will follow.
        view.onDataLoading();
        HttpHelper.getInstance().subscribe(model.updateMessageStatus(token, msgId, status), new ResponseObserver<SellerMsgUpdateResponse>() {
            @Override
            public void onSuccess(SellerMsgUpdateResponse result) {
                // The response body is not inspected; a successful call only turns loading off.
                view.setLoading(false);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure without a message shows no toast, but loading is still turned off.
                if (e != null && e.getMessage() != null) {
                    view.showToast(e.getMessage());
                }
                view.setLoading(false);
            }

            @Override
            public void onFinish() {
                // Signals the end of the request after either outcome, separately from the
                // setLoading(false) calls above.
                view.onDataLoaded();
            }
        }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }
}
