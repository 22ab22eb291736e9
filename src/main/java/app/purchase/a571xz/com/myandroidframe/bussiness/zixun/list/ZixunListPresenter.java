package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunListResponse;

import b.a.l_2;

public class ZixunListPresenter extends BasePresenter<ZixunListContract.ZixunListModelApi, ZixunListContract.ZixunListView> {
    public ZixunListPresenter(ZixunListContract.ZixunListView view) {
        super(view);
        this.model = new ZixunListModelImpl();
    }

    public void loadNewsList(String token, Long categoryId, int pageIndex, int pageSize, String sortField, String sortOrder) {
        view.showLoading();
        l_2 observable = model.loadNewsList(token, categoryId, pageIndex, pageSize, sortField, sortOrder);
        HttpHelper.getInstance().subscribe(observable, new ResponseObserver<AppNewZiXunListResponse>() {
            @Override
            public void onSuccess(AppNewZiXunListResponse submitResponse) {
                // Refreshing stops on any reply, whether or not it is marked success.
                view.setRefreshing(false);
                if (submitResponse.isSuccess()) {
                    view.showNewsList(submitResponse.getZiXunInfos());
                }else{
                    // An error message equal to the logintimeout string logs the user out instead
                    // of being shown. The null checks cover a missing exception or message.
                    if(submitResponse.getException()!=null && submitResponse.getException().getErrMsg()!=null && submitResponse.getException().getErrMsg().equals(context.getString(R.string.logintimeout))) {
                        LoginHelper.logout(context);
                    }else if(submitResponse.getException()!=null && submitResponse.getException().getErrMsg()!=null && !submitResponse.getException().getErrMsg().equals("")){
                        view.showError(submitResponse.getException().getErrMsg());
                    }
                }
            }


            @Override
            public void onFailure(Throwable throwable) {
                view.hideLoading();
                // A failure with no message hides loading but shows no error text.
                if(throwable!=null && throwable.getMessage()!=null) {
                    view.showError(throwable.getMessage());
                }
                view.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                // This is the only callback that checks the view for null first.
                if(view!=null) {
                    view.hideLoading();
                }
            }

        }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.a.c_2.DESTROY));
    }
}
