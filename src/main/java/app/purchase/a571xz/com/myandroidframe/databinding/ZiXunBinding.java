/*
 * Wraps the inflated fragment_zixun layout and exposes its tab strip, view pager, search and
 * release texts, divider bar and StateLayout as typed fields. mapBindings fills slots according to
 * the static id table, and the constructor casts each slot to its field type, so the table and the
 * casts must agree. Callers obtain an instance from the inflate or bind factories; bind accepts
 * only a root tagged with this layout's marker. The dirty flags only record whether a rebind is
 * pending, since the layout binds no data.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

public class ZiXunBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the six identified views slots 1 to 6; the root is slot 0, which is why 7 is
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_bar, 1);
        sViewsWithIds.put(R.id.tv_information_search, 2);
        sViewsWithIds.put(R.id.information_release, 3);
        sViewsWithIds.put(R.id.tab_information_infocate, 4);
        sViewsWithIds.put(R.id.information_infocate_vp, 5);
        sViewsWithIds.put(R.id.state_layout, 6);
    }

    // views
    @NonNull
    public final TabLayout categoryTabs;
    @NonNull
    public final ViewPager infoCategoryPager;
    @NonNull
    public final View lineBar;
    @NonNull
    public final TextView releaseText;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Returns false, because no observable fields exist whose changes would need handling.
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
        // Non-zero flags, including the initial -1, mean a rebind is still to run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ZiXunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, tab_information_infocate was given slot 4, so bindings[4] is the TabLayout
        // assigned to categoryTabs below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.infoCategoryPager = (ViewPager) bindings[5];
        this.releaseText = (TextView) bindings[3];
        this.lineBar = (View) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the marker tag that bind compared, since mapping is done.
        this.rootLayout.setTag(null);
        this.stateLayout = (StateLayout) bindings[6];
        this.categoryTabs = (TabLayout) bindings[4];
        this.searchText = (TextView) bindings[2];
        setRootTag(root);
        // Placed after the field assignments so the rebind request never sees an unset field.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // No bound expressions exist, so the pass only resets the flags.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ZiXunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZiXunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the parent and attachToRoot, and returns this binding type for
        // this layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_zixun, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZiXunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZiXunBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's declared layout params are not applied by the inflater,
        // and the view is not attached.
        return bind(inflater.inflate(R.layout.fragment_zixun, null, false), bindingComponent);
    }
    @NonNull
    public static ZiXunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZiXunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws here instead of letting the casts fail later.
        if (!"layout/fragment_zixun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZiXunBinding(bindingComponent, view);
    }
}
