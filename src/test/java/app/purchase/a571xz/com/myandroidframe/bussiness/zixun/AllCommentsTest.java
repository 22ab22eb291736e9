/*
 * Tests the all-comments screen opened from an article's row 6. The first page shows 20 comments.
 * Dragging at the end twice, the second time while page 2 is loading, must add only the remaining
 * 2. A reply published from row 0 then appears at the top as the 23rd item. A pull-down refresh
 * goes back to the first 20. No comment-list request may ask for a page above 2.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static app.purchase.a571xz.com.myandroidframe.bussiness.zixun.ArticleTest.row;
import static app.purchase.a571xz.com.myandroidframe.bussiness.zixun.NewsTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AllCommentsTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void allCommentsPageRefreshAndTakeReplies() {
        SellerServer server = Phone.server();
        ZiXunInfoActivity article = ArticleTest.openArticle(phone, server);
        // Row 6 is the last of the article's seven rows and holds the link to all comments.
        row(phone, article.findViewById(R.id.info_rl), 6).findViewById(R.id.item_info_all_tv).performClick();
        InfoCommentListActivity all = (InfoCommentListActivity) phone.waitUntil(() -> phone.top() instanceof InfoCommentListActivity);
        RecyclerView rows = all.findViewById(R.id.comment_rl);
        // The article has 22 comments; the first page shows 20 of them.
        phone.waitUntil(() -> rows.getAdapter().getItemCount() == 20);

        NewsTabTest.dragAtEnd(phone, rows);
        NewsTabTest.dragAtEnd(phone, rows); // again while page 2 is on its way
        // 20 + 2 = 22, so a duplicate page 2 from the second drag would make this wait time out.
        phone.waitUntil(() -> rows.getAdapter().getItemCount() == 22);
        assertEquals("小王", text(row(phone, rows, 21), R.id.name_tv)); // the oldest comment

        // Replying to the comment in row 0 opens the comment dialog for publish().
        row(phone, rows, 0).findViewById(R.id.comment_reply_tv).performClick();
        phone.settle();
        ArticleTest.publish(phone, all, "同意");
        phone.waitUntil(() -> rows.getAdapter().getItemCount() == 23);
        // A reply is shown with the seller's nickname followed by "@" and the name of the
        // comment's author.
        assertEquals("杭州女装档口@李姐 同意", text(row(phone, rows, 0), R.id.name_tv) + " " + text(row(phone, rows, 0), R.id.comment_tv));

        NewsTabTest.drag(phone, (View) rows.getParent(), 100, 500); // pull down at the top
        phone.waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        // Even after two drags and a refresh, no request asked for page 3 or later.
        assertTrue(server.requests("appNewZiXunCommentList").stream().noneMatch(r -> r.get("page").getAsInt() > 2));
    }
}
