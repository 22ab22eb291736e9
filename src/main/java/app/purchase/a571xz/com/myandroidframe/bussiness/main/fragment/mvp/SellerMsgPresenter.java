/*
 * Drives the seller message screen by asking the model for an Observable, subscribing to it
 * through HttpHelper with a ResponseObserver, and mapping the outcome onto view calls. Both
 * methods hide progress and the network-error page on any server reply, and show that page on a
 * transport failure. They differ in what a failed reply does. The model is created once in the
 * constructor, and subscriptions are bound to the fragment's DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.mvp;

import android.content.Context;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMsgListResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerMsgUpdateResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.UnsupportedEncodingException;

public class SellerMsgPresenter extends BasePresenter<SellerMsgContract.SellerMsgModel, SellerMsgContract.SellerMsgView> {
    public SellerMsgPresenter(SellerMsgContract.SellerMsgView view) {
        super(view);
        // The model is always the concrete SellerMsgModelImpl, and the view is handed to the base
        // class.
        model = new SellerMsgModelImpl();
    }

    /**
     * Loads one page of messages. refresh is captured as final and handed back to showSellerMsgs
     * unchanged.
     */
    public void fetchSellerMsgs(final Context context, String token, int current, int pageSize, final boolean refresh) {
        // This method never shows progress itself; it only hides it once a reply or failure
        // arrives. context is final so the observer can compare error text with the logintimeout
        // string and pass it to LoginHelper.logout.
        HttpHelper.getInstance().subscribe(model.loadSellerMsgs(token, current, pageSize), new ResponseObserver<SellerMsgListResponse>() {
            @Override
            public void onSuccess(SellerMsgListResponse value) {
                view.hideProgress();
                view.showStateLayout(false);
                // A failed reply takes at most one branch. A message equal to the logintimeout
                // string logs out with no dialog, any other non-empty message opens a dialog, and
                // a null or empty message shows nothing.
                if (value.isSuccess()) {
                    view.showSellerMsgs(value.getSellerMsgs(), value.getHasNext(), refresh);
                } else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && value.getException().getErrMsg().equals(context.getString(R.string.logintimeout))) {
                    LoginHelper.logout(context);
                } else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && !value.getException().getErrMsg().equals("")) {
                    view.showErrorDialog(value.getException().getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.hideProgress();
                // A Throwable with a null message gets no dialog, but the network-error page is
                // still shown after this check.
                if (t != null
                        && t.getMessage() != null) {
                    view.showErrorDialog(t.getMessage());
                }
                view.showStateLayout(true);
            }

            // Nothing runs on finish, so hiding progress is left to onSuccess and onFailure.
            @Override
            public void onFinish() {

            }
        }, LifecycleUtils.bindUntilEvent(view, FragmentEvent.DESTROY));
    }


    /**
     * Unlike the list fetch, a timeout message here is shown as plain text rather than logging out.
     */
    public void updateSellerMsg(String token, String msgIds, int updateType) throws UnsupportedEncodingException {
        HttpHelper.getInstance().subscribe(model.updateSellerMsg(token, msgIds, updateType), new ResponseObserver<SellerMsgUpdateResponse>() {
            @Override
            public void onSuccess(SellerMsgUpdateResponse value) {
                view.hideProgress();
                view.showStateLayout(false);
                // Success only signals onMsgUpdated; no refreshed list is delivered to the view
                // here.
                if (value.isSuccess()) {
                    view.onMsgUpdated();
                } else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && !value.getException().getErrMsg().equals("")) {
                    view.showErrorDialog(value.getException().getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.hideProgress();
                if (t != null
                        && t.getMessage() != null) {
                    view.showErrorDialog(t.getMessage());
                }
                view.showStateLayout(true);
            }

            @Override
            public void onFinish() {

            }
        }, LifecycleUtils.bindUntilEvent(view, FragmentEvent.DESTROY));
    }
}
