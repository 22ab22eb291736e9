/*
 * Tests the mine tab of the main screen. openMineTab, which SettingsTest and MyOrderActivityTest
 * reuse, launches the app. It waits until sellerCountOrder has been requested and MsgCount stored,
 * opens tab 4 and returns the MySettingsFragment's view. The test checks the nickname and avatar
 * URL fetched from the server, and that the goods and message badges show the stored counts. It
 * also checks that the settings entry opens SettingsActivity.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MySettingsFragment;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final Phone phone = new Phone();

    /** Opens the mine tab of the main screen, once the order counts are stored. */
    static View openMineTab(Phone phone, SellerServer server) {
        MainActivity main = (MainActivity) phone.launch();
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        // The default -1 tells "not stored yet" apart from a real count of zero.
        phone.waitUntil(() -> server.requests("sellerCountOrder").size() > 0 && (int) preferences.get("MsgCount", -1) >= 0);
        ((AlphaTabsIndicator) main.findViewById(R.id.alphaIndicator)).getTabView(4).performClick();
        phone.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MySettingsFragment) {
                return fragment.getView();
            }
        }
        // Fails the calling test when no MySettingsFragment is attached after the click.
        throw new AssertionError("no mine tab");
    }

    @Test
    public void showsSellerAndBadgesAndOpensSettings() {
        SellerServer server = Phone.server();
        Phone.loggedIn(server, "seller01");
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        // Clearing the nickname first lets the wait below detect the value freshly fetched from
        // the server.
        preferences.put("user_nick", "");
        View mine = openMineTab(phone, server);

        phone.waitUntil(() -> !"".equals(preferences.get("user_nick", "")));
        assertEquals("杭州女装档口", preferences.get("user_nick", ""));
        assertEquals("杭州女装档口", ((TextView) mine.findViewById(R.id.my_settings_username_tv)).getText().toString());
        // The stored avatar URL is the server root joined to the account's relative
        // "img/head_seller01.png".
        assertEquals(server.root() + "img/head_seller01.png", preferences.get("user_avatar_url", ""));
        TextView goodsBadge = ((MySettingsModelFrame) mine.findViewById(R.id.merchandise_goods_msmf)).getMySettingsNumberTv();
        TextView messageBadge = ((MySettingsModelFrame) mine.findViewById(R.id.message_msmf)).getMySettingsNumberTv();
        // Both badges must show exactly the stored counts, with the default 0 used if a key is
        // absent.
        assertEquals(String.valueOf(preferences.get("DropShippingOrderNum", 0)), goodsBadge.getText().toString());
        assertEquals(String.valueOf(preferences.get("MsgCount", 0)), messageBadge.getText().toString());
        assertEquals(View.VISIBLE, goodsBadge.getVisibility());

        // (the order, goods and message entries: MyOrderActivityTest)
        mine.findViewById(R.id.my_settings_settings_tv).performClick();
        assertEquals(SettingsActivity.class, phone.settle().getClass());
    }
}
