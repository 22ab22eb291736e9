package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    @Test
    public void sellerLandsOnMainScreen() {
        Phone.server();
        Phone phone = new Phone();
        LoginActivity login = (LoginActivity) phone.launch();
        LoginFragmentBinding page = DataBindingUtil.getBinding(
                login.getSupportFragmentManager().findFragmentById(R.id.login_fl).getView());
        page.etPhone.setText("seller01");
        page.etPassword.setText("123456");
        page.tvRegister.performClick();

        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        assertEquals(true, preferences.get("is_login", false));
        assertTrue(((String) preferences.get("token", "")).length() > 0);
        assertEquals("杭州女装档口", preferences.get("user_nick", ""));
    }
}
