/*
 * Tests the article screen opened from the news tab. Its list has a header row with title, author,
 * time, view count and HTML body, then the first six comments. Voting useful is sent once, and a
 * second vote only shows a toast. Comments and replies published through the "zx_comment" dialog
 * appear under the header. Share targets succeed only for a signed-in, installed platform.
 * openArticle, row and publish are reused by AllCommentsTest.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static app.purchase.a571xz.com.myandroidframe.bussiness.zixun.NewsTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private final SellerServer server = Phone.server();
    @Rule
    public final Phone phone = new Phone();

    /**
     * Clears the WeChat account that the share test sets through a static call, so later tests
     * start without it.
     */
    @After
    public void signOut() {
        UMShareAPI.setSignedInAccount(SHARE_MEDIA.WEIXIN, null);
    }

    /** Opens the newest article (332, with 22 comments) from the news list; waits for its first comments. */
    static ZiXunInfoActivity openArticle(Phone phone, SellerServer server) {
        MainActivity main = NewsTabTest.openNewsTab(phone, server);
        NewsTabTest.newsList(phone, main, 0).getChildAt(0).performClick();
        ZiXunInfoActivity article = (ZiXunInfoActivity) phone.waitUntil(() -> phone.top() instanceof ZiXunInfoActivity);
        RecyclerView rows = article.findViewById(R.id.info_rl);
        // Seven items: the header row plus the first six comments.
        phone.waitUntil(() -> rows.getAdapter().getItemCount() == 7);
        return article;
    }

    /** The row of the comment at adapter position i, scrolled into view. */
    static View row(Phone phone, RecyclerView rows, int i) {
        // Scrolling and settling lays out the row; without it findViewHolderForAdapterPosition can
        // return null and the caller fails with a NullPointerException.
        rows.scrollToPosition(i);
        phone.settle();
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Types into the open comment dialog and publishes. */
    static void publish(Phone phone, FragmentActivity screen, String words) {
        // The dialog must already be showing under the tag "zx_comment", so callers click and
        // settle before calling this.
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("zx_comment");
        ((EditText) dialog.getView().findViewById(R.id.comment_content_et)).setText(words);
        dialog.getView().findViewById(R.id.comment_publish_tv).performClick();
        phone.settle();
    }

    @Test
    public void articleShowsContentAndFirstSixCommentsAndTakesOneVote() {
        ZiXunInfoActivity article = openArticle(phone, server);
        RecyclerView rows = article.findViewById(R.id.info_rl);
        View header = row(phone, rows, 0);
        assertEquals("面料知识：冰丝与天丝（第32期） 档口老板娘 2024-05-20 08:29:00 314", text(header, R.id.zixun_title_tv)
                + " " + text(header, R.id.zixun_name_tv) + " " + text(header, R.id.zixun_time_tv) + " " + text(header, R.id.zixun_view_tv));
        // The header's WebView is filled with loadDataWithBaseURL; data is the HTML it received.
        String page = shadowOf((WebView) header.findViewById(R.id.header_webview)).getLastLoadDataWithBaseURL().data;
        // The page is passed as the failure message so a mismatch prints the HTML; the image path
        // is expected unquoted and prefixed with the server root.
        assertTrue(page, page.contains("<p>面料知识：冰丝与天丝，欢迎留言交流。</p>") && page.contains("<img src=" + server.root() + "img/article_332.jpg>"));
        // The first comment-list request asks for exactly six comments.
        assertEquals(6, server.requests("appNewZiXunCommentList").get(0).get("pageSize").getAsInt());
        assertEquals("李姐", text(row(phone, rows, 1), R.id.name_tv));
        // With 22 comments and only six shown, row 6 shows the link to all comments.
        assertEquals(View.VISIBLE, row(phone, rows, 6).findViewById(R.id.item_info_all_tv).getVisibility());

        article.findViewById(R.id.info_useful_tv).performClick();
        phone.waitUntil(() -> server.requests("appNewZiXunGiveLike").size() == 1);
        // Voting useless and then useful again must send no further request; the only like request
        // recorded is the first, with type "good".
        article.findViewById(R.id.info_useless_tv).performClick();
        article.findViewById(R.id.info_useful_tv).performClick();
        phone.settle();
        assertEquals("您已经点过有用了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("appNewZiXunGiveLike").size());
        assertEquals("good", server.requests("appNewZiXunGiveLike").get(0).get("type").getAsString());
    }

    @Test
    public void commentFromDialogAndReplyFromRowReachTheList() {
        ZiXunInfoActivity article = openArticle(phone, server);
        RecyclerView rows = article.findViewById(R.id.info_rl);
        article.findViewById(R.id.comment_info_tv).performClick();
        phone.settle();
        publish(phone, article, "好文章");
        // Publishing triggers a second comment-list request, which brings the new comment.
        phone.waitUntil(() -> server.requests("appNewZiXunCommentList").size() == 2);
        // New comments appear in row 1, directly under the header.
        phone.waitUntil(() -> "好文章".equals(text(row(phone, rows, 1), R.id.comment_tv)));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("杭州女装档口", text(row(phone, rows, 1), R.id.name_tv));

        row(phone, rows, 2).findViewById(R.id.comment_reply_tv).performClick(); // 李姐's comment 922
        phone.settle();
        Fragment dialog = article.getSupportFragmentManager().findFragmentByTag("zx_comment");
        // Replying sets the hint to the replied author's name before anything is typed.
        assertEquals("回复李姐:", ((EditText) dialog.getView().findViewById(R.id.comment_content_et)).getHint().toString());
        publish(phone, article, "谢谢");
        phone.waitUntil(() -> "谢谢".equals(text(row(phone, rows, 1), R.id.comment_tv)));
        assertEquals("杭州女装档口@李姐", text(row(phone, rows, 1), R.id.name_tv));
        // Request 0 was the plain comment; request 1 is the reply and carries the replied
        // comment's id 922.
        assertEquals(922, server.requests("appNewZiXunAddComment").get(1).get("commentsId").getAsLong());
    }

    @Test
    public void shareGoesToSignedInPlatformsOnly() {
        // Only WeChat has a signed-in account.
        UMShareAPI.setSignedInAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("name", "seller01"));
        ZiXunInfoActivity article = openArticle(phone, server);
        int[] platforms = {R.id.share_moments_tv, R.id.share_weibo_tv, R.id.share_qq_tv};
        // Parallel to platforms: moments share succeeds, while Weibo and QQ report that the app is
        // not installed.
        String[] toasts = {"分享成功", "本机暂未安装应用", "本机暂未安装QQ"};
        for (int i = 0; i < platforms.length; i++) {
            // Picking a platform closes the popup, so each pass opens it again.
            article.findViewById(R.id.info_share_tv).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(platforms[i]).performClick();
            phone.settle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(popup.isShowing());
        }
    }
}
