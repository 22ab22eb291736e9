/*
 * Binds the fragment_first_bind_mobile layout to typed view fields and holds no layout variables
 * or observed fields. The static id table gives each view its slot in the array that mapBindings
 * fills, and the constructor casts each slot into its field. The dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view. Instances come from the inflate overloads, which end in DataBindingUtil or
 * bind(), and bind() rejects a view whose tag does not name this layout.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

public class FragmentFirstBindMobileBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 7 of the bindings array; slot 0 is the root layout, which has no
     * entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_bind_mobile_content_tv, 1);
        sViewsWithIds.put(R.id.first_bind_mobile_enter_phone_et, 2);
        // For example, R.id.line2 maps to slot 3, which the constructor casts to divider2.
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(R.id.first_bind_mobile_enter_code_et, 4);
        sViewsWithIds.put(R.id.first_bind_mobile_obtain_code_tv, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.first_bind_mobile_submit_tv, 7);
    }
    // views
    @NonNull
    public final TextView contentText;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView obtainCodeText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentFirstBindMobileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 is the count of observed local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // 8 is the array size: the root plus the seven ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[1];
        this.codeInput = (EditText) bindings[4];
        this.phoneInput = (EditText) bindings[2];
        this.obtainCodeText = (TextView) bindings[5];
        this.submitText = (TextView) bindings[7];
        this.divider2 = (View) bindings[3];
        this.divider3 = (View) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which is the value bind() checked.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs; with no expressions it only
        // clears the flag.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports it as set, while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags are not read further, since there are no expressions to
            // re-evaluate.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFirstBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirstBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentFirstBindMobileBinding)android.databinding.DataBindingUtil.inflate(inflater, app.purchase.a571xz.com.myandroidframe.R.layout.fragment_first_bind_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirstBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirstBindMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the tag
        // check applies.
        return bind(inflater.inflate(app.purchase.a571xz.com.myandroidframe.R.layout.fragment_first_bind_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFirstBindMobileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirstBindMobileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's name, null included, throws a RuntimeException.
        if (!"layout/fragment_first_bind_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFirstBindMobileBinding(bindingComponent, view);
    }
}
