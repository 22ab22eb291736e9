/*
 * Declares the news-list screen's model, which returns an observable for one sorted page of a
 * category, and its view, which shows the list, loading and refresh states, messages and the error
 * page.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.NewZiXunInfo;

import io.reactivex.Observable;

import java.util.List;

public class ZixunListContract {
    public interface ZixunListModelApi extends BaseModel {
        Observable loadNewsList(String token, Long categoryId, int pageIndex, int pageSize, String sortField, String sortOrder);
    }

    public interface ZixunListView extends BaseView {
        void showNewsList(List<NewZiXunInfo> list);

        //开始加载
        void showLoading();

        //结束刷新
        void hideRefresh();

        /**
         * The presenter passes either a server error text or a throwable's message here.
         */
        void showMessage(String message);

        //true 显示网络错误页（可重新加载）
        void showLoadingState(boolean show);
    }
}
