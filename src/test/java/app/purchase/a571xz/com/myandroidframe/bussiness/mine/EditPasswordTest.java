/*
 * Tests the change-password screen, reached from settings through the mine tab. The submit button
 * enables only when both fields hold text. A wrong old password leaves the server's password
 * unchanged and shows a dialog. The right one finishes the screen and returns to settings. Finally
 * the seller logs out and logs in again with the new password, which proves the server stored it.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordTest {
    @Rule
    public final Phone phone = new Phone();

    /** The text of the newest dialog on the screen, or null. */
    private static String dialogText(EditPasswordActivity screen) {
        String text = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getString("dialog_message") != null) {
                text = fragment.getArguments().getString("dialog_message");
            }
        }
        return text;
    }

    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() {
        SellerServer server = Phone.server();
        Phone.loggedIn(server, "seller01");
        SettingsActivity settings = SettingsTest.openSettings(phone, server);
        settings.findViewById(R.id.my_settings_edit_password_msmf).performClick();
        // settle returns the activity now on top, which must be the password screen opened by the
        // click.
        EditPasswordActivity screen = (EditPasswordActivity) phone.settle();
        EditText oldPassword = screen.findViewById(R.id.setting_edit_password_et);
        EditText newPassword = screen.findViewById(R.id.setting_edit_password_again_et);
        View submit = screen.findViewById(R.id.setting_edit_password_submit_tv);
        // With both fields empty, then with only the second field filled, submit stays disabled;
        // it enables once the first field has text too.
        assertFalse(submit.isEnabled());
        newPassword.setText("abc123");
        assertFalse(submit.isEnabled());
        oldPassword.setText("000000");
        assertTrue(submit.isEnabled());

        submit.performClick();
        // The request is asynchronous, so the test polls until a dialog with a message appears
        // before reading it.
        phone.waitUntil(() -> dialogText(screen) != null);
        assertEquals("原密码错误", dialogText(screen));
        // The wrong old password "000000" leaves seller01's stored password at "123456".
        assertEquals("123456", server.account("seller01").get("password").getAsString());
        oldPassword.setText("123456");
        submit.performClick();
        // Success finishes the screen; the dialog text is still readable from its fragments.
        phone.waitUntil(() -> screen.isFinishing());
        assertEquals("密码修改成功", dialogText(screen));
        assertEquals(settings, phone.top());

        // Logging out and logging back in with "abc123" reaches MainActivity only if the server
        // accepted the new password.
        settings.findViewById(R.id.my_settings_logout_tv).performClick();
        LoginActivity login = (LoginActivity) phone.settle();
        // The login page's fields are reached through the data binding attached to the fragment's
        // root view.
        LoginFragmentBinding page = DataBindingUtil.getBinding(
                login.getSupportFragmentManager().findFragmentById(R.id.login_fl).getView());
        page.etUsername.setText("seller01");
        page.etPassword.setText("abc123");
        page.tvLogin.performClick();
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
    }
}
