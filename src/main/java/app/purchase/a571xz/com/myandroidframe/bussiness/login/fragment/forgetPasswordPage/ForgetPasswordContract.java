package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage;

import android.os.Bundle;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;

import io.reactivex.Observable;

/**
 * Groups the model and view interfaces of the forget-password page. They are package-private, so
 * only classes in this package implement them.
 */
public class ForgetPasswordContract {

    interface Model extends BaseModel{
        /**
         * 获取验证码
         * @param mobile 手机号
         * @return 验证码请求
         */
        Observable requestVerificationCode(String mobile);
    }

    interface ForgetPasswordView extends BaseView{

        /**
         * 成功失败弹框提示
         * @param message 消息
         * @param status 状态
         */
        void showPromptDialog(String message, String status);

        /**
         * 设置验证码
         * @param code 验证码
         */
        void setVerificationCode(String code);

        /**
         * 导航到设置新密码页面
         * @param bundle mobile code
         */
        void navigateToSettingPassword(Bundle bundle);

        /**
         * 开始倒计时
         */
        void startCountdown();

        /**
         * 重置获取验证码按钮
         */
        void resetSendCodeButton();

        void showMessageDialog(String message);

        void showLoadingDialog();

        void dismissLoadingDialog();

    }

}
