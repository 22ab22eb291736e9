/*
 * Provides a reusable title bar. It inflates the bar layout, binds its views with ButterKnife and
 * routes taps on the back image and the right-hand image and texts to onViewClicked. The back tap
 * either finishes the Activity passed to setActivity or, after setFragment(true), hands control to
 * the ViewActionListener; every other tap goes straight to that listener. The remaining setters
 * change the texts, images and visibility of the bar's parts. Each setter does nothing to a view
 * that is null.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.util.ActivityUtils;
import app.purchase.a571xz.com.myandroidframe.util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class NavigationView extends RelativeLayout {

    @BindView(R.id.titlebar_left_image)
    ImageView titlebarLeftImage;
    @BindView(R.id.titlebar_center_textview)
    TextView titlebarCenterTextview;
    @BindView(R.id.titlebar_right_textview)
    TextView titlebarRightTextview;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.titlebar_right_img)
    ImageView titlebarRightImageview;
    @BindView(R.id.titlebar_right_textview2)
    TextView titlebar_right_textview2;
    @BindView(R.id.titlebar_right_textview3)
    TextView titlebar_right_textview3;


    /**
     * Needed by the Activity-mode back tap and by setRightTextView2WithIcon, which reads resources
     * from it, so setActivity must be called before either runs.
     */
    private Activity activity;
    /**
     * Receives every tap except the Activity-mode back tap; set it before the bar can be tapped.
     */
    private ViewActionListener clickCallback;

    public void setFragment(boolean fragment) {
        isFragment = fragment;
    }

    /**
     * Reset to false in initView after binding. When true, the back tap calls onBackClick instead
     * of finishing the Activity.
     */
    private boolean isFragment;
    public void setClickCallback(ViewActionListener clickCallback){
        this.clickCallback = clickCallback;
    }

    public NavigationView(Context context) {
        super(context);
        initView();
    }

    public NavigationView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.common_titlebars, this, true);
        // Must follow the inflate, because binding looks up the bar's views by id inside this view
        // and throws if one is missing.
        ButterKnife.bind(this);
        isFragment = false;
    }


    @OnClick({R.id.titlebar_left_image, R.id.titlebar_right_textview, R.id.titlebar_right_img,R.id.titlebar_right_textview2,R.id.titlebar_right_textview3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_image:
                // In fragment mode the listener decides how to go back and only the back
                // transition is applied here. In Activity mode the tap does nothing until
                // setActivity has been called.
                if (isFragment) {
                    clickCallback.onBackClick();
                    ActivityNavigator.applyBackTransition(activity);
                } else if (activity != null) {
                    // The soft keyboard is hidden through the window's decor view before the
                    // Activity finishes.
                    ActivityUtils.hideSoftInput(activity, activity.getWindow().peekDecorView());
                    activity.finish();
                    ActivityNavigator.applyBackTransition(activity);
                }
                break;
            case R.id.titlebar_right_img:
                clickCallback.onRightImageClick();
                break;
            case R.id.titlebar_right_textview:
                clickCallback.onRightTextClick(view);
                break;
            case R.id.titlebar_right_textview2:
                clickCallback.onRightText2Click();
                break;
            case R.id.titlebar_right_textview3:
                clickCallback.onRightText3Click();
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A resource id of 0 is ignored, so the current title stays.
     */
    public void setCenterTextView(int resid) {
        if (titlebarCenterTextview != null && resid != 0)
            titlebarCenterTextview.setText(resid);
    }

    public void setCenterTextView(String text) {
        // An empty string leaves the current title in place.
        if (titlebarCenterTextview != null && !text.equals(""))
            titlebarCenterTextview.setText(text);
    }

    /**
     * The colour is applied even when resid is 0; in that case only the colour changes.
     */
    public void setCenterTextAndColor(int resid,int color){
        if (titlebarCenterTextview != null )
            titlebarCenterTextview.setTextColor(color);
        setCenterTextView(resid);
    }

    public void setShowLeftImageView(int visib) {
        if (titlebarLeftImage != null)
            titlebarLeftImage.setVisibility(visib);
    }

    /**
     * Visibility is always applied; the image changes only for a non-zero resource id.
     */
    public void setLeftImage(int visib, int resid) {
        setShowLeftImageView(visib);
        if (titlebarLeftImage != null && resid != 0)
            titlebarLeftImage.setImageResource(resid);
    }

    /**
     * Unlike setLeftImage, the resource id is passed on even when it is 0.
     */
    public void setRightImage(int visib, int resid) {
        if (titlebarRightImageview != null) {
            titlebarRightImageview.setVisibility(visib);
            titlebarRightImageview.setImageResource(resid);
        }


    }

    /**
     * Also makes the right text visible, so hiding it later needs setRightTextVisible(false).
     */
    public void setRightTextView(int resId) {
        if (titlebarRightTextview != null) {
            titlebarRightTextview.setVisibility(VISIBLE);
            titlebarRightTextview.setText(resId);
        }
    }

    public void setRightTextVisible(boolean b) {
        if (titlebarRightTextview != null) {
            if(b){
                titlebarRightTextview.setVisibility(VISIBLE);
            }else{
                titlebarRightTextview.setVisibility(GONE);
            }

        }
    }

    public void setRightTextView3Visible(boolean b) {
        if (titlebar_right_textview3 != null) {
            if(b){
                titlebar_right_textview3.setVisibility(VISIBLE);
            }else{
                titlebar_right_textview3.setVisibility(GONE);
            }

        }
    }

    /**
     * The text is set whether the view ends up shown or hidden.
     */
    public void setRightTextAndVisible(boolean b, String name) {
        if (titlebarRightTextview != null) {
            if(b){
                titlebarRightTextview.setVisibility(VISIBLE);
            }else{
                titlebarRightTextview.setVisibility(GONE);
            }
            titlebarRightTextview.setText(name);
        }
    }

    /**
     * Reads the drawable and colour through activity, so setActivity must come first. The icon is
     * bounded to 18 by 15 dp, converted to pixels by DensityUtil, and drawn above the text. The
     * text size becomes 10 sp and its colour color_333.
     */
    public void setRightTextView2WithIcon(int resId,int resIcon) {
        if (titlebar_right_textview2 != null) {
            titlebar_right_textview2.setVisibility(VISIBLE);
            titlebar_right_textview2.setText(resId);
            Drawable icon = activity.getResources().getDrawable(resIcon);
            icon.setBounds(0, 0, DensityUtil.dp2px(activity, 18f), DensityUtil.dp2px(activity, 15f));
            titlebar_right_textview2.setCompoundDrawables(null, icon, null, null);
            titlebar_right_textview2.setTextSize(10);
            titlebar_right_textview2.setTextColor(activity.getResources().getColor(R.color.color_333));
        }
    }
    public void setRightTextView2(int res) {
        if (titlebar_right_textview2 != null) {
            titlebar_right_textview2.setVisibility(VISIBLE);
            titlebar_right_textview2.setText(res);
        }
    }

    public void setRightTextView2Visible(boolean b) {
        if (titlebar_right_textview2 != null) {
            if(b){
                titlebar_right_textview2.setVisibility(VISIBLE);
            }else{
                titlebar_right_textview2.setVisibility(GONE);
            }
        }
    }

    /**
     * As in setRightTextAndVisible, the text is set whether the view is shown or hidden.
     */
    public void setRightTextView2AndVisible(boolean b, String name) {
        if (titlebar_right_textview2 != null) {
            if(b){
                titlebar_right_textview2.setVisibility(VISIBLE);
            }else{
                titlebar_right_textview2.setVisibility(GONE);
            }
            titlebar_right_textview2.setText(name);
        }
    }


}
