/*
 * Connects SettingNewPasswordFragment to its inflated layout. The constructor looks up the two
 * password EditTexts and the submit view, stores the fields on the fragment, and routes debounced
 * clicks to onViewClicked. unbind reverses this and can run only once, because a second call finds
 * target cleared and throws.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.settingNewPasswordPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingNewPasswordFragment_ViewBinding implements Unbinder {
    private SettingNewPasswordFragment target;
    /**
     * Kept only so that unbind can remove the click listener from the submit view.
     */
    private View submitView;

    @UiThread
    public SettingNewPasswordFragment_ViewBinding(final SettingNewPasswordFragment target, View source) {
        this.target = target;
        View view;
        target.settingNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.setting_new_password_et, "field 'settingNewPasswordEt'", EditText.class);
        target.settingNewPasswordAgainEt = Utils.findRequiredViewAsType(source, R.id.setting_new_password_again_et, "field 'settingNewPasswordAgainEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.setting_new_password_submit_tv, "method 'onViewClicked'");
        this.submitView = view;
        // The debouncing listener lets one click through and ignores clicks that arrive right
        // after it, so a quick double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingNewPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so that a repeated unbind fails at the guard above.
        this.target = null;
        target.settingNewPasswordEt = null;
        target.settingNewPasswordAgainEt = null;

        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
