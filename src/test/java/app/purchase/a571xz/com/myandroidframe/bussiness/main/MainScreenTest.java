/*
 * Drives the main screen under Robolectric as a logged-in seller: the tab badges and page
 * switching, the first Back press, and the one-time repair notice after a patch is published. Each
 * test logs seller01 in on the fake SellerServer through Phone.loggedIn before phone.launch,
 * because the launch reads that state. launchLoggedIn then waits until a message count has been
 * stored. Phone is the JUnit rule that launches, settles and navigates the app. The @After hook
 * resets the patch state that the repair-dialog test sets, so later tests start from the same
 * patch state.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.taobao.sophix.SophixManager;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MerchandiseGoodsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MessageFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MySettingsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.ZixunFragment;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Fake back end for this test instance; requests(name) lists the request bodies the app sent
     * to that endpoint, which later assertions count.
     */
    private final SellerServer server = Phone.server();
    @Rule
    public final Phone phone = new Phone();

    /** Undoes a patch left unloaded. */
    @After
    public void unpublishPatch() {
        // Runs after every test, including those that never published a patch, so each test begins
        // from the same patch state.
        SophixManager.publishPatch(0);
    }

    /**
     * Logs in before launching, since the launch reads the login state. It then waits until
     * MsgCount leaves its -1 default for 0 or more, which happens once the message count is
     * stored, and returns the activity that waitUntil hands back.
     */
    private MainActivity launchLoggedIn() {
        Phone.loggedIn(server, "seller01");
        phone.launch();
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        return (MainActivity) phone.waitUntil(() -> (Integer) preferences.get("MsgCount", -1) >= 0);
    }

    @Test
    public void tabsSwitchPagesAndShowTheCounts() {
        MainActivity main = launchLoggedIn();
        AlphaTabsIndicator tabs = main.findViewById(R.id.alphaIndicator);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // seller01 in seller-data.json: 23 orders with goods left to ship, 3 unread messages
        assertEquals(23, tabs.getTabView(1).getBadgeNumber());
        assertEquals(3, tabs.getTabView(2).getBadgeNumber());
        // The to-ship count is also written to preferences under DropShippingOrderNum. It is read
        // back with a default of 0, so a missing key fails the check.
        assertEquals(23, MyApplication.getInstance().getPreferenceManager().get("DropShippingOrderNum", 0));

        // The expected fragment class at each pager index, 0 to 4, in tab order.
        Class<?>[] pages = {MyOrderFragment.class, MerchandiseGoodsFragment.class, MessageFragment.class,
                ZixunFragment.class, MySettingsFragment.class};
        // Walks backwards from the last tab so that each click lands on a different page from the
        // one before it.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getTabView(i).performClick();
            phone.settle();
            // The tag follows the format FragmentPagerAdapter gives its pages,
            // android:switcher:<pager id>:<position>. getUserVisibleHint is true only for the page
            // the adapter made current, so this proves the clicked page is the one showing.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + i);
            assertTrue(pages[i].isInstance(shown) && shown.getUserVisibleHint());
        }
        // Moves the pager directly rather than through a tab, to check that the indicator follows
        // the pager. Tab 0, selected last in the loop, loses its selection to tab 3.
        pager.setCurrentItem(3);
        assertTrue(tabs.getTabView(3).isSelected());
        assertFalse(tabs.getTabView(0).isSelected());
        // the installed version is the released one: forcedUpdate answers needUpdate "0"
        assertEquals(1, server.requests("forcedUpdate").size());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("EditTextDialog"));
    }

    @Test
    public void backOnceShowsTheExitHintAndStays() {
        MainActivity main = launchLoggedIn();
        // phone.back returns the activity in front after the press; getting main back means the
        // first press did not leave the screen.
        assertSame(main, phone.back());
        // The hint is a support-design Snackbar, so its text view is found through the design
        // library's snackbar_text id.
        TextView hint = main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("再按一次退出程序", hint.getText().toString());
        // isFinishing stays false, so the first press did not call finish.
        assertFalse(main.isFinishing());
        // a second Back within a second runs System.exit(0), which would end this test JVM: not run here
    }

    @Test
    public void patchNeedingRestartShowsTheRepairDialogOnce() {
        // Publishes the patch before launch so the app sees it while starting; the @After hook
        // resets it.
        SophixManager.publishPatch(3);
        MainActivity main = launchLoggedIn();
        // Exactly one MyDialogFragment, and repairDialogs has already checked that its text is
        // repair_success.
        assertEquals(1, repairDialogs(main));
        // the seller leaves and comes back: the notice is not shown again
        phone.home();
        assertEquals(0, repairDialogs((MainActivity) phone.launch()));
    }

    /**
     * Counts the MyDialogFragments in the activity's fragment manager and asserts that each shows
     * the repair_success string, so a dialog with other text fails the test instead of being
     * counted.
     */
    private static int repairDialogs(MainActivity main) {
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDialogFragment) {
                assertEquals(main.getString(R.string.repair_success),
                        ((TextView) f.getView().findViewById(R.id.dialog_fragment_content_tv)).getText().toString());
                n++;
            }
        }
        return n;
    }
}
