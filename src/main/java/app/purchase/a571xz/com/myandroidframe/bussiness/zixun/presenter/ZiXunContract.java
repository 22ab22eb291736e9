package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.presenter;

import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunInfoResponse;

import b.a.l_2;

import java.util.ArrayList;

/**
 * Contract for the article detail screen. Model methods return request streams, and the presenter
 * subscribes and pushes results to the view.
 */
public class ZiXunContract {
    public interface ZiXunModel extends BaseModel {
        l_2 getArticleInfo(String token, long id);

        l_2 getCommentList(String token, int pageNum, int pageSize, long id);

        l_2 giveLike(String token, long id, String articleType);

        /**
         * articleId is a primitive, but parentId is a boxed Long and may be null.
         */
        l_2 addComment(String token, long articleId, Long parentId, String content);
    }

    public interface ZiXunView extends BaseView {

        void showArticleInfo(AppNewZiXunInfoResponse result);

        void showCommentList(ArrayList<ZixunComment> list);

        void showAddCommentResult(boolean isSuccess);

        /**
         * The presenter hides this TextView and clears its animation whenever an addComment
         * response arrives.
         */
        TextView getOldPassword();
    }
}
