/*
 * Fetches one page of news for the list view and maps the response to view calls. showLoading runs
 * before the request, and then the outcome leads to the list, a logout, a message or the error
 * page. The subscription is bound to the fragment's DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunListResponse;

import io.reactivex.Observable;

public class ZixunListPresenter extends BasePresenter<ZixunListContract.ZixunListModelApi, ZixunListContract.ZixunListView> {
    public ZixunListPresenter(ZixunListContract.ZixunListView view) {
        super(view);
        this.model = new ZixunListModelImpl();
    }

    public void loadNewsList(String token, Long categoryId, int pageIndex, int pageSize, String sortField, String sortOrder) {
        view.showLoading();
        Observable observable = model.loadNewsList(token, categoryId, pageIndex, pageSize, sortField, sortOrder);
        HttpHelper.getInstance().subscribe(observable, new ResponseObserver<AppNewZiXunListResponse>() {
            @Override
            public void onSuccess(AppNewZiXunListResponse submitResponse) {
                // Every server response, whether it succeeded or not, first hides the
                // network-error page.
                view.showLoadingState(false);
                if (submitResponse.isSuccess()) {
                    view.showNewsList(submitResponse.getZiXunInfos());
                }else{
                    // An error text equal to the logintimeout string resource logs the user out
                    // through LoginHelper and shows no message.
                    if(submitResponse.getException()!=null && submitResponse.getException().getErrMsg()!=null && submitResponse.getException().getErrMsg().equals(context.getString(R.string.logintimeout))) {
                        LoginHelper.logout(context);
                    }else if(submitResponse.getException()!=null && submitResponse.getException().getErrMsg()!=null && !submitResponse.getException().getErrMsg().equals("")){
                        view.showMessage(submitResponse.getException().getErrMsg());
                    }
                }
            }


            @Override
            public void onFailure(Throwable throwable) {
                // A throwable without a message skips the message but still ends refresh and shows
                // the error page.
                view.hideRefresh();
                if(throwable!=null && throwable.getMessage()!=null) {
                    view.showMessage(throwable.getMessage());
                }
                view.showLoadingState(true);
            }

            @Override
            public void onFinish() {
                // This is the one callback here that checks view for null before using it.
                if(view!=null) {
                    view.hideRefresh();
                }
            }

        }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
    }
}
