/*
 * Shows a web page in a WebView under a NavigationView title bar and is reached through the
 * /main/web route. The intent supplies the page URL and title. The page loads with JavaScript,
 * zoom and cache-first settings. The back key closes the screen rather than going back in the page
 * history.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/main/web")
public class WebActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_TITLE = "url_title";

    @BindView(R.id.title_nav_view)
    NavigationView titleNavView;
    @BindView(R.id.wv)
    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView, because the binding looks up the views in the window's decor
        // view.
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView(); //获取窗口的decorView
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);//设置状态栏颜色
        }
        // This literal key equals EXTRA_URL_TITLE, just as the key for the URL below equals
        // EXTRA_URL.
        String urlTitle = getIntent().getStringExtra("url_title");
        titleNavView.setCenterTextView(urlTitle);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        // Gives the bar an Activity so its back image can finish this screen.
        titleNavView.setActivity(WebActivity.this);
        String url = getIntent().getStringExtra("url");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        // Uses cached content whenever it exists, even if stale, and goes to the network only when
        // nothing is cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //设置在WebView内部是否允许访问文件
        ws.setAllowFileAccess(true);
        //设置WebView是否支持多窗口。如果设置为true，主程序要实现onCreateWindow(WebView, boolean, boolean, Message)，默认false
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true); //支持自动加载图片
        ws.setDefaultTextEncodingName("utf-8");//设置编码格式
        ws.setSavePassword(false);

        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        wv.setWebChromeClient(new WebChromeClient());
            wv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen instead of stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityNavigator.applyBackTransition(WebActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
