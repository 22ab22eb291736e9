/*
 * Binds EditPasswordActivity's view fields by resource id and connects the submit view's click to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root it
 * searches. Binding happens in the constructor, and unbind undoes it exactly once: it clears the
 * fields, removes the click listener, and throws if it is called again.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditPasswordActivity target;
    /**
     * Keeps the submit view so unbind can still remove its listener after the activity's field has
     * been set to null.
     */
    private View targetView;

    @UiThread
    public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPasswordActivity_ViewBinding(EditPasswordActivity target, View source) {
        // The base binding receives the activity and the source view's context.
        super(target, source.getContext());
        this.target = target;
        target.titleNv = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'titleNv'", NavigationView.class);
        target.settingEditOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.setting_edit_password_et, "field 'settingEditOldPasswordEt'", EditText.class);
        target.settingEditNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.setting_edit_password_again_et, "field 'settingEditNewPasswordEt'", EditText.class);
        // findRequiredView throws if the id is not in the layout, so a renamed id fails here
        // during binding rather than later as a null.
        View view = Utils.findRequiredView(source, R.id.setting_edit_password_submit_tv, "field 'settingEditPasswordSubmitTv' and method 'onViewClicked'");
        target.settingEditPasswordSubmitTv = Utils.castView(view, R.id.setting_edit_password_submit_tv, "field 'settingEditPasswordSubmitTv'", TextView.class);
        targetView = view;
        // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not start
        // two password changes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditPasswordActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of calling setOnClickListener
        // on a null targetView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNv = null;
        target.settingEditOldPasswordEt = null;
        target.settingEditNewPasswordEt = null;
        target.settingEditPasswordSubmitTv = null;

        targetView.setOnClickListener(null);
        targetView = null;

        super.unbind();
    }
}
