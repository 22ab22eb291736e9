/*
 * Gives typed access to the goods list screen's views: a SmartRefreshLayout, a RecyclerView, a
 * StateLayout and a title bar under a ConstraintLayout root. Nothing is observed and no variable
 * exists, so the dirty mask only tells whether a pass is still owed. The constructor's
 * invalidateAll sets 0x1, requestRebind schedules a pass, and executeBindings zeroes the mask.
 * Callers obtain instances through the inflate overloads or bind, and both paths end in bind's
 * layout-tag check.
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

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_merchandise_goods that has no variables. It only exposes views, and executeBindings()
 * does nothing but clear the dirty bits.
 */
public class MerchandiseGoodsFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1–4 of the array mapBindings returns, the same indices the
        // constructor casts from.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.mr_merchandisegoods_refresh, 2);
        sViewsWithIds.put(R.id.rv_merchandisegoods_list, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateLayout stateLayout;
    @Nullable
    public final View titleBar;

    public MerchandiseGoodsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids above. Only the root is reached by tag, so
        // only its tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.stateLayout = (StateLayout) bindings[4];
        this.titleBar = (View) bindings[1];
        // Ties the root view to this binding after every view field has been assigned.
        setRootTag(root);
        // rebind always
        invalidateAll();
    }

    /**
     * Every bit is set until the constructor's invalidateAll overwrites the field with 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full rebind. executeBindings() tests no bit because there is nothing to
            // bind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings pass zeroes the mask.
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
     * No variable exists, so nothing is stored for any id, and the result is true whatever id or
     * value is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnVal = true;
        return returnVal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slot was requested, so no change event can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are still taken and cleared under the lock, so hasPendingBindings() reports false after a pass.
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
    public static MerchandiseGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MerchandiseGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before any view is cast.
        return bind(inflater.inflate(R.layout.fragment_merchandise_goods, null, false), bindingComponent);
    }

    @NonNull
    public static MerchandiseGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MerchandiseGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MerchandiseGoodsFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_merchandise_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MerchandiseGoodsFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MerchandiseGoodsFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_merchandise_goods_0. Otherwise a
        // RuntimeException reports the tag actually found, null included.
        if (!"layout/fragment_merchandise_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchandiseGoodsFragmentBinding(bindingComponent, view);
    }
}
