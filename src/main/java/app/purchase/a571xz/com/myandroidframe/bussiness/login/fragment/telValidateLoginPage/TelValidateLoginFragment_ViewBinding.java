/*
 * Connects TelValidateLoginFragment to its layout. The constructor looks up the phone and code
 * EditTexts and the obtain-code TextView and stores them on the fragment. It gives the obtain-code
 * and submit views debounced listeners, and both call onViewClicked with the clicked view. unbind
 * clears those fields and listeners, and it throws if it runs a second time.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.telValidateLoginPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelValidateLoginFragment_ViewBinding implements Unbinder {
    private TelValidateLoginFragment target;
    private View obtainCodeView, submitView;

    @UiThread
    public TelValidateLoginFragment_ViewBinding(final TelValidateLoginFragment target, View source) {
        this.target = target;
        View view;
        target.telValidateLoginEnterPhoneEt = Utils.findRequiredViewAsType(source, R.id.tel_validate_login_enter_phone_et, "field 'telValidateLoginEnterPhoneEt'", EditText.class);
        target.telValidateLoginEnterCodeEt = Utils.findRequiredViewAsType(source, R.id.tel_validate_login_enter_code_et, "field 'telValidateLoginEnterCodeEt'", EditText.class);
        // The obtain-code view is looked up once and used twice: it is cast into the fragment
        // field and it gets the click listener.
        view = Utils.findRequiredView(source, R.id.tel_validate_login_obtain_code_tv, "field 'telValidateLoginObtainCodeTv' and method 'onViewClicked'");
        target.telValidateLoginObtainCodeTv = Utils.castView(view, R.id.tel_validate_login_obtain_code_tv, "field 'telValidateLoginObtainCodeTv'", TextView.class);
        this.obtainCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tel_validate_login_submit_tv, "method 'onViewClicked'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TelValidateLoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the guard above.
        this.target = null;
        target.telValidateLoginEnterPhoneEt = null;
        target.telValidateLoginEnterCodeEt = null;
        target.telValidateLoginObtainCodeTv = null;

        this.obtainCodeView.setOnClickListener(null);
        this.obtainCodeView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
