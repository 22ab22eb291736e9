/*
 * Runs a web OAuth login inside a WebView. initViews configures the view, clears its form data and
 * loads the authorization page, and TaoBaoWebViewClient then handles every navigation. When a URL
 * containing alidao comes back, its query parameters decide the outcome. A non-seller goes back
 * with a NoSellerEvent, a failed flag loads a service page, a returning user has the token stored
 * and is logged in, and a first-time user moves to FirstBindMobileFragment. clearWebViewData wipes
 * cookies and cache after a login and when the view is destroyed.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile.FirstBindMobileFragment;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.event.NoSellerEvent;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.util.FragmentUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

/**
 * 淘宝登录
 */
public class LoadingTaoBaoLoginFragment extends BaseFragment  {
    /**
     * Set in initViews from getActivity. The web client uses it for the title, back navigation and
     * the app check.
     */
    private LoginActivity loginActivity;
    public static final String TAG = "loading_taobao_login_fragment";
    @BindView(R.id.web_loadtaobaologin)
    WebView web_loadtaobaologin;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobaoblogin;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void saveState(Bundle bundle) {
    }

    /**
     * Plain factory; the given bundle, which may be null, is passed unchanged to setArguments.
     */
    public static synchronized LoadingTaoBaoLoginFragment newInstance(Bundle arguments) {
        LoadingTaoBaoLoginFragment mInstance = new LoadingTaoBaoLoginFragment();
        mInstance.setArguments(arguments);
        return mInstance;
    }

    @Override
    public void initViews() {

        loginActivity = (LoginActivity) getActivity();
        // JavaScript and DOM storage are enabled for the login page. Cache mode is LOAD_NO_CACHE,
        // so pages are fetched from the network each time.
        web_loadtaobaologin.getSettings().setJavaScriptEnabled(true);
        web_loadtaobaologin.getSettings().setAllowFileAccess(true);
        web_loadtaobaologin.getSettings().setBuiltInZoomControls(true);
        web_loadtaobaologin.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_loadtaobaologin.getSettings().setDomStorageEnabled(true);
        web_loadtaobaologin.getSettings().setGeolocationEnabled(true);
        // Form data is cleared before loading, so earlier entries are not offered on the login
        // form.
        web_loadtaobaologin.clearFormData();
        File file = getActivity().getCacheDir();
        if (file != null) {
            file.delete();
        }
        web_loadtaobaologin.loadUrl("https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://upload.vendor.example/redirect_auth.jsp&state=phoneLogin&view=wap");
        // From here on every navigation in this WebView passes through TaoBaoWebViewClient, which
        // decides what to do with each URL.
        web_loadtaobaologin.setWebViewClient(new TaoBaoWebViewClient());
    }


    /**
     * Shows the login title with a back arrow in LoginActivity's bar. The failed-flag branch
     * repeats this call.
     */
    @Override
    protected void initData() {
        ((LoginActivity) activity).setTitleBar(R.string.taobao_title, true);

    }

    /**
     * This fragment does not subscribe to the event bus; it only posts NoSellerEvent.
     */
    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }


    /**
     * Returns true for every URL, so the WebView never navigates by itself. Each URL is explicitly
     * parsed, handed to another app, or reloaded.
     */
    private class TaoBaoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("返回url为" + url);
            if (url.contains("alidao")) {
                String flag = "";//0未成功 1成功
                String type = "";//0 从未登录 1登录过
                String token = "";
                String tempId = "";
                String userNick = "";
                String imSeller = "";
                // Only the text after the first ? is read. A URL without one gives an empty
                // string, and then nothing happens.
                String[] parts = url.split("\\?");
                String str = parts.length > 1 ? parts[1] : "";
                if (StringUtils.isNotEmpty(str)) {
                    String[] strs = str.split("&");
                    // Each name=value pair is matched by substring in the order flag, type, token,
                    // userNick, tempId, imSeller; the first match takes it and the name is
                    // stripped. Example: flag=1&type=0&tempId=42 sets flag to 1, type to 0 and
                    // tempId to 42, and leaves the rest empty.
                    for (int i = 0; i < strs.length; i++) {
                        if (strs[i].contains("flag=")) {
                            flag = strs[i].replace("flag=", "").trim();
                        } else if (strs[i].contains("type=")) {
                            type = strs[i].replace("type=", "").trim();
                        } else if (strs[i].contains("token=")) {
                            token = strs[i].replace("token=", "").trim();
                        } else if (strs[i].contains("userNick=")) {
                            userNick = strs[i].replace("userNick=", "").trim();
                        } else if (strs[i].contains("tempId=")) {
                            tempId = strs[i].replace("tempId=", "").trim();
                        } else if (strs[i].contains("imSeller=")) {
                            imSeller = strs[i].replace("imSeller=", "").trim();
                        }

                    }

                    // An imSeller of 0 ends the flow: NoSellerEvent(false) is posted and the
                    // fragment backs out through LoginActivity's back-stack rule. Any other value,
                    // including an absent one, goes on to the flag check.
                    if (imSeller.equals("0")) {
                        EventBusHelper.post(new NoSellerEvent(false));
                        loginActivity.handleBackPressed(getFragmentManager());
                    } else {
                        // A flag of 0 means the login did not succeed. The title is reset, the
                        // history cleared, and a service page loaded in the same WebView.
                        if (Integer.valueOf(flag) == 0) {
                            loginActivity.setTitleBar(R.string.taobao_title, true);
                            if (web_loadtaobaologin != null) {
                                web_loadtaobaologin.clearHistory();
                            }
                            web_loadtaobaologin.loadUrl("https://fuwu.m.taobao.com/wap/ser/index.htm?tracelog=h5#/serviceDetail?serviceCode=YOUR_SERVICE_CODE");
                        } else if (Integer.valueOf(flag) == 1) {
                            // A type of 1 is an account that has logged in before. The token, with
                            // each space replaced by +, is stored with is_login and is_seller, the
                            // sign-in is reported to analytics, and LoginHelper finishes the
                            // login.
                            if (Integer.valueOf(type) == 1) {
                                if (token != null) {
                                    SellerPreferences preferenceManager = MyApplication.getInstance().getPreferenceManager();
                                    preferenceManager.put("is_login", true);
                                    preferenceManager.put("is_seller", true);
                                    preferenceManager.put("token", token.replace(" ", "+"));
                                    MobclickAgent.onProfileSignIn("TAOBAO",token.replace(" ", "+"));
                                    // Cookies and cache are wiped before leaving, so the next
                                    // login does not start with this session.
                                    clearWebViewData();
                                    LoginHelper.loginUser(activity, null);
                                }
                            } else if (Integer.valueOf(type) == 0) {
                                // A type of 0 is a first login. The temp id, the decoded nickname
                                // and the login type go in a bundle to FirstBindMobileFragment,
                                // which takes this fragment's place in login_fl.
                                Bundle bundle = new Bundle();
                                bundle.putString("TEMPID", tempId);
                                try {//多重转译
                                    // The nickname is URL-decoded three times as UTF-8. If
                                    // decoding throws, USERNICK is left out of the bundle.
                                    String temp = URLDecoder.decode(URLDecoder.decode(URLDecoder.decode(userNick, "utf-8"), "utf-8"), "utf-8");
                                    bundle.putString("USERNICK", temp);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                bundle.putString("USERLOGINTYPE", "TAOBAO");
                                clearWebViewData();
                                FragmentUtils.switchFragment(activity, R.id.login_fl, LoadingTaoBaoLoginFragment.this, FirstBindMobileFragment.newInstance(bundle), "");
                                MobclickAgent.onProfileSignIn("TAOBAO", token.replace(" ", "+"));
                            }
                        }

                    }
                }

            } else if (url.contains("platformapi/startApp")) {
                // Links into the startApp path are opened only when isAlipayInstalled finds a
                // handler. Otherwise the URL is dropped, because true is still returned.
                if (isAlipayInstalled(loginActivity)) {
                    Uri.parse(url);
                    try {
                        // The URL is parsed as an intent: URI. Adding BROWSABLE and clearing the
                        // component and selector leaves only activities that accept links, not a
                        // fixed target named in the URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                // Every other URL loads in this same WebView, keeping the flow inside the
                // fragment.
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Removes all cookies process-wide, detaches both clients, turns JavaScript off, and clears
     * the cache including disk files. After this the WebView no longer reacts to navigations, so
     * it is called only after a login and in onDestroyView.
     */
    public void clearWebViewData() {
        // CookieSyncManager.getInstance needs createInstance to have run first; sync then flushes
        // the cookie removal.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        web_loadtaobaologin.setWebChromeClient(null);
        web_loadtaobaologin.setWebViewClient(null);
        web_loadtaobaologin.getSettings().setJavaScriptEnabled(false);
        web_loadtaobaologin.clearCache(true);
    }

    /**
     * Analytics page timing under the name TBLogin starts on resume and ends on pause.
     */
    @Override
    public void onViewResume() {
        MobclickAgent.onPageStart("TBLogin");
    }

    @Override
    public void onViewPause() {
        MobclickAgent.onPageEnd("TBLogin");
    }

    public boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Wipes cookies and cache whenever the view goes away, so a later visit starts without the old
     * session even if the login was abandoned.
     */
    @Override
    public void onDestroyView() {
        clearWebViewData();
        super.onDestroyView();
    }
}
