/*
 * Tests the settings screen. openSettings, which other tests reuse, reaches it through the mine
 * tab. One test checks the phone number and the avatar URL fetched for seller01, and the cache
 * size display. It then confirms clearing, which must delete the cached file and reset the
 * display. The other checks that the about entry loads a web page and that back returns to
 * settings. It also checks that logout opens LoginActivity, finishes settings and stores is_login
 * as false.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;
import app.purchase.a571xz.com.myandroidframe.widget.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Phone phone = new Phone();

    /** Launches the app logged in and goes to settings through the mine tab. */
    static SettingsActivity openSettings(Phone phone, SellerServer server) {
        MineTabTest.openMineTab(phone, server).findViewById(R.id.my_settings_settings_tv).performClick();
        return (SettingsActivity) phone.settle();
    }

    @Test
    public void showsPhoneAndAvatarAndClearsTheCache() throws Exception {
        SellerServer server = Phone.server();
        Phone.loggedIn(server, "seller01");
        // 3 × 1024 = 3072 zero bytes in the cache directory, which the screen must show as
        // "3.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        // Cleared so the later assertion shows the avatar URL was fetched again while settings
        // opened.
        MyApplication.getInstance().getPreferenceManager().put("user_avatar_url", "");
        SettingsActivity settings = openSettings(phone, server);
        TextView phoneText = ((MySettingsModelFrame) settings.findViewById(R.id.my_settings_mobile_msmf)).getMySettingsRightTextTv();
        // The phone number arrives asynchronously, so the test polls until the text is non-empty.
        phone.waitUntil(() -> phoneText.length() > 0);
        assertEquals("13800000001", phoneText.getText().toString());
        assertEquals(server.root() + "img/head_seller01.png", MyApplication.getInstance().getPreferenceManager().get("user_avatar_url", ""));
        TextView cacheSize = ((MySettingsModelFrame) settings.findViewById(R.id.my_settings_clear_cache_msmf)).getMySettingsCacheTv();
        assertEquals("3.00KB", cacheSize.getText().toString());

        settings.findViewById(R.id.my_settings_clear_cache_msmf).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clearing happens only after the popup's confirm button; settle then lets the work and
        // view updates finish.
        confirm.getContentView().findViewById(R.id.tv_popupwindowphonecall_confirm).performClick();
        phone.settle();
        assertFalse(confirm.isShowing());
        assertFalse(cached.exists());
        // An empty cache is shown as "0K", a different format from the non-empty "3.00KB".
        assertEquals("0K", cacheSize.getText().toString());
    }

    @Test
    public void opensTheAboutPageAndLogsOut() {
        SellerServer server = Phone.server();
        Phone.loggedIn(server, "seller01");
        SettingsActivity settings = openSettings(phone, server);

        settings.findViewById(R.id.my_settings_about_msmf).performClick();
        WebActivity about = (WebActivity) phone.settle();
        assertEquals("http://appinterface.vendor.example/datas/about.htm",
                shadowOf((WebView) about.findViewById(R.id.wv)).getLastLoadedUrl());
        // back() must return the activity beneath the about page, the same settings instance.
        assertEquals(settings, phone.back());

        settings.findViewById(R.id.my_settings_logout_tv).performClick();
        Activity top = phone.settle();
        assertEquals(LoginActivity.class, top.getClass());
        assertTrue(settings.isFinishing());
        // The default true means false here proves logout wrote the flag.
        assertEquals(false, MyApplication.getInstance().getPreferenceManager().get("is_login", true));
    }
}
