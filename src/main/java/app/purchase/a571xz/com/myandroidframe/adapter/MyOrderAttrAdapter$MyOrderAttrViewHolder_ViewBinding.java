/*
 * Wires the size and take-goods text views of MyOrderAttrAdapter.MyOrderAttrViewHolder to its row
 * layout, and clears them on unbind. The holder's constructor triggers this through
 * ButterKnife.bind.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyOrderAttrAdapter$MyOrderAttrViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, so a later call throws instead of clearing again.
   */
  private MyOrderAttrAdapter.MyOrderAttrViewHolder target;

  @UiThread
  public MyOrderAttrAdapter$MyOrderAttrViewHolder_ViewBinding(
      MyOrderAttrAdapter.MyOrderAttrViewHolder target, View source) {
    this.target = target;

    // Both ids must be in the inflated attribute layout; if either is missing, the holder
    // constructor throws.
    target.tv_myorderattr_size = Utils.findRequiredViewAsType(source, R.id.tv_myorderattr_size, "field 'tv_myorderattr_size'", TextView.class);
    target.tv_myorderattr_takegoods = Utils.findRequiredViewAsType(source, R.id.tv_myorderattr_takegoods, "field 'tv_myorderattr_takegoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAttrAdapter.MyOrderAttrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.tv_myorderattr_size = null;
    target.tv_myorderattr_takegoods = null;
  }
}
