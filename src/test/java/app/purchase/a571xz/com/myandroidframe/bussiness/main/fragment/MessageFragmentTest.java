/*
 * Covers the messages tab against the fake server's message table: opening a message from the
 * list, the view-more link inside the detail, and edit mode with its select, delete, select-all
 * and mark-all-read actions. openMessagesTab sets main, messages and list, and must run first.
 * row, lastUpdate and unreadOnServer then read the laid-out rows, the newest sellerMsgUpdate body,
 * and the number of seller01's unread messages left on the server. The tests compare what the list
 * shows with that server state, so each change is checked from both sides.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.shop.com.myandroidframe.bussiness.messagedetail.MessageDetailActivity;

import static app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragmentTest.dialogText;
import static app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @Rule
    public final Phone phone = new Phone();
    private final SellerServer server = Phone.server();
    private FragmentActivity main;
    private MessageFragment messages;
    private RecyclerView list;

    /** Launches logged in as seller01 (8 messages, 3 unread first) and taps the messages tab. */
    private void openMessagesTab() {
        Phone.loggedIn(server, "seller01");
        main = (FragmentActivity) phone.launch();
        ((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(2).performClick();
        phone.settle();
        messages = shown(main, MessageFragment.class);
        list = messages.getView().findViewById(R.id.rv_message_list);
        // A count above 1 is taken to mean the first page has arrived; the tests check the exact
        // count themselves.
        phone.waitUntil(() -> list.getAdapter().getItemCount() > 1);
    }

    /**
     * getChildAt indexes attached child views, not adapter positions, so this matches the position
     * only while the list is at its top. It returns null for a row that is not laid out.
     */
    private View row(int position) {
        return list.getChildAt(position);
    }

    private JsonObject lastUpdate() {
        List<JsonObject> updates = server.requests("sellerMsgUpdate");
        return updates.get(updates.size() - 1);
    }

    /**
     * Walks the whole messages table, counting rows whose seller is seller01 and whose msgStatus
     * is 0.
     */
    private int unreadOnServer() {
        int unread = 0;
        for (JsonElement m : server.table("messages")) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("seller").getAsString().equals("seller01") && o.get("msgStatus").getAsInt() == 0) unread++;
        }
        return unread;
    }

    @Test
    public void tapOpensDetailWhichMarksTheMessageRead() {
        openMessagesTab();
        assertEquals(9, list.getAdapter().getItemCount());                 // 8 messages and the footer
        assertEquals(20, server.requests("sellerMsgList").get(0).get("pageSize").getAsInt());
        // The dot marks the top message, 5001, as unread.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.v_message_icondot).getVisibility());

        row(0).performClick();
        MessageDetailActivity detail = (MessageDetailActivity) phone.settle();
        assertEquals("代发订单提醒", ((TextView) detail.findViewById(R.id.tv_messagedetail_icontext)).getText().toString());
        phone.waitUntil(() -> server.requests("sellerMsgUpdate").size() == 1);
        assertEquals("5001", lastUpdate().get("msgId").getAsString());
        // updateType 1 on msgId 5001 is the read mark, and unread messages on the server drop from
        // 3 to 2.
        assertEquals(1, lastUpdate().get("updateType").getAsInt());
        assertEquals(2, unreadOnServer());

        assertTrue(phone.back() instanceof MainActivity);
        phone.waitUntil(() -> {                     // the list reloads on return, through an empty list
            // row(0) can be null while the list is empty during the reload, so the null checks
            // keep the wait from throwing.
            View dot = row(0) == null ? null : row(0).findViewById(R.id.v_message_icondot);
            return server.requests("sellerMsgList").size() >= 2 && dot != null && dot.getVisibility() == View.GONE;
        });
        // The second message keeps its dot, so only the opened one was marked read.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.v_message_icondot).getVisibility());
    }

    @Test
    public void viewMoreShowsGoodsInsideDetailAndBackReturnsToIt() {
        openMessagesTab();
        row(0).performClick();
        MessageDetailActivity detail = (MessageDetailActivity) phone.settle();
        View page = detail.findViewById(R.id.cl_messagedetail_background);
        Spanned text = (Spanned) ((TextView) detail.findViewById(R.id.tv_messagedetail_detail)).getText();
        // Takes the first ClickableSpan in the detail text and checks that it covers exactly the
        // view-more words.
        ClickableSpan viewMore = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("查看更多", text.subSequence(text.getSpanStart(viewMore), text.getSpanEnd(viewMore)).toString());

        // The span's onClick is called directly with the text view, as a tap on that run of text
        // would.
        viewMore.onClick(detail.findViewById(R.id.tv_messagedetail_detail));
        phone.settle();
        // The detail's own page is hidden while the goods list is shown in its place.
        assertEquals(View.GONE, page.getVisibility());
        RecyclerView goods = shown(detail, MerchandiseGoodsFragment.class).getView().findViewById(R.id.rv_merchandisegoods_list);
        phone.waitUntil(() -> goods.getAdapter().getItemCount() == 21);

        // The first Back removes the goods fragment and keeps the same detail activity; only the
        // second Back leaves for MainActivity.
        assertTrue(phone.back() == detail);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("MerchandiseGoodsFragment"));
        assertTrue(phone.back() instanceof MainActivity);
    }

    @Test
    public void editModeDeletesSelectedOrAllAndMarksAllRead() {
        openMessagesTab();
        View screen = messages.getView();
        screen.findViewById(R.id.titlebar_right_textview).performClick();  // 编辑
        phone.settle();
        // Edit mode is stored in preferences under message_edit, which is why a message list
        // opened later still starts in it.
        assertEquals(true, MyApplication.getInstance().getPreferenceManager().get("message_edit", false));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_message_checkroot).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_message_bottomdelete).getVisibility());

        // Delete with nothing selected shows a remind dialog and sends no update.
        screen.findViewById(R.id.tv_message_deletemessage).performClick();
        phone.settle();
        assertEquals("请选择要删除的消息", dialogText(main));
        assertTrue(server.requests("sellerMsgUpdate").isEmpty());

        // In edit mode a row click toggles that message's selection; rows 0 and 2 are 5001 and
        // 5003.
        row(0).performClick();
        row(2).performClick();
        screen.findViewById(R.id.tv_message_deletemessage).performClick();
        // 9 - 2 = 7 items: six messages and the footer.
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        // Each selected id is followed by a comma, including the last; updateType 0 is the delete.
        assertEquals("5001,5003,", lastUpdate().get("msgId").getAsString());
        assertEquals(0, lastUpdate().get("updateType").getAsInt());

        screen.findViewById(R.id.titlebar_right_textview2).performClick();  // 全部已读
        // The wait requires the list to be reloaded after mark-all-read, with the item count still
        // 7.
        phone.waitUntil(() -> server.requests("sellerMsgList").size() == 3 && list.getAdapter().getItemCount() == 7);
        // Mark-all-read sends no msgId, only updateType 1, and afterwards the server holds no
        // unread message for seller01.
        assertFalse(lastUpdate().has("msgId"));
        assertEquals(1, lastUpdate().get("updateType").getAsInt());
        assertEquals(0, unreadOnServer());
        assertEquals(View.GONE, row(0).findViewById(R.id.v_message_icondot).getVisibility());

        ((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(4).performClick();
        phone.settle();
        // The settings page's message entry opens another screen with its own MessageFragment;
        // phone.settle returns that activity.
        shown(main, MySettingsFragment.class).getView().findViewById(R.id.message_msmf).performClick();
        messages = shown((FragmentActivity) phone.settle(), MessageFragment.class); // a new message list keeps edit mode
        list = messages.getView().findViewById(R.id.rv_message_list);
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        // The title button shows the finish label instead of edit, so edit mode carried over.
        assertEquals("完成", ((TextView) messages.getView().findViewById(R.id.titlebar_right_textview)).getText().toString());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_message_checkroot).getVisibility());
        // Check-all followed by delete sends an update without msgId.
        messages.getView().findViewById(R.id.cb_message_checkall).performClick();
        phone.settle();
        messages.getView().findViewById(R.id.tv_message_deletemessage).performClick();
        // A single row holding empty_tv means every message is gone and only the empty view is
        // left.
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 1 && row(0).findViewById(R.id.empty_tv) != null);
        assertFalse(lastUpdate().has("msgId"));
        assertEquals("暂无消息", ((TextView) row(0).findViewById(R.id.empty_tv)).getText().toString());
    }
}
