/*
 * Builds the news category request through RequestBuilder and returns the API service's Observable
 * without subscribing to it, passing null as the second argument of the call.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.news;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunCatRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class NewsCategoryModelImpl extends BaseModelImpl implements NewsCategoryContract.NewsCategoryModel {
    @Override
    public Observable loadZixunCategories(String token, String webSite) {
        // token and webSite go into AppNewZiXunCatRequest unchanged. Nothing here checks either one
        // for null.
        return HttpHelper.getInstance().getApiService().getNewsCategories(RequestBuilder.getInstance().build(
                new AppNewZiXunCatRequest(token, webSite)
        ), null);
    }
}
