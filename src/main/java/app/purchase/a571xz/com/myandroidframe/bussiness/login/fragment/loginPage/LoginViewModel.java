/*
 * Holds the username and password typed on the login page. LoginFragment seeds both with empty
 * strings, and each setter notifies data binding so bound views update.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class LoginViewModel extends BaseObservable {

    private String username;
    private String password;

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(9);
    }

}
