/*
 * Wraps the inflated search-result layout and gives typed access to its refresh container, its
 * result RecyclerView and its StateLayout. The constructor relies on the slot numbers in the
 * static table to cast the mapped views, and it finishes by requesting a first rebind. The inflate
 * factories either go through DataBindingUtil or inflate with no parent and then call bind, which
 * checks the root's layout marker tag. No variables are bound, so executeBindings only clears the
 * pending flag.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 belong to the three identified views, and slot 0 to the root, which is why
        // mapBindings is asked for an array of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rl_searchresult_zixunlist, 2);
        sViewsWithIds.put(R.id.sl_searchinfo_state, 3);
    }

    // views
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Always returns false, because no observable fields are registered that could make a rebind
     * necessary.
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on these slots; for example, rl_searchresult_zixunlist was given
        // 2, so bindings[2] must be the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker string that bind compared against, now that mapping is done.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.resultList = (RecyclerView) bindings[2];
        this.stateLayout = (StateLayout) bindings[3];
        // Associates this binding with root so that it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // Clears the flags set by the initial -1 value or by invalidateAll; there are no
            // expressions to apply.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_searchresltforzixun, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's own layout params are not applied by the inflater, and
        // the view stays detached.
        return bind(inflater.inflate(R.layout.fragment_searchresltforzixun, null, false), bindingComponent);
    }
    @NonNull
    public static SearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the tag differs or is null, so only a root inflated from
        // fragment_searchresltforzixun can be wrapped.
        if (!"layout/fragment_searchresltforzixun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchResultBinding(bindingComponent, view);
    }
}
