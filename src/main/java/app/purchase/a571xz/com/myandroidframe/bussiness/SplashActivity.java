/*
 * Routes the user at launch. It reads the stored is_login flag (false when absent), resets
 * message_edit to false, starts MainActivity or LoginActivity, and finishes itself so Back does
 * not return here. The other BaseActivity hooks are left empty or return false.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness;

import android.content.Intent;
import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;

/**
 * Opens the main screen or the login screen depending on the login state.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        /*判断账号是否登录*/
        boolean isLogin = (boolean) MyApplication.getInstance().getPreferenceManager().get("is_login", false);
        // This is reset on every launch before the branch, so both paths start with message_edit
        // false.
        MyApplication.getInstance().getPreferenceManager().put("message_edit", false);
        if (isLogin) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing straight after starting the next screen keeps this activity out of the back
        // stack.
        finish();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Swipe-back, keyboard hiding and status-bar tinting are all turned off for this screen, which
     * closes as soon as initView runs.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public boolean isStatusBarTinted() {
        return false;
    }
}
