/*
 * Shows one seller message passed in the launching intent and marks it as read on the server.
 * initView checks the stored login flag and sets up the title bar. It reads the message from the
 * "MESSAGEDETAIL" extra. If the message is unread and a token is stored, it asks the presenter to
 * set its status to 1; with no token it logs out. It then renders the title with an icon and the
 * body text, which may carry a clickable span. showGoodsPage hides the detail layout and stacks a
 * MerchandiseGoodsFragment over it, and the back key or a FragmentBackEvent brings the layout
 * back.
 */
package app.purchase.shop.com.myandroidframe.bussiness.messagedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MerchandiseGoodsFragment;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.event.ActivityBackEvent;
import app.purchase.a571xz.com.myandroidframe.event.BackMessageEvent;
import app.purchase.a571xz.com.myandroidframe.event.FragmentBackEvent;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.util.DensityUtil;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.ViewActionListener;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this activity under the router path "/main/message" so it can be opened by path rather
 * than by class.
 */
@Route(path = "/main/message")
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter>
        implements MessageDetailContract.MessageDetailView {

    @BindView(R.id.nv_messagedetail_top)
    NavigationView nv_messagedetail_top;

    @BindView(R.id.tv_messagedetail_icontext)
    TextView tv_messagedetail_icontext;

    @BindView(R.id.tv_messagedetail_detail)
    TextView tv_messagedetail_detail;

    @BindView(R.id.tv_messsagedetail_looklist)
    TextView tv_messsagedetail_looklist;
    @BindView(R.id.cl_messagedetail_background)
    ConstraintLayout cl_messagedetail_background;

    /**
     * Boolean intent extra; when true, a BackMessageEvent(true) is posted as soon as the view is
     * set up.
     */
    public static final String BACK_TYPE_KEY = "back_type";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same preference store supplies the login flag, the token and the "push_message"
        // entry cleared below.
        SellerPreferences manager =
                MyApplication.getInstance().getPreferenceManager();
        if (!(Boolean) manager.get("is_login", false)) {
            LoginHelper.logout(this);
        }
        setTranslucentStatusBar();
        setLightStatusBar(true);
        setupTitleBar(R.string.message_detailpage, true);

        // Must be created before the status update below, which calls through it.
        presenter = new MessageDetailPresenter(this);

        // Clears the stored push message each time this screen opens, whether or not the intent
        // carries a message.
        manager.put("push_message", "");
        Intent messageDetailIntent = getIntent();
        // With no extras nothing is rendered, and the "look list" click listener further down is
        // never attached.
        if (messageDetailIntent != null && messageDetailIntent.getExtras() != null) {

            boolean isBack = messageDetailIntent.getBooleanExtra(BACK_TYPE_KEY, false);
            if (isBack) {
                EventBusHelper.post(new BackMessageEvent(true));
            }
            SellerMsg sellerMsg
                    = (SellerMsg) messageDetailIntent.getExtras().getSerializable("MESSAGEDETAIL");
            if (sellerMsg != null) {
                // Only status 0 triggers the update, which sends status 1; a message with any
                // other status is shown without a network call.
                if (sellerMsg.getMsgStatus() == 0) {
                    String messageId = String.valueOf(sellerMsg.getMsgId());
                    if (messageId != null && !messageId.equals("")) {
                        String token = (String) manager.get("token", "");
                        // An empty stored token means no request can be made, so the user is sent
                        // to logout instead.
                        if (!token.equals("")) {
                            try {
                                presenter.updateMessageStatus(token, messageId, 1);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            LoginHelper.logout(this);
                        }
                    }
                }

                Drawable drawableLeft
                        = getResources().getDrawable(R.mipmap.message_unread);
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to a
                // 32dp square; without bounds the icon would not be drawn.
                drawableLeft.setBounds(0, 0, DensityUtil.dp2px(this, 32), DensityUtil.dp2px(this, 32));
                tv_messagedetail_icontext.setCompoundDrawables(drawableLeft, null, null, null);

                tv_messagedetail_icontext.setText(sellerMsg.getTitle());

                // Only bodies containing "......" get the clickable suffix; any other body, null
                // included, takes the plain branch below.
                if (sellerMsg.getMsg() != null && sellerMsg.getMsg().contains("......")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    ClickableSpan clickspan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //点击事件处理，
                            showGoodsPage();

                        }

                    };
                    // The original length marks where the appended text starts, so the spans below
                    // cover the first four appended characters.
                    int num = sellerMsg.getMsg().length();
                    builder.append(sellerMsg.getMsg() + "查看更多代发人员稍后将上门取件! " + "请您提前准备好您的商品!");
                    // For a 20-character message, num is 20, and the click span covers indices 20
                    // to 23 (end 24 exclusive).
                    builder.setSpan(clickspan, num, num + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv_messagedetail_detail.setText(builder);

                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FF4400));

                    // The colour span is added to the same range after the first setText, and the
                    // text is set again below so the colour is shown.
                    builder.setSpan(colorSpan, num, num + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Without LinkMovementMethod the TextView would not deliver touches to the
                    // ClickableSpan, and onClick would never fire.
                    tv_messagedetail_detail.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_messagedetail_detail.setText(builder);
                } else {
                    tv_messagedetail_detail.setText(sellerMsg.getMsg() + "代发人员稍后将上门取件! " + "请您提前准备好您的商品!");

                }

            }

            // Attached whenever extras exist, even when the message itself is null, so the goods
            // page stays reachable.
            tv_messsagedetail_looklist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGoodsPage();
                }
            });
        }

    }

    /**
     * Opens the goods page from either the clickable span or the "look list" view, on top of this
     * activity's content.
     */
    public void showGoodsPage() {
        Logger.d("跳转配货页");

        // Hiding the detail layout lets the fragment show through, and onKeyDown uses this GONE
        // state to tell that the fragment is open.
        cl_messagedetail_background.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        // Passes jump mode 4 as the fragment's argument under the key "JUMPMODE".
        bundle.putInt("JUMPMODE", 4);

        MerchandiseGoodsFragment merchandiseGoodsFragment = MerchandiseGoodsFragment.newInstance(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_messagedetail_root, merchandiseGoodsFragment, "MerchandiseGoodsFragment");
        // Putting the transaction on the back stack is what lets popBackStack in onKeyDown remove
        // the fragment again.
        transaction.addToBackStack(null);
        // Commits even if the activity's state has already been saved, at the cost of possibly
        // losing this transaction on restore.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataLoading() {

    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Announces through the default EventBus that this screen is gone; it is posted after
        // super.onDestroy has run.
        EventBus.getDefault().post(new ActivityBackEvent(true));
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setLoading(boolean on) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Restores the detail layout while the fragment is showing and pops the fragment off the
        // back stack instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && cl_messagedetail_background.getVisibility() == View.GONE) {
            cl_messagedetail_background.setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStack();
            return true;
        }
        // Other keys, and back presses while the detail layout is visible, fall through to the
        // default handling.
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Runs on the main thread because it changes view visibility. It only restores the layout and
     * leaves the back stack as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFragmentRoot(FragmentBackEvent event) {
        if (event != null && event.isFragmentBack) {
            cl_messagedetail_background.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the navigation bar: the title resource, an optional back icon, and callbacks
     * where only the back click does anything.
     */
    public void setupTitleBar(int title, boolean needBackIcon) {
        nv_messagedetail_top.setActivity(this);
        nv_messagedetail_top.setCenterTextView(title);
        if (needBackIcon) {
            nv_messagedetail_top.setLeftImage(View.VISIBLE, R.mipmap.back_icon);
        } else {
            nv_messagedetail_top.setShowLeftImageView(View.GONE);
        }
        nv_messagedetail_top.setFragment(true);
        nv_messagedetail_top.setClickCallback(new ViewActionListener() {
            @Override
            public void onBackClick() {
                // The title bar's back button finishes the whole activity, even while the goods
                // fragment is on top.
                finish();
            }

            @Override
            public void onRightTextClick(View view) {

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
        });
    }
}
