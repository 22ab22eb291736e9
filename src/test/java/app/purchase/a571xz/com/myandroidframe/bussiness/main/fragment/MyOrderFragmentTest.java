/*
 * Tests the order tab, whose fragment is present right after launch, and holds the static helpers
 * that the other fragment tests import: shown, scrollToEnd and dialogText. The order test covers
 * paging that stops when there is no next page, reloads on tab return and refresh, and search by
 * order id, including its no-match and too-long cases. The error test sends a server failure and
 * then an expired token through the same refresh. lastRequest reads the newest sellerMyOrder body
 * for the page, page size and order id the fragment sent.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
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

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.search.SearchViewActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderFragmentTest {
    @Rule
    public final Phone phone = new Phone();
    private final SellerServer server = Phone.server();

    /** The fragment of the given type that the activity shows. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user flings the list to its end and lets it come to rest. */
    static void scrollToEnd(RecyclerView list) {
        // Scrolls toward the last adapter position, the footer, then idles the main looper for 3
        // seconds of clock time so the smooth scroll and any load it starts can finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static String dialogText(FragmentActivity activity) {
        // Finds the dialog by its CommonRemindDialogFragment tag; if it is absent, the cast yields
        // null and the next line throws NullPointerException.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonRemindDialogFragment");
        // The title view is looked up in the Dialog's window, not in the fragment's view.
        return ((TextView) dialog.getDialog().findViewById(R.id.tv_commonremind_title)).getText().toString();
    }

    private JsonObject lastRequest() {
        List<JsonObject> requests = server.requests("sellerMyOrder");
        return requests.get(requests.size() - 1);
    }

    @Test
    public void ordersPageRefreshAndSearchByOrderId() {
        Phone.loggedIn(server, "seller01");
        FragmentActivity main = (FragmentActivity) phone.launch();
        MyOrderFragment orders = shown(main, MyOrderFragment.class);
        RecyclerView list = orders.getView().findViewById(R.id.rv_myorder_list);
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 21);      // 20 orders and the footer
        assertEquals(20, lastRequest().get("pageSize").getAsInt());

        scrollToEnd(list);
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 24);      // the last 3 of 23
        assertEquals(2, lastRequest().get("page").getAsInt());
        scrollToEnd(list);                                                  // hasNext 0: no page 3
        // Still two requests, so the second scroll asked for nothing.
        assertEquals(2, server.requests("sellerMyOrder").size());
        AlphaTabsIndicator tabs = main.findViewById(R.id.alphaIndicator);
        tabs.getTabView(1).performClick();                                  // to the goods tab and back: page 1 again
        tabs.getTabView(0).performClick();
        // Three requests: pages 1 and 2, then page 1 again on return.
        phone.waitUntil(() -> server.requests("sellerMyOrder").size() == 3 && list.getAdapter().getItemCount() == 21);
        assertEquals(1, lastRequest().get("page").getAsInt());

        ((SmartRefreshLayout) orders.getView().findViewById(R.id.mr_myorder_refresh)).autoRefresh();
        // The refresh makes a fourth request, once more for page 1.
        phone.waitUntil(() -> server.requests("sellerMyOrder").size() == 4 && list.getAdapter().getItemCount() == 21);
        assertEquals(1, lastRequest().get("page").getAsInt());

        orders.getView().findViewById(R.id.titlebar_right_img).performClick();
        SearchViewActivity search = (SearchViewActivity) phone.settle();
        assertEquals("订单号", ((TextView) search.findViewById(R.id.tv_searchview_tag)).getText().toString());
        EditText key = search.findViewById(R.id.et_searchview_searchkey);
        // The key field accepts digits only for order-id search.
        assertEquals(InputType.TYPE_CLASS_NUMBER, key.getInputType());
        key.setText("2405200100");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        RecyclerView found = shown(search, MyOrderFragment.class).getView().findViewById(R.id.rv_myorder_list);
        phone.waitUntil(() -> found.getAdapter().getItemCount() == 2);
        // The key is sent as a number under orderId.
        assertEquals(2405200100L, lastRequest().get("orderId").getAsLong());
        View order = found.getChildAt(0);
        assertEquals("2405200100", ((TextView) order.findViewById(R.id.tv_myorder_goodnum)).getText().toString());
        RecyclerView children = order.findViewById(R.id.rv_myorder_goodslist);
        // getChildCount counts laid-out rows, so this is the number of child orders shown under
        // the match.
        assertEquals(2, children.getChildCount());                         // XZ-1001 and XZ-1002
        RecyclerView skus = children.getChildAt(0).findViewById(R.id.rv_mychildorder_attrlist);
        // Four SKU rows under the first child order; the first is formatted through
        // myorderattr_color_size from 黑色 and S.
        assertEquals(4, skus.getChildCount());
        assertEquals(main.getString(R.string.myorderattr_color_size, "黑色", "S"),
                ((TextView) skus.getChildAt(0).findViewById(R.id.tv_myorderattr_size)).getText().toString());

        key.setText("1");                                                   // no such order
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No match leaves a single empty-state row.
        phone.waitUntil(() -> found.getChildCount() == 1 && found.getChildAt(0).findViewById(R.id.empty_tv) != null);
        assertEquals("没有找到相关内容", ((TextView) found.getChildAt(0).findViewById(R.id.empty_tv)).getText().toString());

        key.setText("99999999999999999999");                                // longer than a long
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        // A key that does not fit in a long is refused with a remind dialog.
        assertEquals("请填写正确的订单号", dialogText(search));
    }

    @Test
    public void serverErrorShowsRemindDialogAndLoginTimeoutLogsOut() {
        Phone.loggedIn(server, "seller01");
        FragmentActivity main = (FragmentActivity) phone.launch();
        MyOrderFragment orders = shown(main, MyOrderFragment.class);
        SmartRefreshLayout refresh = orders.getView().findViewById(R.id.mr_myorder_refresh);
        phone.waitUntil(() -> server.requests("sellerMyOrder").size() == 1);

        // The next sellerMyOrder call is set to fail with this message, which the remind dialog
        // then shows.
        server.failNext("sellerMyOrder", "系统繁忙");
        refresh.autoRefresh();
        phone.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CommonRemindDialogFragment") != null);
        assertEquals("系统繁忙", dialogText(main));
        // Three seconds on the looper clock let the dialog close itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(phone.settle() == main);                                 // the dialog closes, the seller stays

        // Tokens expire on the server, so the next refresh gets the login-timeout answer.
        server.expireTokens();
        refresh.autoRefresh();
        phone.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("CommonRemindDialogFragment") != null);
        assertEquals(SellerServer.LOGIN_TIMEOUT, dialogText(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(phone.settle() instanceof LoginActivity);
        // The logout clears is_login; the default of true makes a missing key fail the check.
        assertEquals(false, MyApplication.getInstance().getPreferenceManager().get("is_login", true));
    }
}
