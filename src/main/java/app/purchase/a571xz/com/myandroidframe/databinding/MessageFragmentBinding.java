/*
 * Gives typed access to the message screen's views under a ConstraintLayout root, so callers can
 * drive the list, refresh and delete controls themselves. No variable or observed field exists, so
 * the dirty mask does one job: it shows whether a scheduled pass has run. The constructor calls
 * invalidateAll, which sets 0x1 and requests a rebind; executeBindings then zeroes the mask and
 * touches no view. Instances come from the inflate overloads or bind, and bind refuses any root
 * not tagged for fragment_message.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_message that has no variables. It exposes the list, the refresh layout, the
 * bottom delete bar and the select-all box, and executeBindings() only clears the dirty bits.
 */
public class MessageFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight ids fill slots 1–8 of the mapBindings array. The constructor reads each slot back
        // with a cast to that view's type.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.mr_message_refresh, 2);
        sViewsWithIds.put(R.id.rv_message_list, 3);
        sViewsWithIds.put(R.id.v_message_bottomshadow, 4);
        sViewsWithIds.put(R.id.rl_message_bottomdelete, 5);
        sViewsWithIds.put(R.id.tv_message_deletemessage, 6);
        sViewsWithIds.put(R.id.cb_message_checkall, 7);
        sViewsWithIds.put(R.id.state_layout, 8);
    }
    // views
    @NonNull
    public final CheckBox checkAll;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout bottomDeleteLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateLayout stateLayout;
    @Nullable
    public final View titleBar;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final View bottomShadow;

    public MessageFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above. Only the root is reached by tag, so
        // it alone has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // A mismatch between a slot's view and the cast type fails here with ClassCastException.
        this.checkAll = (CheckBox) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.bottomDeleteLayout = (RelativeLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[3];
        this.stateLayout = (StateLayout) bindings[8];
        this.titleBar = (View) bindings[1];
        this.deleteButton = (TextView) bindings[6];
        this.bottomShadow = (View) bindings[4];
        // Ties the root view to this binding after all view fields have been set.
        setRootTag(root);
        // rebind always
        invalidateAll();
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the field with 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full rebind. executeBindings() tests no bit because nothing is bound.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until a pass zeroes the mask; no other code sets a
     * bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores nothing for any id, because nothing can be bound, and returns true whatever is
     * passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnVal = true;
        return returnVal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slot exists, since the constructor passed 0 to the base class, so a change
        // event never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock leaves hasPendingBindings() false after a pass, even though
        // no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied; the
        // detached root then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, the root takes that parent's layout params even when attachToRoot
        // is false.
        return (MessageFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_message_0. Any other tag, or none, raises
        // RuntimeException with the tag found.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageFragmentBinding(bindingComponent, view);
    }
}
