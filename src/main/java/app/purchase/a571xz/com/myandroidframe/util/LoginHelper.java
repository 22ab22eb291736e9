package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bean.AppUser;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.LoginActivity;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.igexin.sdk.PushManager;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录助手
 *
 */
public class LoginHelper {

    /**
     * 登录
     * @param context
     * @param user
     */
    public static void loginUser(Context context, AppUser user) {
        if (user != null) {
            SellerPreferences preferencesManager = MyApplication.getInstance().getPreferenceManager();
            preferencesManager.put("is_login", true);
            preferencesManager.put("is_seller", user.getImSeller());
            preferencesManager.put("user_avatar_url", StringUtils.toNonNullString(user.getImgsrc()));
            preferencesManager.put("user_nick", StringUtils.toNonNullString(user.getUserNick()));
            preferencesManager.put("token", StringUtils.toNonNullString(user.getToken()));
        }

        // 清除用户数据
        MyApplication.getInstance().getDataManager().clearUserData();

        MyApplication.getInstance().getPreferenceManager().put("message_edit", false);
        ActivityNavigator.navigate(context, "/main/main", null);
    }

    /**
     * 退出登录
     */
    public static void logout(Context context) {
        SellerPreferences preferencesManager = MyApplication.getInstance().getPreferenceManager();
        preferencesManager.put("message_edit", false);
        preferencesManager.put("is_login", false);

        // 清除用户数据
        MyApplication.getInstance().getDataManager().clearUserData();
        // 解绑别名
        String bindAlias = (String) preferencesManager.get("bind_alias", "");
        if (StringUtils.isNotEmpty(bindAlias)) {
            String clientId = PushHelper.getClientId(context);
            PushManager.getInstance().unBindAlias(context, bindAlias, true, clientId);
        }
        preferencesManager.put("is_bind_alias", false);
        preferencesManager.put("bind_alias", "");

        MyApplication.getInstance().getDataManager().clearUserData();

        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 开始发送校验码倒计时读秒
     */
    public static Disposable startSendCodeCountdown(final Context context, final TextView tvCode) {
        final Disposable[] disposables = new Disposable[1];
        final int nCountDownTime = 60;
        tvCode.setText(context.getString(R.string.forget_password_send_code_time_info, nCountDownTime));
        tvCode.setTextColor(context.getResources().getColor(R.color.color_D8));
        tvCode.setClickable(false);
        Observable
                .interval(1, TimeUnit.SECONDS) // 设置间隔时间
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(nCountDownTime)
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        tvCode.setText(R.string.forget_password_send_code_again);
                        tvCode.setClickable(true);
                        tvCode.setTextColor(context.getResources().getColor(R.color.color_666));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables[0] = d;
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        long aLong = (Long) o;
                        updateCountdown(aLong);
                    }

                    public void updateCountdown(@NonNull Long aLong) {
                        tvCode.setText(context.getString(R.string.forget_password_send_code_time_info, nCountDownTime - aLong.intValue()));
                    }
                });

        return disposables[0];
    }

    public static String joinStrings(String... values) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String v : values) {
            stringBuilder.append(v);
        }
        return stringBuilder.toString();
    }

    public static InputFilter createEmojiFilter(final Context context, final View v) {
        final Snackbar[] snackbars = {Snackbar.make(v, "不支持输入表情", Snackbar.LENGTH_SHORT)};
        SnackbarStyler.style(snackbars[0], context.getResources().getColor(R.color.color_FF4400),
                context.getResources().getColor(R.color.color_F2));
        return new InputFilter() {

            Pattern pattern = Pattern.compile(
                    "[^\\u0000-\\uFFFF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                boolean result = matcher.find();
                if (!result) {
                    String inputString = source.toString();
                    String firstCode = firstCharCode(inputString);
                    switch (firstCode) {
                        case "9994":
                        case "9995":
                        case "9996":
                        case "9757":
                        case "9786":
                        case "10024":
                            result = true;
                            break;
                    }
                }
                if (result) {
                    if (snackbars[0].isShown()) {
                        snackbars[0].dismiss();
                        snackbars[0] = Snackbar.make(v, "不支持输入表情", Snackbar.LENGTH_SHORT);
                        SnackbarStyler.style(snackbars[0], context.getResources().getColor(R.color.color_FF4400),
                                context.getResources().getColor(R.color.color_F2));
                    }
                    snackbars[0].show();
                    return "";
                }
                // 返回null表示接收输入的字符,返回空字符串表示不接受输入的字符
                return null;
            }
        };
    }

    private static String firstCharCode(String strPara) {
        StringBuffer tempBuffer = new StringBuffer();
        char[] ss = strPara.toCharArray();
        if (ss.length > 0) {
            for (int i = 0; i < 1; i++) {
                // Only the first char is read, so it is also the last: no comma follows it.
                if (i != Math.min(ss.length, 1) - 1) {
                    tempBuffer.append(((int) ss[i]) + ",");
                } else {
                    tempBuffer.append((int) ss[i]);
                }
            }
        }
        return tempBuffer.toString();
    }
}
