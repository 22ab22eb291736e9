package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.comment;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;

import b.a.l_2;

import java.util.ArrayList;

/**
 * Groups the model and view interfaces that CommentPresenter wires together for one news item's
 * comments.
 */
public class CommentContract {
    public interface CommentModelApi extends BaseModel {
        l_2 loadComments(String token, long newsId, int pageIndex, int pageSize);
        /**
         * parentId is boxed and may be null, unlike newsId.
         */
        l_2 addComment(String token, long newsId, Long parentId, String content);
    }

    public interface CommentView extends BaseView {
        void showComments(ArrayList<ZixunComment> list);
    }
}
