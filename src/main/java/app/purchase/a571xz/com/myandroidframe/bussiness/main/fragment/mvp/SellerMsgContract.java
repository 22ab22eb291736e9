/*
 * Declares the view and model interfaces that the seller message screen shares. The model returns
 * raw Observables for loading a page of messages and for updating messages. The view receives
 * results, progress, error and network-page signals from a presenter.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.mvp;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SellerMsgContract {
    /**
     * hasNext and refresh arrive exactly as the presenter received them.
     */
    public interface SellerMsgView extends BaseView {
        //获取信息成功，展示
        void showSellerMsgs(List<SellerMsg> sellerMsgs, int hasNext, boolean refresh);
        //消息更新成功
        void onMsgUpdated();
        //隐藏进度条
        void hideProgress();
        //提示错误信息
        void showErrorDialog(String message);
        //显示/隐藏网络错误页
        void showStateLayout(boolean show);
    }

    /**
     * Both methods return an untyped Observable, so the response type is fixed only by the
     * presenter's observer. updateSellerMsg declares UnsupportedEncodingException, which callers
     * must handle.
     */
    public interface SellerMsgModel extends BaseModel {
        //获取消息列表
        Observable loadSellerMsgs(String token, int current, int pageSize);
        //更新消息
        Observable updateSellerMsg(String token,String msgIds, int updateType) throws UnsupportedEncodingException;
    }
}
