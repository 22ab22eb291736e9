/*
 * Loads and posts comments for one news item. Each public method gets an observable from
 * CommentModelImpl, subscribes it through HttpHelper with a ResponseObserver, and turns the
 * callbacks into view calls. A successful post chains into a fresh load of the first page, so the
 * list shown after posting comes from loadComments' own callbacks.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.comment;

import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunAddCommentResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCommentListResponse;

import io.reactivex.Observable;

public class CommentPresenter extends BasePresenter<CommentContract.CommentModelApi, CommentContract.CommentView> {

    public CommentPresenter(CommentContract.CommentView view) {
        super(view);
        this.model = new CommentModelImpl();
    }

    public void loadComments(long newsId, int pageIndex, int pageSize, String token) {
        // Parameters arrive as newsId, pageIndex, pageSize, token and are reordered here into the
        // model's token-first order.
        Observable observable = model.loadComments(token, newsId, pageIndex, pageSize);
        HttpHelper.getInstance().subscribe(observable, new ResponseObserver<AppNewZiXunCommentListResponse>() {
            @Override
            public void onSuccess(AppNewZiXunCommentListResponse submitResponse) {
                // The comment list goes to the view as the response returns it, with no isSuccess
                // check, unlike addComment.
                view.showComments(submitResponse.getCommentList());

            }

            @Override
            public void onFailure(Throwable e) {
                view.finishLoading();
                // Loading is ended before the view is asked for its reloadable error state.
                view.setLoadingState(true);
            }

            @Override
            public void onFinish() {
                view.finishLoading();
            }

        }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }


    public void addComment(String token, long newsId, Long parentId, String content) {
        Observable observable = model.addComment(token, newsId, parentId, content);
        // As in loadComments, the request is bound to the activity's DESTROY event through
        // LifecycleUtils, while the list presenter binds to the fragment's.
        HttpHelper.getInstance().subscribe(observable, new ResponseObserver<AppNewZiXunAddCommentResponse>() {
            @Override
            public void onSuccess(AppNewZiXunAddCommentResponse submitResponse) {
                // Only a response marked success gives a toast and a reload of page 1 with 30
                // items. Any other response shows nothing here.
                if (submitResponse.isSuccess()) {
                    ToastUtils.showShort("评论成功");
                    // reload the first page of comments
                    loadComments(newsId, 1, 30, token);
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // A failed post shows the same reloadable error state as a failed load.
                view.finishLoading();
                view.setLoadingState(true);
            }

            @Override
            public void onFinish() {
                view.finishLoading();
            }

        }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }
}
