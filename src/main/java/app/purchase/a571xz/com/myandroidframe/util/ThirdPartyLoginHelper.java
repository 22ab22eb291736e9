/*
 * Checks whether the messaging app used for third-party login is installed, and runs the login
 * with it through the Umeng social API. authorizeAndLogin fetches the platform's user info and
 * sends the unionid and nickname to the server. The response then logs in a bound seller, posts an
 * event for a bound account that is not a seller, or swaps the login container to the
 * mobile-binding fragment. revokeAuthorization removes the stored authorization and only logs its
 * callbacks. The activity passed in must be a BaseActivity that hosts R.id.login_fl, because the
 * binding path casts it and replaces a fragment there.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile.FirstBindMobileFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginFragment;
import app.purchase.a571xz.com.myandroidframe.event.NoSellerEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.WxLoginRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.WxLoginResponse;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 三方登录相关接口
 */

public class ThirdPartyLoginHelper {




    /**
     * 判断手机是否安装微信
     */
    public static boolean isWeixinInstalled(Context context) {
        // Scans every installed package for the fixed package name; a null list counts as not
        // installed.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 微信登录获取个人信息
     */
    public static void authorizeAndLogin(final Activity activity, final LoginFragment loginFragment, SHARE_MEDIA share_media) {

        // Each listener branch that ends the flow closes loginFragment's loading dialog; on the
        // server path this happens in onFinish.
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                com.orhanobut.logger.Logger.d("onStart授权开始: ", new Object[0]);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // unionid and name are keys in the map the platform returns, and get yields null
                // for a missing key.
                final String tempUserId = data.get("unionid");
                final String nickName = data.get("name");

                com.orhanobut.logger.Logger.d("onStart授权完成: " + tempUserId, new Object[0]);
                com.orhanobut.logger.Logger.d("onStart授权完成: " + nickName, new Object[0]);
                // The server login is attempted only when both the unionid and the nickname are
                // present; else the loading dialog is closed here.
                if (StringUtils.allNotEmpty(tempUserId, nickName)) {
                    // The server id is the unionid with the prefix 1_, and the same prefixed value
                    // goes to the binding fragment, so the two places must change together.
                    HttpHelper.getInstance().subscribe(
                            HttpHelper.getInstance().getApiService().loginWithWeChat(RequestBuilder.getInstance().build(new WxLoginRequest(nickName, "1_" + tempUserId)), null),
                            new ResponseObserver<WxLoginResponse>() {

                                @Override
                                public void onSuccess(WxLoginResponse response) {
                                    // A response that is not successful leads to no action in this
                                    // method.
                                    if (response.isSuccess()) {
                                        // Type 1 marks an account that is already linked; the
                                        // users object then decides between logging in as a seller
                                        // and posting NoSellerEvent(false).
                                        if (response.getType() == 1) {
                                            //已经绑定
                                            if (response.getUsers().getImSeller()){
                                                LoginHelper.loginUser(activity, response.getUsers());
                                            }else{
                                                EventBusHelper.post(new NoSellerEvent(false));
                                            }


                                        } else {
                                            //没有绑定
                                            com.orhanobut.logger.Logger.d("第一次去绑定手机号");
                                            // The temp id, nickname and the WX login type are
                                            // handed to the binding fragment, which replaces the
                                            // login fragment inside R.id.login_fl with an empty
                                            // tag.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("TEMPID", "1_" + tempUserId);
                                            bundle.putString("USERNICK", nickName);
                                            bundle.putString("USERLOGINTYPE", "WX");
                                            FragmentUtils.replaceFragment((BaseActivity) activity, R.id.login_fl, loginFragment, FirstBindMobileFragment.newInstance(bundle), "");
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    // Failures show the throwable's message in a dialog on the
                                    // login fragment.
                                    loginFragment.showMessageDialog(e.getMessage());
                                }

                                @Override
                                public void onFinish() {
                                    loginFragment.dismissLoadingDialog();
                                }
                            }, null);
                } else {
                    loginFragment.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                com.orhanobut.logger.Logger.d("onError: 授权失败", new Object[0]);
                loginFragment.dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                com.orhanobut.logger.Logger.d("onError: 授权取消", new Object[0]);
                loginFragment.dismissLoadingDialog();
            }
        });

    }

    /**
     * 撤销授权
     */
    public static void revokeAuthorization(final Activity activity, SHARE_MEDIA share_media) {
        // Removes the platform authorization for this app; the outcome is only logged and nothing
        // is reported to the caller.
        UMShareAPI.get(activity).deleteOauth(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                com.orhanobut.logger.Logger.d("onStart: ", new Object[0]);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                com.orhanobut.logger.Logger.d("onComplete: ", new Object[0]);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                com.orhanobut.logger.Logger.d("onError: ", new Object[0]);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                com.orhanobut.logger.Logger.d("onCancel: ", new Object[0]);
            }
        });
    }
}
