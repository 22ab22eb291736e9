/*
 * Declares the comment screen's model, which returns observables for loading a comment page and
 * posting a comment, and its view, which takes the list and the loading and error-page signals.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.comment;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CommentContract {
    public interface CommentModelApi extends BaseModel {
        Observable loadComments(String token, long newsId, int pageIndex, int pageSize);
        /**
         * parentId is a boxed Long and is passed unchanged into the add request.
         */
        Observable addComment(String token, long newsId, Long parentId, String content);
    }

    public interface CommentView extends BaseView {
        void showComments(ArrayList<ZixunComment> list);

        //结束加载与刷新
        void finishLoading();

        //true 显示网络错误页（可重新加载）
        void setLoadingState(boolean needReload);
    }
}
