/*
 * Tests username-and-password login. A seller account reaches MainActivity, with its login flag,
 * token, nick and avatar URL saved in SellerPreferences. Empty fields, a wrong password, a
 * non-seller account and a server failure without a message each show a dialog instead, and the
 * user stays logged out. Every attempt goes through login(), which types both fields and taps the
 * login button with a settle after each step.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.count;
import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void sellerLandsOnMainScreen() {
        SellerServer server = Phone.server();
        login(page(), "seller01", "123456");

        // The login answer arrives asynchronously, so the test waits for MainActivity instead of
        // checking at once.
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        SellerPreferences preferences = MyApplication.getInstance().getPreferenceManager();
        assertEquals(true, preferences.get("is_login", false));
        assertTrue(((String) preferences.get("token", "")).length() > 0);
        assertEquals("杭州女装档口", preferences.get("user_nick", ""));
        // The avatar URL is the server's root followed by a relative image path, so the expected
        // value follows wherever the server listens.
        assertEquals(server.root() + "img/head_seller01.png", preferences.get("user_avatar_url", ""));
    }

    @Test
    public void emptyFieldsWrongPasswordNonSellerAndAFailureWithoutMessageShowTheirMessages() {
        SellerServer server = Phone.server();
        LoginFragmentBinding page = page();
        // The empty-field message is there as soon as login() returns, with no wait, because it
        // needs no server answer.
        login(page, "", "123456");
        assertTrue(dialogs(phone.top()).contains("请输入用户名"));
        login(page, "seller01", "");
        assertTrue(dialogs(phone.top()).contains("请输入密码"));
        login(page, "seller01", "000000");
        // A wrong password and a non-seller both need the server's answer, so these cases wait.
        phone.waitUntil(() -> dialogs(phone.top()).contains("用户名或密码错误"));
        login(page, "buyer01", "123456");
        phone.waitUntil(() -> dialogs(phone.top()).contains("您的账号不是供应商账号"));
        // Even after the non-seller's successful credentials, is_login stays false.
        assertEquals(false, MyApplication.getInstance().getPreferenceManager().get("is_login", false));

        // Counted before the failing request because earlier dialogs may still be open; one more
        // than this shows the failure was reported even without text.
        long messages = count(phone.top(), MyDialogFragment.class);
        server.failNext("login", null); // a failure that carries no message
        login(page, "seller01", "123456");
        phone.waitUntil(() -> count(phone.top(), MyDialogFragment.class) == messages + 1);
    }

    private LoginFragmentBinding page() {
        return DataBindingUtil.getBinding(LoginPages.page(phone.launch()).getView());
    }

    /** Types each field as a user does (the screen redraws in between) and taps 登录. */
    private void login(LoginFragmentBinding page, String user, String password) {
        page.etUsername.setText(user);
        // Each setText is followed by settle() so the screen has taken in both fields before the
        // tap reads them.
        phone.settle();
        page.etPassword.setText(password);
        phone.settle();
        page.tvLogin.performClick();
        phone.settle();
    }
}
