/*
 * Builds each request of the detail screen's model. Every method packs its arguments into a
 * request object, passes it through the RequestBuilder singleton's build, and calls the matching
 * API service method on the HttpHelper singleton with null as the second argument. The returned
 * Observable is not subscribed here; ZiXunPresenter subscribes to it.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.presenter;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunAddCommentRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunCommentListRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunGiveLikeRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunInfoRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class ZiXunModelImpl extends BaseModelImpl implements ZiXunContract.ZiXunModel {




    @Override
    public Observable getArticleInfo(String token, long id) {
        // Argument order differs between the request constructors: (id, token) here, (id, pageNum,
        // pageSize, token) for comments, (token, id, articleType) for likes and (token, parentId,
        // articleId, content) for new comments.
        return HttpHelper.getInstance().getApiService().getNewsInfo(RequestBuilder.getInstance().build(new AppNewZiXunInfoRequest(id, token)), null);
    }

    @Override
    public Observable getCommentList(String token, int pageNum, int pageSize, long id) {
        return HttpHelper.getInstance().getApiService().getNewsComments(RequestBuilder.getInstance().build(new AppNewZiXunCommentListRequest(id, pageNum, pageSize, token)), null);
    }

    @Override
    public Observable giveLike(String token, long id, String articleType) {
        return HttpHelper.getInstance().getApiService().likeNews(RequestBuilder.getInstance().build(new AppNewZiXunGiveLikeRequest(token, id, articleType)), null);
    }

    @Override
    public Observable addComment(String token, long articleId, Long parentId, String content) {
        // articleId is boxed for the constructor, and parentId is passed on unchanged, null
        // included.
        return HttpHelper.getInstance().getApiService().addNewsComment(RequestBuilder.getInstance().build(new AppNewZiXunAddCommentRequest(token, parentId, Long.valueOf(articleId), content)), null);
    }
}
