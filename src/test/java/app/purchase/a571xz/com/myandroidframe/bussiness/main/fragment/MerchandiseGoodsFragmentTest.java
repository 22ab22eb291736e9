/*
 * Exercises the goods-to-ship tab against the fake server. It covers paging of the
 * distributionOrder list, folding and unfolding each item's SKU rows, reloads on tab return and on
 * pull-to-refresh, search by goods number, and logout after an expired token. openGoodsTab must
 * run first in each test, since it sets main, goods and list. lastRequest reads the newest
 * distributionOrder body to see which page and page size the fragment asked for. The shown,
 * scrollToEnd and dialogText helpers come from MyOrderFragmentTest.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.search.SearchViewActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragmentTest.dialogText;
import static app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragmentTest.scrollToEnd;
import static app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchandiseGoodsFragmentTest {
    @Rule
    public final Phone phone = new Phone();
    private final SellerServer server = Phone.server();
    /**
     * These three fields are set by openGoodsTab and stay null until it runs.
     */
    private FragmentActivity main;
    private MerchandiseGoodsFragment goods;
    private RecyclerView list;

    /** Launches logged in as seller01 (30 goods to ship) and taps the goods tab. */
    private void openGoodsTab() {
        Phone.loggedIn(server, "seller01");
        main = (FragmentActivity) phone.launch();
        ((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(1).performClick();
        phone.settle();
        goods = shown(main, MerchandiseGoodsFragment.class);
        list = goods.getView().findViewById(R.id.rv_merchandisegoods_list);
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 21);      // 20 goods and the footer
    }

    private JsonObject lastRequest() {
        List<JsonObject> requests = server.requests("distributionOrder");
        // Throws IndexOutOfBoundsException if no distributionOrder request has been made yet, so
        // it is only called after the first page has loaded.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void goodsShowTwoSkusPageRefreshAndSearchByGoodsNumber() {
        openGoodsTab();
        assertEquals(20, lastRequest().get("pageSize").getAsInt());
        View first = list.getChildAt(0);                                    // XZ-1001: 5 colour/size rows
        assertEquals("货号:XZ-1001", ((TextView) first.findViewById(R.id.tv_distributeorder_goodnum)).getText().toString());
        RecyclerView skus = first.findViewById(R.id.rv_distributeorder_catelist);
        TextView more = first.findViewById(R.id.more_tv);
        // Each item starts folded at two SKU rows; more_tv unfolds it to all five, and a second
        // click folds it back to two.
        assertEquals(2, skus.getAdapter().getItemCount());
        more.performClick();
        assertEquals(5, skus.getAdapter().getItemCount());
        assertEquals("点击收起", more.getText().toString());
        more.performClick();
        assertEquals(2, skus.getAdapter().getItemCount());

        // The count is taken before paging, so the later waits can say exactly how many requests a
        // tab return and a refresh add.
        int requests = server.requests("distributionOrder").size();
        scrollToEnd(list);
        // 21 + 10 = 31: page 2 adds the remaining 10 of the 30 goods to page 1's 20, with the
        // footer still counted.
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 31);
        assertEquals(2, lastRequest().get("page").getAsInt());
        // Back at the top, XZ-1001 is unfolded again so the next steps can show that the reload
        // folds it.
        list.scrollToPosition(0);
        phone.settle();
        ((TextView) list.getChildAt(0).findViewById(R.id.more_tv)).performClick();    // XZ-1001 open again
        AlphaTabsIndicator tabs = main.findViewById(R.id.alphaIndicator);
        tabs.getTabView(2).performClick();                                  // to the messages tab and back: page 1 again
        tabs.getTabView(1).performClick();
        // requests + 2 counts page 2 from the scroll plus the page-1 reload on tab return; the
        // list drops back to 20 goods and the footer.
        phone.waitUntil(() -> server.requests("distributionOrder").size() == requests + 2 && list.getAdapter().getItemCount() == 21);
        assertEquals(1, lastRequest().get("page").getAsInt());
        TextView rebound = list.getChildAt(0).findViewById(R.id.more_tv);  // shown anew: two SKUs, folded
        assertEquals("展开更多", rebound.getText().toString());
        rebound.performClick();
        assertEquals(5, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_distributeorder_catelist)).getAdapter().getItemCount());
        ((SmartRefreshLayout) goods.getView().findViewById(R.id.mr_merchandisegoods_refresh)).autoRefresh();
        // requests + 3 adds the pull-to-refresh, which again loads page 1.
        phone.waitUntil(() -> server.requests("distributionOrder").size() == requests + 3 && list.getAdapter().getItemCount() == 21);
        assertEquals(1, lastRequest().get("page").getAsInt());

        // The title bar's search icon opens SearchViewActivity, labelled for goods-number search.
        goods.getView().findViewById(R.id.titlebar_right_img).performClick();
        SearchViewActivity search = (SearchViewActivity) phone.settle();
        assertEquals("货号", ((TextView) search.findViewById(R.id.tv_searchview_tag)).getText().toString());
        EditText key = search.findViewById(R.id.et_searchview_searchkey);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);                   // nothing typed
        phone.settle();
        // An empty key is refused with a remind dialog.
        assertEquals("请填写搜索内容", dialogText(search));
        key.setText("XZ-1007");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        RecyclerView found = shown(search, MerchandiseGoodsFragment.class).getView().findViewById(R.id.rv_merchandisegoods_list);
        // 2 = the one matching good plus the footer.
        phone.waitUntil(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("货号:XZ-1007", ((TextView) found.getChildAt(0).findViewById(R.id.tv_distributeorder_goodnum)).getText().toString());
    }

    @Test
    public void loginTimeoutLogsOut() {
        openGoodsTab();
        // After this, the refresh below gets the login-timeout answer from the server.
        server.expireTokens();
        ((SmartRefreshLayout) goods.getView().findViewById(R.id.mr_merchandisegoods_refresh)).autoRefresh();
        phone.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CommonRemindDialogFragment") != null);
        assertEquals(SellerServer.LOGIN_TIMEOUT, dialogText(main));
        // Advances the main looper clock by 3 seconds so the work the dialog posted runs; after
        // that, the activity in front is LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(phone.settle() instanceof LoginActivity);
    }
}
