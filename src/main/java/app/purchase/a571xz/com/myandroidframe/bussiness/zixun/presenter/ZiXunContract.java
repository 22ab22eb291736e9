/*
 * Declares the two halves of the article detail screen. The model makes four network calls, for
 * article info, a comment page, a like and a new comment. The view receives the results and
 * controls the loading dialog, the messages and the error page.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.presenter;

import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunInfoResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ZiXunContract {
    public interface ZiXunModel extends BaseModel {
        /**
         * Each call returns a raw Observable; the presenter supplies the response type through its
         * ResponseObserver.
         */
        Observable getArticleInfo(String token, long id);

        Observable getCommentList(String token, int pageNum, int pageSize, long id);

        Observable giveLike(String token, long id, String articleType);

        /**
         * parentId is boxed, so it can be null.
         */
        Observable addComment(String token, long articleId, Long parentId, String content);
    }

    public interface ZiXunView extends BaseView {

        void showArticleInfo(AppNewZiXunInfoResponse result);

        void showCommentList(ArrayList<ZixunComment> list);

        void showAddCommentResult(boolean isSuccess);

        /**
         * The presenter hides this TextView and clears its animation once an add-comment response
         * arrives.
         */
        TextView getAddOneTextView();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showDialogMessage(String message);

        //true 显示网络错误页（可重新加载）
        void showLoadingState(boolean loadFailure);
    }
}
