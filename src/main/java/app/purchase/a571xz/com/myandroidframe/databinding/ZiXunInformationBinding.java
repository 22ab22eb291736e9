/*
 * Wraps the inflated information-list layout and exposes its refresh container, RecyclerView,
 * floating action button and StateLayout as typed fields. mapBindings fills each slot named in the
 * static table, and the constructor casts those slots into fields, so slot numbers and casts must
 * match. Creation goes through the inflate or bind factories, and bind checks the root's layout
 * marker tag. With nothing bound, the dirty-flag code only reports whether a rebind is still to
 * run.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZiXunInformationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4 and the root takes slot 0, so mapBindings is asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rl_information_infolist, 2);
        sViewsWithIds.put(R.id.fab_zixun_list, 3);
        sViewsWithIds.put(R.id.sl_information_state, 4);
    }

    // views
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView infoList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Always false, since this layout registers no observable fields.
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
        // True from construction onward until executeBindings zeroes the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ZiXunInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // fab_zixun_list was given slot 3, so bindings[3] must be the FloatingActionButton.
        this.addButton = (FloatingActionButton) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the marker tag after mapping, since bind already used it.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.infoList = (RecyclerView) bindings[2];
        this.stateLayout = (StateLayout) bindings[4];
        // Associates this binding with the root view so it can be looked up later.
        setRootTag(root);
        // Comes after every field assignment, so the first rebind request sees a complete object.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // The pass has no expressions, so it only clears the pending flags.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ZiXunInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZiXunInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding type from the layout id and handles attaching to the
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_zi_xun_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZiXunInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZiXunInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_zi_xun_information, null, false), bindingComponent);
    }
    @NonNull
    public static ZiXunInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZiXunInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this check and throws, with that tag in the
        // message.
        if (!"layout/fragment_zi_xun_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZiXunInformationBinding(bindingComponent, view);
    }
}
