/*
 * Drives the app's news tab under Robolectric against a SellerServer. It checks that the server's
 * categories become four tabs and that each tab's list shows a page of articles plus a footer row.
 * It also checks that a list loads its next page when dragged past its end, goes back to one page
 * after a pull-down at the top, and that an offline server shows a retry view whose click reloads.
 * ReleaseTest and SearchTest import the static helpers, so any change to their waits or gestures
 * reaches those tests too.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private final SellerServer server = Phone.server();
    @Rule
    public final Phone phone = new Phone();

    /**
     * Runs after each test even when an assertion fails first, so the offline switch set by the
     * network failure test is always turned back off.
     */
    @After
    public void online() {
        server.setOffline(false);
    }

    /** Starts the app logged in as seller01 and taps the news tab. */
    static MainActivity openNewsTab(Phone phone, SellerServer server) {
        Phone.loggedIn(server, "seller01");
        phone.launch();
        MainActivity main = (MainActivity) phone.waitUntil(() -> phone.top() instanceof MainActivity);
        ((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(3).performClick();
        // Lets the tab switch and whatever it posts run before callers look up the news views.
        phone.settle();
        return main;
    }

    /** The list of the news tab's page i, once it shows more than its footer. */
    static RecyclerView newsList(Phone phone, MainActivity main, int i) {
        ViewPager pager = main.findViewById(R.id.information_infocate_vp);
        // The pages come from the server's category answer, so this waits until page i exists
        // before asking the adapter for it.
        phone.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > i);
        View page = ((ZiXunInformationFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i)).getView();
        RecyclerView list = page.findViewById(R.id.rl_information_infolist);
        // A count of 1 is only the footer, so together the two checks wait until at least one
        // article row is in the adapter and laid out as a child.
        phone.waitUntil(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        return list;
    }

    /** The finger moves from y0 to y1 over the view and lifts. */
    static void drag(Phone phone, View view, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        // For drag(phone, list, 300, 100) the finger goes down at y 300, moves to 250, 200, 150
        // and 100 ten milliseconds apart, then lifts at 100 at t + 50; x stays at 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y1, 0));
        phone.settle();
    }

    /** The user scrolls a list to its end and drags on, as one does to see more. */
    static void dragAtEnd(Phone phone, RecyclerView list) {
        // Scrolling first to the last position, the footer, makes the upward drag run past the end
        // instead of just scrolling the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.settle();
        drag(phone, list, 300, 100);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesBecomeTabsWithListsThatPageAndRefresh() {
        MainActivity main = openNewsTab(phone, server);
        TabLayout tabs = main.findViewById(R.id.tab_information_infocate);
        phone.waitUntil(() -> tabs.getTabCount() == 4);
        String[] titles = {"全部", "网站公告", "电商经验", "行业资讯"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView(), R.id.zixun_name_tv));
        }

        RecyclerView all = newsList(phone, main, 0);
        assertEquals(31, all.getAdapter().getItemCount()); // a page of 30 and the footer
        View first = all.getChildAt(0);
        assertEquals("面料知识：冰丝与天丝（第32期）", text(first, R.id.tv_appzixun_title));
        assertEquals("电商经验", text(first, R.id.app_zixun_type_tv));
        assertEquals("2024-05-20 08:29:00", text(first, R.id.tv_appzixun_creattime));
        assertEquals("313 22 1", text(first, R.id.info_view_tv) + " " + text(first, R.id.info_comment_tv)
                + " " + text(first, R.id.info_give_like_tv));

        dragAtEnd(phone, all);
        dragAtEnd(phone, all); // again while page 2 is on its way, and page 2 is the last
        // Page 2 adds two articles to the 30, giving 33 rows with the footer.
        phone.waitUntil(() -> all.getAdapter().getItemCount() == 33);
        List<JsonObject> asked = server.requests("appNewZiXunList");
        assertEquals(2, asked.get(asked.size() - 1).get("page").getAsInt());

        all.scrollToPosition(0);
        phone.settle();
        // The downward drag goes to the list's parent at the top; the count falling back to 31
        // shows the list was reloaded from its first page only.
        drag(phone, (View) all.getParent(), 100, 500); // pull down at the top
        phone.waitUntil(() -> all.getAdapter().getItemCount() == 31);

        tabs.getTabAt(3).select();
        RecyclerView industry = newsList(phone, main, 3);
        assertEquals(13, industry.getAdapter().getItemCount());
        // In a single category's list the type label is hidden, unlike the first row of the
        // all-categories list checked above.
        assertEquals(View.GONE, industry.getChildAt(0).findViewById(R.id.app_zixun_type_tv).getVisibility());
        // No list request in this whole test asked beyond page 2, so the second drag at the end
        // did not page past the last page.
        assertTrue(server.requests("appNewZiXunList").stream().noneMatch(r -> r.get("page").getAsInt() > 2));
    }

    @Test
    public void networkFailureShowsRetryViewAndRetryLoads() {
        // Going offline before the tab opens makes the first category request fail, so the state
        // layout shows its retry view.
        server.setOffline(true);
        MainActivity main = openNewsTab(phone, server);
        View retry = main.findViewById(R.id.state_layout).findViewById(R.id.click_again);
        phone.waitUntil(retry::isShown);

        server.setOffline(false);
        retry.performClick();
        TabLayout tabs = main.findViewById(R.id.tab_information_infocate);
        phone.waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals(View.GONE, main.findViewById(R.id.state_layout).getVisibility());
        assertEquals(31, newsList(phone, main, 0).getAdapter().getItemCount());
    }
}
