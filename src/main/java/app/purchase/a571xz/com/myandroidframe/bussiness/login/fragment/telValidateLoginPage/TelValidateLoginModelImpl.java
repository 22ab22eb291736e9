package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.GetPhoneMsgRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.LoginRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import b.a.l_2;

public class TelValidateLoginModelImpl extends BaseModelImpl implements TelValidateLoginContract.TelValidateLoginModelInterface {
    @Override
    public l_2 requestCode(String phone) {
        GetPhoneMsgRequest request = new GetPhoneMsgRequest(phone, 1);
        return HttpHelper.getInstance().getHttpConfig().getPhoneMsg(RequestBuilder.getInstance().build(request), null);
    }

    @Override
    public l_2 requestLogin(String phone, String code) {
        LoginRequest request = new LoginRequest(phone, code, 2);
        return HttpHelper.getInstance().getHttpConfig().login(RequestBuilder.getInstance().build(request), null);
    }
}
