/*
 * Feeds push messages into the app through the push SDK's receiveMessage while seller01 is logged
 * in, and follows what the app does with them in front and in the background. launchBound waits
 * until the shop id is stored as the bound alias, so every push in these tests arrives after
 * binding. push builds the JSON payload from the fixed title and a given message and id. In front,
 * a MyTitleDialogFragment held by DialogManager shows the message, and its confirm opens
 * MessageDetailActivity, which sends sellerMsgUpdate for that id. In the background, each push
 * becomes a system notification whose content intent opens the same detail, and Back then lands on
 * the messages tab.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.event.RefreshNumEvent;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MyTitleDialogFragment;
import app.purchase.shop.com.myandroidframe.bussiness.messagedetail.MessageDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The title and two message bodies shared by the push payloads and by the assertions that read
     * them back from dialogs and notifications.
     */
    private static final String TITLE = "代发订单提醒";
    private static final String MESSAGE = "您有新的代发订单，货号XZ-1001等2款商品......";
    private static final String MESSAGE2 = "您的货号XZ-1003已有买家下单。";
    private final SellerServer server = Phone.server();
    @Rule
    public final Phone phone = new Phone();

    /** Launches logged in and waits until the shop id is bound as the push alias. */
    private MainActivity launchBound() {
        Phone.loggedIn(server, "seller01");
        phone.launch();
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        // The wait ends once bind_alias equals the shop id 20001. The empty default keeps it false
        // until the key is written.
        return (MainActivity) phone.waitUntil(() -> "20001".equals(preferences.get("bind_alias", "")));
    }

    private static void push(String msgId, String message) {
        // Builds the payload with msgStr and msgId nested under data, beside title. Values are
        // spliced into the string as they are, so the constants used here hold no quotes. The
        // assertion fails the test if receiveMessage returns false.
        assertTrue(PushManager.receiveMessage("{\"title\":\"" + TITLE + "\",\"data\":{\"msgStr\":\"" + message + "\",\"msgId\":\"" + msgId + "\"}}"));
    }

    /**
     * Returns the text of the view with the given id under root; it throws ClassCastException if
     * that view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pushInFrontShowsADialogThatOpensTheMessage() {
        MainActivity main = launchBound();
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        String clientId = PushManager.getInstance().getClientid(main);
        // The push client id is saved under client_id and is sent as pushCid in at least one
        // sellerShopId request; is_bind_alias records that the bind took place.
        assertEquals(clientId, preferences.get("client_id", ""));
        assertTrue(server.requests("sellerShopId").stream().anyMatch(r -> clientId.equals(r.get("pushCid").getAsString())));
        assertEquals(true, preferences.get("is_bind_alias", false));

        push("5001", MESSAGE);
        // Runs pending work so the dialog exists before DialogManager is asked for it.
        phone.settle();
        View dialog = DialogManager.getInstance().getDialogFragment().getView();
        assertTrue(DialogManager.getInstance().getDialogFragment() instanceof MyTitleDialogFragment);
        assertEquals(TITLE, text(dialog, R.id.dialog_fragment_title_tv));
        assertEquals(MESSAGE, text(dialog, R.id.dialog_fragment_content_tv));
        // Confirming the dialog opens MessageDetailActivity, which phone.settle returns as the
        // activity in front.
        dialog.findViewById(R.id.dialog_fragment_submit_tv).performClick();
        MessageDetailActivity detail = (MessageDetailActivity) phone.settle();
        assertEquals(TITLE, text(detail.getWindow().getDecorView(), R.id.tv_messagedetail_icontext));
        // The read mark arrives later than the detail screen, so the test waits for the first
        // sellerMsgUpdate before checking that it carries 5001.
        phone.waitUntil(() -> !server.requests("sellerMsgUpdate").isEmpty());
        assertEquals("5001", server.requests("sellerMsgUpdate").get(0).get("msgId").getAsString());

        // MainActivity, behind the detail, reloads the counts on RefreshNumEvent (as MessageFragment posts it)
        EventBus.getDefault().post(new RefreshNumEvent(true));
        AlphaTabsIndicator tabs = main.findViewById(R.id.alphaIndicator);
        // With 5001 marked read, the unread count falls from 3 to 2, and the messages badge shows
        // 2 once MainActivity has reloaded the counts.
        phone.waitUntil(() -> tabs.getTabView(2).getBadgeNumber() == 2);
    }

    @Test
    public void pushInTheBackgroundNotifiesAndTheTapOpensTheMessagesTab() throws Exception {
        MainActivity main = launchBound();
        // home puts the app in the background, so the pushes become notifications instead of
        // dialogs.
        phone.home();

        push("5001", MESSAGE);
        push("5002", MESSAGE2);
        phone.settle();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two pushes with different ids give two notifications, not one replacing the other.
        assertEquals(2, shown.size());
        // Picks the notification by its text instead of its list position, so the test does not
        // depend on the order the shadow returns.
        Notification first = shown.stream().filter(n -> MESSAGE.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())).findFirst().get();
        assertEquals(TITLE, first.extras.getString(Notification.EXTRA_TITLE));

        // Firing the content intent is how a tap on the notification is made here.
        first.contentIntent.send();
        MessageDetailActivity detail = (MessageDetailActivity) phone.settle();
        assertEquals(TITLE, text(detail.getWindow().getDecorView(), R.id.tv_messagedetail_icontext));
        phone.waitUntil(() -> !server.requests("sellerMsgUpdate").isEmpty());
        assertEquals("5001", server.requests("sellerMsgUpdate").get(0).get("msgId").getAsString());
        // Back from the detail lands on a MainActivity whose pager is at index 2, the messages
        // page.
        MainActivity under = (MainActivity) phone.back();
        assertEquals(2, ((ViewPager) under.findViewById(R.id.mViewPager)).getCurrentItem());
    }
}
