package app.purchase.a571xz.com.myandroidframe.data;

import app.purchase.a571xz.com.myandroidframe.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SellerPreferencesTest {

    @Test
    public void eachValueComesBackAsTheTypeItWasStoredAs() {
        SellerPreferences preferences = ((MyApplication) RuntimeEnvironment.getApplication()).getPreferenceManager();
        assertEquals(false, preferences.get("is_login", false));
        assertEquals(0, preferences.get("MsgCount", 0));
        assertEquals("", preferences.get("token", ""));

        preferences.put("is_login", true);
        preferences.put("MsgCount", 7);
        preferences.put("token", "t1");

        SellerPreferences reread = new SellerPreferences(RuntimeEnvironment.getApplication());
        assertEquals(true, reread.get("is_login", false));
        assertEquals(7, reread.get("MsgCount", 0));
        assertEquals("t1", reread.get("token", ""));
    }
}
