/*
 * Tests login by SMS code on the page opened from the login page's SMS link. A ten-digit number is
 * refused. An eleven-digit one starts a 60-second countdown on the button and gets a code. A
 * five-digit code is refused. The code inside a broadcast SMS fills the code field. One login
 * whose server failure carries no message adds one dialog, and the next tap logs in to
 * MainActivity with the seller's nick saved.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;

import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.count;
import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void codeFromTheSmsLogsInAfterAFailureWithoutMessage() {
        SellerServer server = Phone.server();
        LoginActivity login = (LoginActivity) phone.launch();
        View page = LoginPages.open(phone, ((LoginFragmentBinding) DataBindingUtil.getBinding(LoginPages.page(login).getView())).tvSmsLogin).getView();
        TextView tel = page.findViewById(R.id.tel_validate_login_enter_phone_et);
        TextView code = page.findViewById(R.id.tel_validate_login_enter_code_et);
        TextView getCode = page.findViewById(R.id.tel_validate_login_obtain_code_tv);

        // Ten digits where eleven are needed, refused before any request.
        tel.setText("1380000000");
        getCode.performClick();
        assertTrue(dialogs(phone.settle()).contains("请输入正确的手机号"));
        tel.setText("13800000001");
        getCode.performClick();
        // The countdown text is set by the tap itself, so it is checked without settling.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        phone.waitUntil(() -> server.smsCode("13800000001") != null);
        // Five digits where the page wants six.
        code.setText("12345");
        page.findViewById(R.id.tel_validate_login_submit_tv).performClick();
        assertTrue(dialogs(phone.settle()).contains("请输入6位验证码"));

        // The code sits between other text; the next assertion shows the page extracts just the
        // code.
        LoginPages.sms("【四季星座】验证码" + server.smsCode("13800000001") + "，5分钟内有效");
        phone.settle();
        assertEquals(server.smsCode("13800000001"), code.getText().toString());
        // Counted just before the failing login so the wait below can look for exactly one new
        // dialog.
        long messages = count(phone.top(), MyDialogFragment.class);
        // Only the next login request fails, which is why the second tap below reaches
        // MainActivity.
        server.failNext("login", null); // a failure that carries no message
        page.findViewById(R.id.tel_validate_login_submit_tv).performClick();
        phone.waitUntil(() -> count(phone.top(), MyDialogFragment.class) == messages + 1);
        page.findViewById(R.id.tel_validate_login_submit_tv).performClick();
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        assertEquals("杭州女装档口", MyApplication.getInstance().getPreferenceManager().get("user_nick", ""));
    }
}
