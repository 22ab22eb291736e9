/*
 * Connects an order row holder to its layout. The constructor resolves six views from source by id
 * and assigns them to the holder's fields; five are checked against their widget type and the
 * bottom line is taken as a plain View. unbind drops the holder reference first and then nulls
 * each field.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyOrderFragmentAdapter$MyOrderViewHolder_ViewBinding implements Unbinder {
  private MyOrderFragmentAdapter.MyOrderViewHolder target;

  @UiThread
  public MyOrderFragmentAdapter$MyOrderViewHolder_ViewBinding(
      MyOrderFragmentAdapter.MyOrderViewHolder target, View source) {
    this.target = target;

    target.tv_myorder_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_myorder_goodnum, "field 'tv_myorder_goodnum'", TextView.class);
    target.tv_myorder_date = Utils.findRequiredViewAsType(source, R.id.tv_myorder_date, "field 'tv_myorder_date'", TextView.class);
    target.tv_myorder_statistic = Utils.findRequiredViewAsType(source, R.id.tv_myorder_statistic, "field 'tv_myorder_statistic'", TextView.class);
    target.tv_myorder_goodcount = Utils.findRequiredViewAsType(source, R.id.tv_myorder_goodcount, "field 'tv_myorder_goodcount'", TextView.class);
    target.rv_myorder_goodslist = Utils.findRequiredViewAsType(source, R.id.rv_myorder_goodslist, "field 'rv_myorder_goodslist'", RecyclerView.class);
    // The divider needs no cast, so it is fetched untyped, but it still throws if the id is
    // missing.
    target.v_myorder_bottomline = Utils.findRequiredView(source, R.id.v_myorder_bottomline, "field 'v_myorder_bottomline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragmentAdapter.MyOrderViewHolder target = this.target;
    // target is read into a local before this.target is cleared, so the fields below can still be
    // nulled after the binding forgets the holder; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_myorder_goodnum = null;
    target.tv_myorder_date = null;
    target.tv_myorder_statistic = null;
    target.tv_myorder_goodcount = null;
    target.rv_myorder_goodslist = null;
    target.v_myorder_bottomline = null;
  }
}
