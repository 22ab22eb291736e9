/*
 * Implements the change-password model by wrapping the current password, new password and token in
 * a ChangePasswordRequest, passing it through the shared RequestBuilder and returning the API
 * service's Observable.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine.password;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.ChangePasswordRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ChangePasswordResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class PasswordModel extends BaseModelImpl implements PasswordContract.Model
{
    @Override
    public Observable<ChangePasswordResponse> requestChangePassword(String curPswd, String newPswd, String token)
    {
        // The second argument is passed as null, and subscribing and threading are left to the
        // caller.
        return HttpHelper.getInstance().getApiService().changePassword(
                RequestBuilder.getInstance().build(
                        new ChangePasswordRequest(curPswd, newPswd, token)), null);
    }
}
