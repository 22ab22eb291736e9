/*
 * Loads news categories for the view. fetchZixunCategories shows loading, subscribes to the
 * model's Observable through HttpHelper, and routes the reply to the view. Unlike the seller
 * message and order presenters, this one hides progress in onFinish rather than in the success and
 * failure callbacks. The subscription is bound to the fragment's DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.news;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCatResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;

import com.trello.rxlifecycle2.android.FragmentEvent;

public class NewsCategoryPresenter extends BasePresenter<NewsCategoryContract.NewsCategoryModel,NewsCategoryContract.NewsCategoryView> {
    public NewsCategoryPresenter(NewsCategoryContract.NewsCategoryView view) {
        super(view);
        model = new NewsCategoryModelImpl();
    }

    public void fetchZixunCategories(String token, String webSite){
        //显示进度
        view.showLoading();
        HttpHelper.getInstance().subscribe(model.loadZixunCategories(token,webSite), new ResponseObserver<AppNewZiXunCatResponse>() {
            @Override
            public void onSuccess(AppNewZiXunCatResponse value) {
                // Any server reply, successful or not, hides the network-error page.
                view.showLoadingState(false);
                // context is not a method parameter here; it comes from the inherited scope. A
                // timeout message logs out without being shown, and a null or empty message is
                // dropped.
                if (value.isSuccess()){
                    view.showZixunCategories(value.getZixunCategorys());
                }
                else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && value.getException().getErrMsg().equals(context.getString(R.string.logintimeout))) {
                    LoginHelper.logout(context);
                }

                else if (value.getException() != null
                        && value.getException().getErrMsg() != null
                        && !value.getException().getErrMsg().equals("")){
                    view.showMessage(value.getException().getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                //错误信息反馈，显示
                if (t != null
                        && t.getMessage() != null){
                    view.showMessage(t.getMessage());
                }
                // The error page is shown even when t or its message is null.
                view.showLoadingState(true);
            }

            @Override
            public void onFinish() {
                //结束刷新,隐藏进度条
                if (view != null){
                    view.hideLoading();
                }
            }
        }, LifecycleUtils.bindUntilEvent(view, FragmentEvent.DESTROY));
    }
}
