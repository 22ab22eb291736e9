/*
 * Drives the binding screen. sendCode validates the phone, starts the countdown and requests an
 * SMS code; bindMobile validates the code and phone, shows loading and submits the binding.
 * Results from both requests come back through ResponseObserver callbacks that update the view.
 * Each subscription is tied to the fragment's DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.bean.AppUser;
import app.purchase.a571xz.com.myandroidframe.event.NoSellerEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.BindUserResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.GetPhoneMsgResponse;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.PhoneUtils;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

public class FirstBindMobilePresenter extends BasePresenter<FirstBindMobileContract.Model, FirstBindMobileContract.View> {
    public FirstBindMobilePresenter(FirstBindMobileContract.View view) {
        super(view);
        model = new FirstBindMobileModel();
    }

    /**
     * description: 发送验证码
     */
    public void sendCode() {
        String phone = view.getPhone();
        if (PhoneUtils.isValidPhone(phone)) {
            // The countdown starts before the request completes; onFailure stops it again through
            // resetCountdown.
            view.showCountdown();
            // Binding until DESTROY ends the subscription when the fragment is destroyed, which
            // keeps the callbacks away from a destroyed view.
            HttpHelper.getInstance().subscribe(model.getPhoneMsg(phone), new ResponseObserver<GetPhoneMsgResponse>() {
                @Override
                public void onSuccess(GetPhoneMsgResponse response) {
                    view.showPromptDialog(view.getContext().getString(R.string.dialog_fragment_send_code_success), "success");
                }

                @Override
                public void onFailure(Throwable e) {
                    view.resetCountdown();
                    view.showPromptDialog(view.getContext().getString(R.string.dialog_fragment_send_code_fail), "error");
                }

                @Override
                public void onFinish() {

                }
            }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        } else {
            view.showMessageDialog(view.getContext().getString(R.string.login_main_please_enter_right_tel));
        }
    }

    public void bindMobile(String tempId, String loginType, String loginUserNick) {
        String phone = view.getPhone();
        String code = view.getCode();
        // The code is checked first. If it is empty or shorter than six characters the request is
        // refused: "12345" (length 5) shows a dialog and sends nothing, while "123456" or longer
        // goes on to the phone check. The dialog reuses the phone-number message string.
        if (StringUtils.isEmpty(code) || code.length() < 6) {
            view.showMessageDialog(view.getContext().getString(R.string.login_main_please_enter_right_tel));
        } else if (PhoneUtils.isValidPhone(phone)) {
            view.showLoading();
            HttpHelper.getInstance().subscribe(model.bindUser(tempId, phone, code, loginType, loginUserNick), new ResponseObserver<BindUserResponse>() {
                @Override
                public void onSuccess(BindUserResponse response) {
                    // A response whose isSuccess is false produces no dialog or navigation here.
                    if (response.isSuccess()) {
                        // Sellers are logged in with the returned image, nickname and token;
                        // non-sellers cause a NoSellerEvent to be posted and are then logged out.
                        if (response.isImSeller()) {
                            LoginHelper.loginUser(view.getContext(),
                                    new AppUser(response.isImSeller(), response.getImgsrc(), response.getUserNick(), response.getToken()));
                        } else {
                            EventBusHelper.post(new NoSellerEvent(false));
                            LoginHelper.logout(view.getContext());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // The exception's own message is shown to the user as-is.
                    view.showMessageDialog(e.getMessage());
                }

                @Override
                public void onFinish() {
                    // Closes the dialog that showLoading opened before the request was sent.
                    view.hideLoading();
                }
            }, LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.FragmentEvent.DESTROY));
        } else {
            view.showMessageDialog(view.getContext().getString(R.string.login_main_please_enter_right_tel));
        }

    }
}
