/*
 * Holds the phone and code typed on the forget-password page; each setter notifies data binding so
 * bound views refresh, which is how setVerificationCode fills the code field.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ForgetPasswordViewModel extends BaseObservable {

    private String phone;
    private String code;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(2);
    }

}
