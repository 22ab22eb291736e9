/*
 * Declares the two sides of the first-time mobile binding screen. The model returns the request
 * streams for sending an SMS code and for binding the phone. The view exposes the input reading,
 * countdown, dialog and loading hooks that the presenter drives.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;

import io.reactivex.Observable;

public class FirstBindMobileContract {
  interface Model extends BaseModel {
    Observable getPhoneMsg(String phoneNumber);

    Observable bindUser(String tempId, String phoneNumber, String phoneCode, String loginType, String loginUserNick);
  }

  interface View extends BaseView{

    void showPromptDialog(String message, String image);

    void resetCountdown();

    void showCountdown();

    void fillCode(String code);

    String getPhone();

    String getCode();

    void showMessageDialog(String message);

    void showLoading();

    void hideLoading();

  }
}
