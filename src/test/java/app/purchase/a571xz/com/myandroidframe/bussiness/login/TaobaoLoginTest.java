/*
 * Tests the Taobao login page without loading any page. Its WebViewClient is handed a redirect URL
 * the server builds for a given Taobao user and nick. A known seller lands on MainActivity with a
 * token for seller01. A new Taobao user goes to FirstBindMobileFragment with its temp id, nick and
 * login type as arguments. A buyer gets the not-a-supplier dialog and stays on LoginFragment.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile.FirstBindMobileFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginPages.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Taobao page: the run plays the browser, handing the authorization's redirect to the page's WebViewClient. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoLoginTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Set when the test instance is built, which JUnit does before the Phone rule wraps the test
     * method.
     */
    private final SellerServer server = Phone.server();

    @Test
    public void sellerLogsIn() {
        redirect(server.taobaoRedirect("tb_seller01", "杭州女装"));
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        // tokenUser maps the saved token back to its account, proving the token belongs to
        // seller01.
        assertEquals("seller01", server.tokenUser((String) MyApplication.getInstance().getPreferenceManager().get("token", "")));
    }

    @Test
    public void newTaobaoUserGoesToTheBindPage() {
        // The nick holds a space and an ampersand, which must survive the redirect URL to arrive
        // unchanged in the arguments.
        LoginActivity login = redirect(server.taobaoRedirect("tb_new_user", "淘宝 小店&1"));
        assertTrue(LoginPages.page(login) instanceof FirstBindMobileFragment);
        Bundle arguments = LoginPages.page(login).getArguments();
        // The temp id here is 2_ followed by the Taobao user id.
        assertEquals("2_tb_new_user", arguments.getString("TEMPID"));
        assertEquals("淘宝 小店&1", arguments.getString("USERNICK"));
        assertEquals("TAOBAO", arguments.getString("USERLOGINTYPE"));
    }

    @Test
    public void nonSellerGetsTheNotice() {
        LoginActivity login = redirect(server.taobaoRedirect("tb_buyer01", "会员"));
        assertTrue(dialogs(login).contains("您的账号不是供应商账号"));
        assertTrue(LoginPages.page(login) instanceof LoginFragment);
    }

    private LoginActivity redirect(String url) {
        LoginActivity login = (LoginActivity) phone.launch();
        LoginFragmentBinding page = DataBindingUtil.getBinding(LoginPages.page(login).getView());
        WebView web = LoginPages.open(phone, page.tvTaobaoLogin).getView().findViewById(R.id.web_loadtaobaologin);
        // Gives the client the redirect directly, as the WebView would when the authorization
        // redirects.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        // Lets the page's reaction, a new page or a dialog, finish before the caller checks it.
        phone.settle();
        return login;
    }
}
