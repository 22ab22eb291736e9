/*
 * Fills the child holder's two text fields, for size attributes and quantity, from the child row
 * and clears them on unbind. ButterKnife.bind in the holder constructor finds this class by name.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MerchandiseChildAdapter$MerchandiseViewHolder_ViewBinding implements Unbinder {
  private MerchandiseChildAdapter.MerchandiseViewHolder target;

  @UiThread
  public MerchandiseChildAdapter$MerchandiseViewHolder_ViewBinding(
      MerchandiseChildAdapter.MerchandiseViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and throw if the row lacks the id or holds another view class
    // there.
    target.tv_childorderlist_attr = Utils.findRequiredViewAsType(source, R.id.tv_childorderlist_attr, "field 'tv_childorderlist_attr'", TextView.class);
    target.tv_childorderlist_count = Utils.findRequiredViewAsType(source, R.id.tv_childorderlist_count, "field 'tv_childorderlist_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseChildAdapter.MerchandiseViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_childorderlist_attr = null;
    target.tv_childorderlist_count = null;
  }
}
