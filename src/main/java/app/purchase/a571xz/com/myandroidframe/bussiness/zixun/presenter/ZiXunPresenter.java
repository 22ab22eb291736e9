/*
 * Drives the article detail screen. Each method subscribes a model Observable through HttpHelper
 * with a ResponseObserver, bound to the view until the activity's DESTROY event. Article info
 * either fills the view or switches it to the reloadable network error page. A new comment shows
 * the loading dialog first and, on success, reloads the article info. Failures of the comment list
 * and of likes are ignored.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.presenter;

import android.view.View;

import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunAddCommentResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCommentListResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunGiveLikeResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunInfoResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;

public class ZiXunPresenter extends BasePresenter<ZiXunContract.ZiXunModel, ZiXunContract.ZiXunView> {
    public ZiXunPresenter(ZiXunContract.ZiXunView view) {
        super(view);
        // The base class receives only the view, and the model is attached here.
        this.model = new ZiXunModelImpl();
    }


    public void loadArticleInfo(long id, String token) {
        HttpHelper.getInstance().subscribe(model.getArticleInfo(token, id),
                new ResponseObserver<AppNewZiXunInfoResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunInfoResponse result) {
                        // Hides the error page before the article content is shown.
                        view.showLoadingState(false);
                        view.showArticleInfo(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A message dialog appears only when the error carries a message, but the
                        // error page is shown in every failure case.
                        if (e != null && e.getMessage() != null) {
                            view.showDialogMessage(e.getMessage());
                        }
                        view.showLoadingState(true);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        view.dismissLoadingDialog();
                    }
                }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }

    public void loadCommentList(String token, int pageNum, int pageSize, long id) {
        HttpHelper.getInstance().subscribe(model.getCommentList(token, pageNum, pageSize, id),
                new ResponseObserver<AppNewZiXunCommentListResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunCommentListResponse result) {
                        // Hands the comment list to the view as is. Paging and merging are left to
                        // the view.
                        view.showCommentList(result.getCommentList());
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }

    public void giveLike(String token, long id, String articleType) {
        HttpHelper.getInstance().subscribe(model.giveLike(token, id, articleType),
                new ResponseObserver<AppNewZiXunGiveLikeResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunGiveLikeResponse result) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }

    //添加评论（回复帖子或者评论）
    public void addComment(String token, long articleId, Long parentId, String content) {
        // Shown before subscribing, so the dismiss calls in the callbacks below close it.
        view.showLoadingDialog();
        HttpHelper.getInstance().subscribe(model.addComment(token, articleId, parentId, content),
                new ResponseObserver<AppNewZiXunAddCommentResponse>() {
                    @Override
                    public void onSuccess(AppNewZiXunAddCommentResponse result) {
                        // The add-one text is hidden and its animation cleared for every response,
                        // successful or not.
                        view.getAddOneTextView().setVisibility(View.GONE);
                        view.getAddOneTextView().setAnimation(null);
                        // Only a successful result shows the toast, reports success to the view
                        // and reloads the article with the same id and token.
                        if (result.isSuccess()) {
                            ToastUtils.showShort("评论成功");
                            view.showAddCommentResult(true);
                            //重新加载文章详情
                            loadArticleInfo(articleId, token);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Closes the loading dialog and shows the error text in a message dialog.
                        view.dismissLoadingDialog();
                        view.showDialogMessage(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        view.dismissLoadingDialog();
                    }
                }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }

}
