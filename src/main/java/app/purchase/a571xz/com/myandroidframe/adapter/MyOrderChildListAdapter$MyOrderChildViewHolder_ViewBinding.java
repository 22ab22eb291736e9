/*
 * Wires the icon, goods number, description, price and nested SKU list views of
 * MyOrderChildListAdapter.MyOrderChildViewHolder to its row layout. unbind clears them. Every view
 * is required, so a layout missing any of the five ids fails when the holder is built, with the
 * field name in the error.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyOrderChildListAdapter$MyOrderChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it so a second unbind throws.
   */
  private MyOrderChildListAdapter.MyOrderChildViewHolder target;

  @UiThread
  public MyOrderChildListAdapter$MyOrderChildViewHolder_ViewBinding(
      MyOrderChildListAdapter.MyOrderChildViewHolder target, View source) {
    this.target = target;

    target.im_mychildorder_goodicon = Utils.findRequiredViewAsType(source, R.id.im_mychildorder_goodicon, "field 'im_mychildorder_goodicon'", ImageView.class);
    target.tv_mychildorder_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_mychildorder_goodnum, "field 'tv_mychildorder_goodnum'", TextView.class);
    target.tv_mychildorder_describe = Utils.findRequiredViewAsType(source, R.id.tv_mychildorder_describe, "field 'tv_mychildorder_describe'", TextView.class);
    target.tv_mychildorder_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_mychildorder_goodprice, "field 'tv_mychildorder_goodprice'", TextView.class);
    // The nested RecyclerView is cast on lookup, so the adapter can give it a layout manager and
    // adapter on each bind.
    target.rv_mychildorder_attrlist = Utils.findRequiredViewAsType(source, R.id.rv_mychildorder_attrlist, "field 'rv_mychildorder_attrlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildListAdapter.MyOrderChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields, so even an exception partway through cannot allow
    // a second unbind.
    this.target = null;

    target.im_mychildorder_goodicon = null;
    target.tv_mychildorder_goodnum = null;
    target.tv_mychildorder_describe = null;
    target.tv_mychildorder_goodprice = null;
    target.rv_mychildorder_attrlist = null;
  }
}
