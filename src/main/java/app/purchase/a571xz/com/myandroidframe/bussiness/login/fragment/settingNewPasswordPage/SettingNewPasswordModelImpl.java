package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.ForgetPasswordRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import b.a.l_2;

public class SettingNewPasswordModelImpl extends BaseModelImpl implements SettingNewPasswordContract.SettingNewPasswordModelInterface {
    @Override
    public l_2 requestResetPassword(String mobile, String code, String newPwd) {
        ForgetPasswordRequest request = new ForgetPasswordRequest(mobile, code, newPwd);
        return HttpHelper.getInstance().getHttpConfig().forgetPassword(RequestBuilder.getInstance().build(request), null);
    }
}
