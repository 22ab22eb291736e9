/*
 * Drives the change-password flow: it reads both passwords from the view and the saved token, asks
 * the model for the request Observable, and subscribes to it through HttpHelper with a callback
 * that updates the view. The model is created in the constructor, so changePassword can run any
 * time after construction, and the subscription is bound to the view until the activity DESTROY
 * event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine.password;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ChangePasswordResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

public class PasswordPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.PasswordView>
{
    public PasswordPresenter(PasswordContract.PasswordView view)
    {
        super(view);
        model = new PasswordModel();
    }

    /**
     * 修改密码.
     */
    public void changePassword()
    {
        final String curPswd = view.getOldPassword();
        final String newPswd = view.getNewPassword();
        // The token comes from the application's preference store under key "token", and the cast
        // requires the stored value to be a String.
        final String token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        // If either password is empty, the method returns with no request, dialog or message.
        if (StringUtils.isNotEmpty(curPswd) && StringUtils.isNotEmpty(newPswd))
        {
            // Paired with hideLoadingDialog in onFinish below.
            view.showLoadingDialog();
            HttpHelper.getInstance().subscribe(
                    model.requestChangePassword(curPswd, newPswd, token),
                    new ResponseObserver<ChangePasswordResponse>()
                    {
                        @Override
                        public void onSuccess(ChangePasswordResponse changePasswordResponse)
                        {
                            // Only a response whose isSuccess is true reaches the view; the
                            // success text is loaded from resources, and onPasswordChanged is
                            // called after the result message.
                            if (changePasswordResponse.isSuccess())
                            {
                                view.showResult(view.getContext().getString(R.string.setting_edit_password_success), "success");
                                view.onPasswordChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e)
                        {
                            // Errors are shown in a message dialog using the throwable's message
                            // text.
                            view.showMessageDialog(e.getMessage());
                        }

                        @Override
                        public void onFinish()
                        {
                            view.hideLoadingDialog();
                        }
                    },
                    LifecycleUtils.bindUntilEvent(view,
                            com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
        }
    }
}
