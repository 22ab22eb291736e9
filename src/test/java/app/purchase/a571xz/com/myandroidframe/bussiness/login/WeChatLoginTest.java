/*
 * Tests WeChat login by marking the com.tencent.mm package as installed and giving UMShareAPI a
 * signed-in account map with a unionid and a name. The app's WeChat button then reads that
 * account. One test covers WeChat missing, an account without a nickname and a bound account. The
 * others reach FirstBindMobileFragment with an unbound account and bind a mobile. A seller's
 * mobile logs in; a non-seller's logs out to a new login screen. signOut clears the account after
 * every test.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile.FirstBindMobileFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;

import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.count;
import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Assigned at the start of each test or in bindPage, so enter() and the assertions read the
     * same server.
     */
    private SellerServer server;

    @After
    public void signOut() {
        // Runs after every test so a signed-in account does not reach the next one.
        UMShareAPI.setSignedInAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void withoutWeChatOrANicknameNoLoginHangsAndABoundAccountLogsIn() {
        server = Phone.server();
        LoginFragmentBinding page = DataBindingUtil.getBinding(LoginPages.page(phone.launch()).getView());
        page.tvWeChatLogin.performClick();
        // Before weChat() installs the package, the tap only reports that WeChat is missing.
        assertTrue(dialogs(phone.settle()).contains("您的设备未安装微信"));

        weChat("wx_union_seller01", null); // an authorization that gives no nickname closes the loading dialog
        page.tvWeChatLogin.performClick();
        // Zero prompt dialogs means the loading dialog the tap opened was closed, although the
        // login went no further.
        assertEquals(0, count(phone.settle(), MyDialogForPromptMessageFragment.class));

        weChat("wx_union_seller01", "杭州女装");
        page.tvWeChatLogin.performClick();
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        // wx_union_seller01 is bound to seller01, so the saved token must map back to that
        // account.
        assertEquals("seller01", server.tokenUser((String) preferences().get("token", "")));
    }

    @Test
    public void unboundAccountBindsTheSellersMobile() {
        View bind = bindPage();
        ((TextView) bind.findViewById(R.id.first_bind_mobile_enter_phone_et)).setText("13800000003");
        ((TextView) bind.findViewById(R.id.first_bind_mobile_enter_code_et)).setText("12345");
        bind.findViewById(R.id.first_bind_mobile_submit_tv).performClick();
        assertTrue(dialogs(phone.settle()).contains("请输入正确的手机号")); // a short code is refused here
        // enter() fetches a code the server issues for the same number and binds; 13800000003
        // belongs to seller02.
        enter(bind, "13800000003");
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        assertEquals("seller02", server.tokenUser((String) preferences().get("token", "")));
        assertEquals("四季青童装", preferences().get("user_nick", ""));
    }

    /** A non-seller: FirstBindMobilePresenter raises the notice (NoSellerEvent), then logs out to a new login screen. */
    @Test
    public void unboundAccountBindingANonSellersMobileIsLoggedOut() {
        View bind = bindPage();
        LoginActivity login = (LoginActivity) phone.top();
        enter(bind, "13800000002");
        // Logging out opens a new login screen, so the test waits for the top activity to differ
        // from the old LoginActivity.
        phone.waitUntil(() -> phone.top() != login);
        assertTrue(LoginPages.page(phone.top()) instanceof LoginFragment);
        // is_login stays false after the logout.
        assertEquals(false, preferences().get("is_login", false));
    }

    /** An unbound WeChat account opens the bind page with its tempId, nick and login type. */
    private View bindPage() {
        // Sets the field so enter() can later read the codes issued for the mobile.
        server = Phone.server();
        // The account must be in place before the WeChat tap, which reads it.
        weChat("wx_new_union", "小王");
        LoginActivity login = (LoginActivity) phone.launch();
        ((LoginFragmentBinding) DataBindingUtil.getBinding(LoginPages.page(login).getView())).tvWeChatLogin.performClick();
        // The answer for an unbound unionid comes back asynchronously, hence the wait for the bind
        // page.
        phone.waitUntil(() -> LoginPages.page(login) instanceof FirstBindMobileFragment);
        Bundle arguments = LoginPages.page(login).getArguments();
        // The temp id here is 1_ followed by the unionid, against 2_ for a Taobao user.
        assertEquals("1_wx_new_union", arguments.getString("TEMPID"));
        assertEquals("小王", arguments.getString("USERNICK"));
        assertEquals("WX", arguments.getString("USERLOGINTYPE"));
        return LoginPages.page(login).getView();
    }

    /** Gets a code for the mobile, lets the SMS fill it in, and binds. */
    private void enter(View bind, String mobile) {
        ((TextView) bind.findViewById(R.id.first_bind_mobile_enter_phone_et)).setText(mobile);
        bind.findViewById(R.id.first_bind_mobile_obtain_code_tv).performClick();
        // Waits until the server has issued a code for this mobile before the SMS is built from
        // it.
        phone.waitUntil(() -> server.smsCode(mobile) != null);
        LoginPages.sms("验证码：" + server.smsCode(mobile));
        phone.settle();
        // Checks that the page took the code from the SMS before submitting.
        assertEquals(server.smsCode(mobile), ((TextView) bind.findViewById(R.id.first_bind_mobile_enter_code_et)).getText().toString());
        bind.findViewById(R.id.first_bind_mobile_submit_tv).performClick();
    }

    /**
     * Installs a package named com.tencent.mm so WeChat counts as present, then signs in an
     * account map whose name may be null.
     */
    private static void weChat(String unionid, String name) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Map<String, String> account = new HashMap<>();
        account.put("unionid", unionid);
        // A null name is stored as a null value under "name", which HashMap allows; that is the
        // missing-nickname case.
        account.put("name", name);
        UMShareAPI.setSignedInAccount(SHARE_MEDIA.WEIXIN, account);
    }

    private static SellerPreferences preferences() {
        return MyApplication.getInstance().getPreferenceManager();
    }
}
