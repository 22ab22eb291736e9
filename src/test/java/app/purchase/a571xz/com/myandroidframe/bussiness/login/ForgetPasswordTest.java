/*
 * Drives the forgotten-password flow from the login page. A code is requested for a mobile and
 * arrives in a broadcast SMS that fills the code field. The new-password page then refuses an
 * empty entry and a mismatched one before accepting a match. That returns to LoginFragment, where
 * the seller logs in with the new password. A second test opens the same page, goes back, and uses
 * the application's fragment lifecycle callback to check that the page's delegate emits its
 * closing events in order.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.observers.TestObserver;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.databinding.FragmentForgetPasswordBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void newPasswordIsSetAndLogsIn() {
        // The server keeps the codes it issues, which lets the test wait for a code and build the
        // SMS text from it.
        SellerServer server = Phone.server();
        LoginActivity login = (LoginActivity) phone.launch();
        LoginFragmentBinding loginPage = DataBindingUtil.getBinding(LoginPages.page(login).getView());
        FragmentForgetPasswordBinding forget = DataBindingUtil.getBinding(LoginPages.open(phone, loginPage.tvForgetPassword).getView());
        forget.phoneInput.setText("13800000003");
        // Lets the screen take in the typed number before the send tap reads it, as login() in
        // PasswordLoginTest does between fields.
        phone.settle();
        forget.sendCodeText.performClick();
        // The code request is answered asynchronously, so the test polls until the server holds a
        // code for this number.
        phone.waitUntil(() -> server.smsCode("13800000003") != null);
        // The code is embedded in surrounding text; the assertion two lines down shows the page
        // picks it out on its own.
        LoginPages.sms("您的验证码为" + server.smsCode("13800000003") + "，请勿泄露");
        phone.settle();
        assertEquals(server.smsCode("13800000003"), forget.codeInput.getText().toString());
        // Submitting opens the new-password page in the same container; settle() hands back the
        // activity whose page is read next.
        forget.submitText.performClick();

        View page = LoginPages.page(phone.settle()).getView();
        TextView password = page.findViewById(R.id.setting_new_password_et);
        TextView again = page.findViewById(R.id.setting_new_password_again_et);
        // The first tap comes with both fields empty, to get the empty-password message.
        page.findViewById(R.id.setting_new_password_submit_tv).performClick();
        assertTrue(dialogs(phone.settle()).contains("请输入新密码"));
        password.setText("abc789");
        again.setText("abc788");
        page.findViewById(R.id.setting_new_password_submit_tv).performClick();
        assertTrue(dialogs(phone.settle()).contains("两次输入的密码不一致"));
        again.setText("abc789");
        page.findViewById(R.id.setting_new_password_submit_tv).performClick();
        // The return to LoginFragment happens asynchronously, hence the wait before the toast is
        // read.
        phone.waitUntil(() -> LoginPages.page(login) instanceof LoginFragment);
        assertEquals("新密码设置成功", ShadowToast.getTextOfLatestToast());

        // By WeChatLoginTest, 13800000003 is seller02's mobile, so the new password must now work
        // for seller02.
        loginPage.etUsername.setText("seller02");
        phone.settle();
        loginPage.etPassword.setText("abc789");
        phone.settle();
        loginPage.tvLogin.performClick();
        // Reaching MainActivity shows the new password was accepted by the server.
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
    }

    @Test
    public void backFromThePageDetachesItsDelegate() {
        LoginActivity login = (LoginActivity) phone.launch();
        LoginFragmentBinding loginPage = DataBindingUtil.getBinding(LoginPages.page(login).getView());
        Fragment forget = LoginPages.open(phone, loginPage.tvForgetPassword);
        // The subscription is made before back(), so the recorded events are the ones the back
        // press causes.
        TestObserver<FragmentEvent> events = MyApplication.getInstance().getFragmentLifeCallback()
                .getDelegate(forget.toString()).getLifecycleSubject().test();
        phone.back();
        assertTrue(LoginPages.page(login) instanceof LoginFragment);
        // The full sequence through DETACH shows the page was torn down, not just stopped.
        events.assertValues(FragmentEvent.PAUSE, FragmentEvent.STOP, FragmentEvent.DESTROY_VIEW, FragmentEvent.DESTROY, FragmentEvent.DETACH);
    }
}
