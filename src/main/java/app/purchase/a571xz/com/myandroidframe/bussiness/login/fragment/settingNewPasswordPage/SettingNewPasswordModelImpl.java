/*
 * Builds the password-reset call. The mobile, code and new password are wrapped in a
 * ForgetPasswordRequest, passed through the shared RequestBuilder, and handed to the API service's
 * forgetPassword method. The returned Observable is not subscribed here, so nothing is sent until
 * the presenter subscribes.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.ForgetPasswordRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class SettingNewPasswordModelImpl extends BaseModelImpl implements SettingNewPasswordContract.SettingNewPasswordModelInterface {
    @Override
    public Observable requestResetPassword(String mobile, String code, String newPwd) {
        ForgetPasswordRequest request = new ForgetPasswordRequest(mobile, code, newPwd);
        return HttpHelper.getInstance().getApiService().forgetPassword(RequestBuilder.getInstance().build(request), null);
    }
}
