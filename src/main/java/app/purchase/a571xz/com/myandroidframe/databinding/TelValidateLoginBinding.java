/*
 * Wraps the inflated phone-validation login layout and exposes the phone and code EditTexts, the
 * obtain-code and submit TextViews, and two dividers as typed fields. The static table assigns
 * each view id a slot, mapBindings fills those slots from the inflated tree, and the constructor
 * casts each slot into its field. Instances are created only through inflate or bind, and bind
 * checks the root's layout marker tag. No variables are bound, so the flag logic just tracks a
 * pending rebind.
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

public class TelValidateLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six ids take slots 1 to 6, and the root takes slot 0, giving the array size of 7 used
        // below. line3 takes slot 5 here because the obtain-code view comes before it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tel_validate_login_enter_phone_et, 1);
        sViewsWithIds.put(R.id.line2, 2);
        sViewsWithIds.put(R.id.tel_validate_login_enter_code_et, 3);
        sViewsWithIds.put(R.id.tel_validate_login_obtain_code_tv, 4);
        sViewsWithIds.put(R.id.line3, 5);
        sViewsWithIds.put(R.id.tel_validate_login_submit_tv, 6);
    }

    // views
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final View dividerLine2;
    @NonNull
    public final View dividerLine3;
    @NonNull
    public final TextView obtainCodeText;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView submitText;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * No observable fields are registered, so no field change can trigger a rebind.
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
        // Stays true from construction until executeBindings resets the flags to 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public TelValidateLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Casts below follow these slots. For example, tel_validate_login_enter_code_et was given
        // 3, so bindings[3] becomes codeEdit.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dividerLine2 = (View) bindings[2];
        this.dividerLine3 = (View) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker string on the root, which bind already checked.
        this.rootLayout.setTag(null);
        this.codeEdit = (EditText) bindings[3];
        this.phoneEdit = (EditText) bindings[1];
        this.obtainCodeText = (TextView) bindings[4];
        // submitText uses slot 6, the highest in the table; any new view would need a larger array
        // size above.
        this.submitText = (TextView) bindings[6];
        setRootTag(root);
        // Requested last, after all fields are assigned.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // There is nothing to write to the views, so clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static TelValidateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TelValidateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this layout id to this binding type and handles attaching as
        // requested.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tel_validate_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TelValidateLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TelValidateLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_tel_validate_login, null, false), bindingComponent);
    }
    @NonNull
    public static TelValidateLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TelValidateLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or one from another layout, so views are never cast from the wrong
        // tree.
        if (!"layout/fragment_tel_validate_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TelValidateLoginBinding(bindingComponent, view);
    }
}
