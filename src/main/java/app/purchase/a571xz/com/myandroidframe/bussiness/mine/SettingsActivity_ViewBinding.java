/*
 * Binds SettingsActivity's view fields by resource id and connects five clickable views to its
 * single onViewClicked(View), which picks the action by the view's id. The avatar and clear-cache
 * rows are both fields and click targets; the edit-password, about and logout views only take
 * clicks, and the title bar and mobile row are fields only. The one-argument constructor searches
 * from the window's decor view. unbind clears the four fields, removes all five listeners, and
 * throws if it is called a second time.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.support.annotation.UiThread;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsActivity target;
    /**
     * view through view5 keep the five clickable views, in the order they are bound, so unbind can
     * remove their listeners.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        // The base binding receives the activity and the source view's context.
        super(target, source.getContext());
        this.target = target;
        target.titleNv = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'titleNv'", NavigationView.class);
        // findRequiredView throws if the id is missing from the layout, so a missing row fails
        // during binding.
        View view = Utils.findRequiredView(source, R.id.settings_avatar_msmf, "field 'settingsAvatarMsmf' and method 'onViewClicked'");
        target.settingsAvatarMsmf = Utils.castView(view, R.id.settings_avatar_msmf, "field 'settingsAvatarMsmf'", MySettingsModelFrame.class);
        this.view = view;
        // DebouncingOnClickListener ignores quick repeat clicks; every listener here passes the
        // clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mobile row is bound as a field only and gets no click listener.
        target.mySettingsMobileMsmf = Utils.findRequiredViewAsType(source, R.id.my_settings_mobile_msmf, "field 'mySettingsMobileMsmf'", MySettingsModelFrame.class);
        View view2 = Utils.findRequiredView(source, R.id.my_settings_clear_cache_msmf, "field 'mySettingsClearCacheMsmf' and method 'onViewClicked'");
        target.mySettingsClearCacheMsmf = Utils.castView(view2, R.id.my_settings_clear_cache_msmf, "field 'mySettingsClearCacheMsmf'", MySettingsModelFrame.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only view: the activity has no field for it, so only this binding keeps a
        // reference to it.
        View view3 = Utils.findRequiredView(source, R.id.my_settings_edit_password_msmf, "method 'onViewClicked'");
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.my_settings_about_msmf, "method 'onViewClicked'");
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.my_settings_logout_tv, "method 'onViewClicked'");
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Setting target to null first makes a second unbind throw before it reaches the views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNv = null;
        target.settingsAvatarMsmf = null;
        target.mySettingsMobileMsmf = null;
        target.mySettingsClearCacheMsmf = null;

        // Removing each listener drops the listener's reference to the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;

        // The base binding is cleared last, after this class's own references.
        super.unbind();
    }
}
