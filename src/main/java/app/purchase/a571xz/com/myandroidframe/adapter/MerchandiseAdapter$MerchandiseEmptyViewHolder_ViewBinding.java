/*
 * Fills the empty-state holder's three view fields from its inflated row and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by its name, so the name
 * must match the holder's binary name.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MerchandiseAdapter$MerchandiseEmptyViewHolder_ViewBinding implements Unbinder {
  private MerchandiseAdapter.MerchandiseEmptyViewHolder target;

  @UiThread
  public MerchandiseAdapter$MerchandiseEmptyViewHolder_ViewBinding(
      MerchandiseAdapter.MerchandiseEmptyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or its
    // view has another type.
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyTv2 = Utils.findRequiredViewAsType(source, R.id.empty_tv2, "field 'emptyTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseAdapter.MerchandiseEmptyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIv = null;
    target.emptyTv = null;
    target.emptyTv2 = null;
  }
}
