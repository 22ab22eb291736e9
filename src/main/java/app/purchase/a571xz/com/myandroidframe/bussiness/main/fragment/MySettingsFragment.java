/*
 * Personal-center screen that shows the nickname and avatar cached in SellerPreferences, plus
 * order and message count badges. initViews draws the cached values, then initData asks the server
 * for profile data, writes it back to preferences and draws it again. Badges are read from stored
 * counts whenever the visible hint changes and in initData. Clicks on the entries open the order
 * screen with a JUMPMODE of 1, 2 or 3, or open the settings screen.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AboutMeRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AboutMeResponse;
import app.purchase.a571xz.com.myandroidframe.loader.SettingsLoader;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.network.ImageLoader;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;
import app.purchase.a571xz.com.myandroidframe.widget.CircleImageView;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;

/**
 * 个人中心主界面
 */

public class MySettingsFragment extends BaseFragment {
	@BindView(R.id.my_settings_avatar_civ)
	CircleImageView    mySettingsAvatarCiv;
	@BindView(R.id.my_settings_username_tv)
	TextView           mySettingsUsernameTv;
	@BindView(R.id.my_order_msmf)
	MySettingsModelFrame myOrderMsmf;
	@BindView(R.id.merchandise_goods_msmf)
	MySettingsModelFrame merchandiseGoodsMsmf;
	@BindView(R.id.message_msmf)
	MySettingsModelFrame messageMsmf;
	private            SettingsLoader  settingsLoader;
	/**
	 * Remembered so that initViews can still set the status bar when the visible hint arrived
	 * before the views were built.
	 */
	private boolean userVisibleHint;
	private SellerPreferences preferences;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_settings;
	}

	@Override
	protected void initViews() {
		settingsLoader=new SettingsLoader(activity);
		preferences = MyApplication.getInstance().getPreferenceManager();
		if (userVisibleHint) {
			activity.setLightStatusBar(false);
		}
		String nickName= (String) preferences.get("user_nick","");
		mySettingsUsernameTv.setText(nickName);

		//头像
		loadAvatar();
	}

	/**
	 * Reads the cached avatar URL and loads it into the round image. The default avatar is used
	 * both as the placeholder and on error. This is called from initViews, after a successful
	 * profile fetch and on each resume.
	 */
	private void loadAvatar() {
		String url = (String) preferences.get("user_avatar_url", "");
		RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.mipmap.my_settings_avatar_default)
				.error(R.mipmap.my_settings_avatar_default);
		ImageLoader.loadImageWithOptions(url, mySettingsAvatarCiv,options );
	}

	@Override
	public void setUserVisibleHint(boolean userVisible) {
		super.setUserVisibleHint(userVisible);
		this.userVisibleHint = userVisible;
		if (userVisible&&activity!=null) {
			activity.setLightStatusBar(false);
		}
		// Does nothing until initViews has set preferences.
		refreshBadges();
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void initData() {
		refreshBadges();
		String token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
		// The request ends when the activity is destroyed. On a successful response, null head URL
		// and nickname become non-null strings before being cached and shown. Failures are
		// ignored, so the cached values stay on screen.
		HttpHelper.getInstance().subscribe(
				HttpHelper.getInstance().getApiService().getAboutMe(RequestBuilder.getInstance().build(new AboutMeRequest(token)), null),
				new ResponseObserver<AboutMeResponse>() {

					@Override
					public void onSuccess(AboutMeResponse aboutMeResponse) {
						if (aboutMeResponse.isSuccess()) {
							preferences.put("user_avatar_url", StringUtils.toNonNullString(aboutMeResponse.getHeadUrl()));
							preferences.put("user_nick", StringUtils.toNonNullString(aboutMeResponse.getUserNick()));
							mySettingsUsernameTv.setText(StringUtils.toNonNullString(aboutMeResponse.getUserNick()));
							loadAvatar();
						}
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(Throwable e) {

					}
				},LifecycleUtils.bindUntilEvent(activity, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
	}

	/**
	 * A count of 0 hides a badge, and any other count is shown as text. For example,
	 * DropShippingOrderNum 3 shows "3" on the merchandise-goods entry. MsgCount feeds the message
	 * entry, and the my-order entry has no badge here.
	 */
	private void refreshBadges() {
		if (preferences!=null){
			int orderNum = (int) preferences.get("DropShippingOrderNum", 0);
			int msgCount = (int) preferences.get("MsgCount", 0);

			if(orderNum==0){
				merchandiseGoodsMsmf.getMySettingsNumberTv().setVisibility(View.GONE);
			}else{
				merchandiseGoodsMsmf.getMySettingsNumberTv().setVisibility(View.VISIBLE);
				merchandiseGoodsMsmf.getMySettingsNumberTv().setText(String.valueOf(orderNum));
			}

			if(msgCount==0){
				messageMsmf.getMySettingsNumberTv().setVisibility(View.GONE);
			}else{
				messageMsmf.getMySettingsNumberTv().setVisibility(View.VISIBLE);
				messageMsmf.getMySettingsNumberTv().setText(String.valueOf(msgCount));
			}
		}

	}

	/**
	 * All three order-related entries go to the same route and differ only in JUMPMODE: my order
	 * 1, merchandise goods 2 and message 3. The settings entry passes an empty bundle.
	 */
	@OnClick({R.id.my_order_msmf, R.id.my_settings_settings_tv,R.id.merchandise_goods_msmf,R.id.message_msmf})
	public void onViewClicked(View view) {
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.my_order_msmf:
				bundle.putInt("JUMPMODE",1);
				ActivityNavigator.navigate(activity, "/mine/myOrder",bundle);
				break;
			case R.id.my_settings_settings_tv:
				ActivityNavigator.navigate(activity, "/mine/settings",bundle);
				break;
			case R.id.merchandise_goods_msmf:
				bundle.putInt("JUMPMODE",2);
				ActivityNavigator.navigate(activity, "/mine/myOrder",bundle);
				break;
			case R.id.message_msmf:
				bundle.putInt("JUMPMODE",3);
				ActivityNavigator.navigate(activity, "/mine/myOrder",bundle);
				break;
		}

	}


	@Override
	public boolean isEventBusEnabled() {
		return false;
	}

	@Override
	protected boolean isLazyLoad() {
		return false;
	}

	@Override
	public boolean shouldHideKeyboard() {
		return false;
	}

	@Override
	public void saveState(Bundle outState) {

	}

	@Override
	public void onResume() {
		super.onResume();
		loadAvatar();
	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void restoreState(Bundle savedInstanceState) {

	}

	@Override
	public void onViewPause() {

	}
}
