package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.BR;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerSkus;

/**
 * Binds item_myorderlist_attr to one AppSellerSkus: colour and size in one text, the taken and the
 * ordered count in the other. The skus is observed, so a changed property rewrites its text.
 */
public class MyOrderListAttrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView takeGoodsText;

    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private AppSellerSkus skus;
    // dirty flag
    private long dirtyFlags = -1;

    public MyOrderListAttrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the skus, in slot 0.
        super(bindingComponent, root, 1);
        // The root and the two texts are found by their tags, binding_1 and binding_2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (TextView) bindings[1];
        this.sizeText.setTag(null);
        this.takeGoodsText = (TextView) bindings[2];
        this.takeGoodsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit; executeBindings writes both texts for it.
            dirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.skus == variableId) {
            setSkus((AppSellerSkus) variable);
            return true;
        }
        return false;
    }

    public void setSkus(@Nullable AppSellerSkus skus) {
        updateRegistration(0, skus);
        this.skus = skus;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSkus((AppSellerSkus) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSkus(AppSellerSkus skus, int fieldId) {
        // Each property marks only its own bit; _all marks the whole skus.
        long flag;
        switch (fieldId) {
            case BR._all:
                flag = 0x1L;
                break;
            case BR.color:
                flag = 0x2L;
                break;
            case BR.size:
                flag = 0x4L;
                break;
            case BR.num:
                flag = 0x8L;
                break;
            case BR.haveTakeGoodsNum:
                flag = 0x10L;
                break;
            default:
                return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSellerSkus skus = this.skus;
        String skusColor = null;
        String skusSize = null;
        int skusNum = 0;
        int skusHaveTakeGoodsNum = 0;

        // 0x27 = skus, color, size or a full rebind; 0x39 = skus, num, haveTakeGoodsNum or a full
        // rebind. Without a skus the texts show the empty values.
        if ((dirtyFlags & 0x27L) != 0 && skus != null) {
            skusColor = skus.getColor();
            skusSize = skus.getSize();
        }
        if ((dirtyFlags & 0x39L) != 0 && skus != null) {
            skusNum = skus.getNum();
            skusHaveTakeGoodsNum = skus.getHaveTakeGoodsNum();
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, this.sizeText.getResources().getString(R.string.myorderattr_color_size, skusColor, skusSize));
        }
        if ((dirtyFlags & 0x39L) != 0) {
            TextViewBindingAdapter.setText(this.takeGoodsText, this.takeGoodsText.getResources().getString(R.string.myorderattr_take_goods, skusHaveTakeGoodsNum, skusNum));
        }
    }

    @NonNull
    public static MyOrderListAttrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_myorderlist_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderListAttrBinding(bindingComponent, view);
    }
}
