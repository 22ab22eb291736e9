/*
 * Wraps the inflated login layout, which holds a single WebView under a LinearLayout root, and
 * exposes that WebView as a typed field. mapBindings puts the WebView in slot 1 and the root in
 * slot 0, and the constructor casts both. The inflate factories either delegate to DataBindingUtil
 * or inflate with no parent and pass the result to bind, which rejects views without this layout's
 * marker tag. The dirty flag only records that a rebind was requested, since nothing is bound.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.purchase.a571xz.com.myandroidframe.R;

public class TaobaoLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only one view has an id entry, so the array needs 2 slots, one for the WebView and one
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_loadtaobaologin, 1);
    }

    // views
    @NonNull
    public final WebView webView;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Always false, because no observable fields are tracked for this layout.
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
        // Returns true while any flag bit is set, which includes the all-ones starting value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public TaobaoLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Depends on the table entry above that placed web_loadtaobaologin in slot 1.
        this.webView = (WebView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag, now that the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after every field is set, so the first rebind request happens on a fully built
        // object.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long flags = dirtyFlags;
            // No expressions exist, so resetting the flags completes the binding pass.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static TaobaoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaobaoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the caller pick the parent and whether to attach, so the root can pick up that
        // parent's layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_taobaoblogin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TaobaoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaobaoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_taobaoblogin, null, false), bindingComponent);
    }
    @NonNull
    public static TaobaoLoginBinding bind(@NonNull View view) {
        // Uses the default binding component, which may be null; it is passed through unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaobaoLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the equals test and throws, with the actual tag in the
        // message.
        if (!"layout/fragment_taobaoblogin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaobaoLoginBinding(bindingComponent, view);
    }
}
