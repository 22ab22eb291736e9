/*
 * Builds a news-list request from the caller's arguments and returns the API service's observable
 * for it, unsubscribed.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunListRequest;

import io.reactivex.Observable;

public class ZixunListModelImpl extends BaseModelImpl implements ZixunListContract.ZixunListModelApi {

    @Override
    public Observable loadNewsList(String token, Long categoryId, int pageIndex, int pageSize, String sortField, String sortOrder) {
        // Arguments keep the interface's order: token, categoryId, page index and size, then sort
        // field and sort order, all passed to the request as given.
        AppNewZiXunListRequest request = new AppNewZiXunListRequest(token, categoryId, pageIndex, pageSize, sortField, sortOrder);
        return HttpHelper.getInstance().getApiService().getNewsList(RequestBuilder.getInstance().build(request), null);
    }
}
