/*
 * Hosts the login flow in a single container, login_fl, which holds one fragment at a time and
 * starts with LoginFragment. Fragments such as LoadingTaoBaoLoginFragment set the shared title bar
 * through setTitleBar and leave through handleBackPressed. The activity registers on the event bus
 * in initView and unregisters in onDestroy. While registered, it receives AuthShortMsgEvent codes
 * on the main thread and hands each to the code-entry fragment currently in the container. Back,
 * from the hardware key or the title bar's back icon, pops the fragment back stack while more than
 * one entry remains, then finishes the activity.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile.FirstBindMobileFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginPresenter;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage.TelValidateLoginFragment;
import app.purchase.a571xz.com.myandroidframe.event.AuthShortMsgEvent;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.util.FragmentUtils;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.ViewActionListener;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.title_nv)
    NavigationView titleNv;//标题栏
    @BindView(R.id.login_fl)
    FrameLayout loginFl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    public boolean isStatusBarTinted() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setLightStatusBar(true);
        // The first fragment is tagged LOGIN_FRAGMENT. Once registered, onMessageEvent receives
        // the codes that SmsReceiver posts until onDestroy unregisters.
        FragmentUtils.replaceFragment(this, R.id.login_fl, LoginFragment.newInstance(null), "LOGIN_FRAGMENT");
        EventBusHelper.register(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    /**
     * 设置标题
     */
    public void setTitleBar(int mainTitleId, boolean showBack) {
        // Sets the title from a string resource and shows or hides the back icon.
        // setFragment(true) and the callback below send the back icon through handleBackPressed,
        // the same path as the hardware Back key.
        titleNv.setActivity(this);
        titleNv.setCenterTextView(mainTitleId);
        if (showBack) {
            titleNv.setLeftImage(View.VISIBLE, R.mipmap.bar_back);
        } else {
            titleNv.setShowLeftImageView(View.GONE);

        }
        titleNv.setFragment(true);
        // Only onBackClick acts; the right-side image and text callbacks are left empty.
        titleNv.setClickCallback(new ViewActionListener() {
            @Override
            public void onBackClick() {
                handleBackPressed(getSupportFragmentManager());
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightText2Click() {


            }

            @Override
            public void onRightText3Click() {

            }

            @Override
            public void onRightTextClick(View v) {

            }
        });
    }

    /**
     * 返回事件
     */
    public void handleBackPressed(FragmentManager fragmentManager) {
        // With a count of 2 or more, Back pops one entry and reveals the previous fragment. At 1
        // or 0 the activity finishes instead of popping further. Example: a count of 2 pops back
        // to the earlier fragment, and the next Back then closes the screen.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK sends hardware Back through the same back-stack rule as the title
        // bar; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed(getSupportFragmentManager());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread, which the fragment and view calls below need. Null or empty codes
     * are dropped, including the empty string SmsReceiver posts when no six-character code is
     * found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthShortMsgEvent event) {
        if (event != null && event.getShortMsg() != null && !event.getShortMsg().equals("")) {

            // Only the fragment currently in login_fl gets the code, and each code-entry fragment
            // has its own fill method. LoginFragment, or any other fragment, leaves the code
            // unused.
            Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.login_fl);
            if (mFragment != null) {
                if (mFragment instanceof TelValidateLoginFragment) {
                    ((TelValidateLoginFragment) mFragment).fillCode(event.getShortMsg());
                } else if (mFragment instanceof ForgetPasswordFragment) {
                    ((ForgetPasswordFragment) mFragment).setVerificationCode(event.getShortMsg());
                } else if (mFragment instanceof FirstBindMobileFragment) {
                    ((FirstBindMobileFragment) mFragment).fillCode(event.getShortMsg());
                } else if (mFragment instanceof LoginFragment) {

                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded only when LoginFragment is in login_fl; other fragments
        // there get nothing from this method.
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.login_fl);
        if (mFragment != null && mFragment instanceof LoginFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops further events from reaching a destroyed activity and lets the
        // bus release it.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
