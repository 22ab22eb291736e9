/*
 * Exercises the news search screen. An empty search shows a reminder dialog. Each search is saved
 * in a keyword history that SpUtils keeps newest first, joined with "##" and capped at six.
 * Results come in pages, 10 of 16 first, with a footer giving the total. A history entry can be
 * searched again, deleted or cleared, and an offline search shows a retry view that reloads.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.util.SpUtils;

import static app.purchase.a571xz.com.myandroidframe.bussiness.zixun.NewsTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final SellerServer server = Phone.server();
    @Rule
    public final Phone phone = new Phone();

    /**
     * Runs even when an assertion fails, so the offline switch set near the end of the test is
     * always turned back off.
     */
    @After
    public void online() {
        server.setOffline(false);
    }

    /** The results show the first title with the keyword (each search waits for its answer, as a user would). */
    private static boolean shows(SearchInfoActivity search, String keyword) {
        RecyclerView results = search.findViewById(R.id.rl_searchresult_zixunlist);
        // The results list and its rows may not exist yet while a search is on its way, so each
        // step is null-checked and the wait simply keeps polling.
        View first = results == null ? null : results.getChildAt(0);
        return first != null && first.findViewById(R.id.tv_appzixun_title) != null
                && text(first, R.id.tv_appzixun_title).contains(keyword);
    }

    @Test
    public void searchKeepsSixRecentKeywordsAndPagesResults() {
        MainActivity main = NewsTabTest.openNewsTab(phone, server);
        main.findViewById(R.id.tv_information_search).performClick();
        SearchInfoActivity search = (SearchInfoActivity) phone.waitUntil(() -> phone.top() instanceof SearchInfoActivity);
        View searchButton = search.findViewById(R.id.tv_searchinfo_search);
        searchButton.performClick();
        phone.settle();
        DialogFragment tip = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("CommonRemindDialogFragment");
        assertEquals("请输入内容", text(tip.getDialog().getWindow().getDecorView(), R.id.tv_commonremind_title));

        EditText keywords = search.findViewById(R.id.et_searchinfo_keywords);
        for (String keyword : new String[]{"第1期", "第2期", "第3期", "第4期", "第5期", "第6期", "电商"}) {
            keywords.setText(keyword);
            searchButton.performClick();
            phone.waitUntil(() -> shows(search, keyword));
        }
        // Seven searches keep six: 第1期, the oldest, is dropped, and the newest, 电商, comes first.
        assertEquals("电商##第6期##第5期##第4期##第3期##第2期", SpUtils.getString(search, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN"));
        RecyclerView results = search.findViewById(R.id.rl_searchresult_zixunlist);
        phone.waitUntil(() -> results.getAdapter().getItemCount() == 11); // 10 of 16 titles with 电商, and the footer
        NewsTabTest.dragAtEnd(phone, results);
        NewsTabTest.dragAtEnd(phone, results); // again while page 2 is on its way, and page 2 is the last
        // 16 matches plus the footer make 17 rows once the second page is in.
        phone.waitUntil(() -> results.getAdapter().getItemCount() == 17);
        results.scrollToPosition(16);
        phone.settle();
        assertEquals("共16条相关搜索记录", text(results.findViewHolderForAdapterPosition(16).itemView, R.id.tv_commonrecyclerview_footer));

        keywords.setText("");
        phone.settle();
        RecyclerView history = search.findViewById(R.id.rl_searchinfo_resultlist);
        // The history reads 电商, 第6期, 第5期 and so on, so child 2 is 第5期; tapping it fills the field
        // and searches again.
        history.getChildAt(2).performClick();
        phone.waitUntil(() -> shows(search, "第5期"));
        assertEquals("第5期", keywords.getText().toString());
        assertTrue(server.requests("appNewZiXunList").stream().noneMatch(r -> r.get("page").getAsInt() > 2));

        keywords.setText("");
        phone.settle();
        history.getChildAt(1).findViewById(R.id.im_searchviewitem_delete).performClick();
        // Deleting child 1 removes 第6期 and leaves the rest in order, which also shows the earlier
        // tap on 第5期 did not move it to the front.
        assertEquals("电商##第5期##第4期##第3期##第2期", SpUtils.getString(search, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN"));
        search.findViewById(R.id.tv_searchinfo_clearhis).performClick();
        phone.settle();
        // Clearing empties the history list and shows the no-history text instead.
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_searchinfo_nohistext).getVisibility());

        server.setOffline(true);
        keywords.setText("电商");
        searchButton.performClick();
        phone.settle();
        // The retry button here lives inside the search screen's own state layout, not the main
        // screen's.
        View state = search.findViewById(R.id.sl_searchinfo_state), retry = state.findViewById(R.id.click_again);
        phone.waitUntil(retry::isShown);
        server.setOffline(false);
        retry.performClick();
        phone.waitUntil(() -> shows(search, "电商"));
        assertEquals(View.GONE, state.getVisibility());
    }
}
