/*
 * Wraps the inflated settings layout and exposes its seven identified child views as typed final
 * fields. The static id table tells mapBindings which array slot each view lands in, and the
 * constructor casts those slots into fields, so the table and the casts must stay in step. Callers
 * get an instance from the inflate or bind factories, and bind rejects any view whose tag is not
 * this layout's marker. No variables or observable fields are bound, so the dirty-flag methods
 * only record whether a rebind is pending.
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
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.CircleImageView;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;

public class MySettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is
        // kept for the root, so ids start at 1, and the array size passed below is 8, one more
        // than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_settings_bg, 1);
        sViewsWithIds.put(R.id.my_settings_settings_tv, 2);
        sViewsWithIds.put(R.id.my_settings_avatar_civ, 3);
        sViewsWithIds.put(R.id.my_settings_username_tv, 4);
        sViewsWithIds.put(R.id.my_order_msmf, 5);
        sViewsWithIds.put(R.id.merchandise_goods_msmf, 6);
        sViewsWithIds.put(R.id.message_msmf, 7);
    }

    // views
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final MySettingsModelFrame merchandiseGoodsFrame;
    @NonNull
    public final MySettingsModelFrame messageFrame;
    @NonNull
    public final MySettingsModelFrame myOrderFrame;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView usernameText;

    @NonNull
    private final ConstraintLayout rootLayout;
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
    /**
     * Sets the single flag bit under the lock that hasPendingBindings and executeBindings share,
     * then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Reports true until executeBindings zeroes the flags. The field starts at -1, with every bit
     * set, and invalidateAll only ever sets it to a non-zero value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public MySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the array by walking the views under root. For example, message_msmf was given
        // slot 7 above, so bindings[7] is the frame cast into messageFrame.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.merchandiseGoodsFrame = (MySettingsModelFrame) bindings[6];
        this.messageFrame = (MySettingsModelFrame) bindings[7];
        this.myOrderFrame = (MySettingsModelFrame) bindings[5];
        this.avatarImage = (CircleImageView) bindings[3];
        this.backgroundView = (View) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag that bind checked, once the views have been mapped.
        this.rootLayout.setTag(null);
        this.settingsText = (TextView) bindings[2];
        this.usernameText = (TextView) bindings[4];
        setRootTag(root);
        // Runs last, so the rebind is requested only after every final field has been assigned.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // Nothing is bound, so zeroing the flags is the whole pass, and hasPendingBindings
            // returns false afterwards.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static MySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates with the given parent, so the root gets that parent's layout
     * params; attachToRoot decides whether it is also added to the parent.
     */
    @NonNull
    public static MySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then goes through bind so the tag check
     * still applies.
     */
    @NonNull
    public static MySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_settings, null, false), bindingComponent);
    }
    @NonNull
    public static MySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag (equals on null is false),
        // throws here, with the actual tag in the message.
        if (!"layout/fragment_my_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MySettingsBinding(bindingComponent, view);
    }
}
