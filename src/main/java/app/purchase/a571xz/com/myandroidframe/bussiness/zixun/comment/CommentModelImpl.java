/*
 * Turns each comment call into a request object, builds it through RequestBuilder, and returns the
 * API service's observable without subscribing; the presenter does the subscribing.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.comment;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunAddCommentRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunCommentListRequest;

import io.reactivex.Observable;

public class CommentModelImpl extends BaseModelImpl implements CommentContract.CommentModelApi {
    @Override
    public Observable loadComments(String token, long newsId, int pageIndex, int pageSize) {
        // The list request takes token last, after newsId, pageIndex and pageSize, so its argument
        // order differs from this method's.
        AppNewZiXunCommentListRequest req = new AppNewZiXunCommentListRequest(newsId, pageIndex, pageSize, token);
        return HttpHelper.getInstance().getApiService().getNewsComments(RequestBuilder.getInstance().build(req), null);
    }

    @Override
    public Observable addComment(String token, long newsId, Long parentId, String content) {
        // The add request takes token first and newsId third, boxed as a Long, which is unlike the
        // list request's order.
        AppNewZiXunAddCommentRequest req = new AppNewZiXunAddCommentRequest(token, parentId, Long.valueOf(newsId), content);
        return HttpHelper.getInstance().getApiService().addNewsComment(RequestBuilder.getInstance().build(req), null);
    }
}
