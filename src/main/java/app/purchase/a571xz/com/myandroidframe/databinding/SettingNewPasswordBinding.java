/*
 * Wraps the inflated new-password layout and exposes its two password EditTexts, two divider views
 * and a submit TextView as typed fields. mapBindings places each view in the slot given by the
 * static table, and the constructor casts each slot into its field, so a changed slot number must
 * be matched in both places. Instances come from the inflate or bind factories, and bind checks
 * the root's layout marker tag first. With nothing bound, the flag methods only report whether a
 * rebind is still pending.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

public class SettingNewPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // line2 and line3 take slots 2 and 4 here. Each binding class keeps its own table, so the
        // same ids can have other slots elsewhere.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_new_password_et, 1);
        sViewsWithIds.put(R.id.line2, 2);
        sViewsWithIds.put(R.id.setting_new_password_again_et, 3);
        sViewsWithIds.put(R.id.line3, 4);
        sViewsWithIds.put(R.id.setting_new_password_submit_tv, 5);
    }

    // views
    @NonNull
    public final View dividerLine2;
    @NonNull
    public final View dividerLine3;
    @NonNull
    public final EditText newPasswordAgainEdit;
    @NonNull
    public final EditText newPasswordEdit;
    @NonNull
    public final TextView submitButton;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Returns false for every field change, since this layout listens to no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long dirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Non-zero means a rebind is pending. The initial -1 keeps this true until the first
        // executeBindings run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SettingNewPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots: the root in 0 plus the five identified views in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dividerLine2 = (View) bindings[2];
        this.dividerLine3 = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the marker tag once mapping no longer needs it, leaving the root free for
        // setRootTag.
        this.rootLayout.setTag(null);
        this.newPasswordAgainEdit = (EditText) bindings[3];
        this.newPasswordEdit = (EditText) bindings[1];
        this.submitButton = (TextView) bindings[5];
        setRootTag(root);
        // Called after all assignments, so the scheduled rebind sees fully initialised fields.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // Zeroing under the lock is all this pass does, because no values are bound to the
            // views.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static SettingNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and returns this type when
        // given this layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting_new_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without parent layout params, then relies on bind to check the
        // marker tag.
        return bind(inflater.inflate(R.layout.fragment_setting_new_password, null, false), bindingComponent);
    }
    @NonNull
    public static SettingNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingNewPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the expected tag, for instance one from a different layout, makes this
        // throw instead of mapping the wrong views.
        if (!"layout/fragment_setting_new_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingNewPasswordBinding(bindingComponent, view);
    }
}
