/*
 * Looks up the nine views of one goods row and stores them on the normal holder. The adapter then
 * fills in the picture, item number, title, price, trade total, count, divider, nested size list
 * and expand button. Unbind reverses this by setting the same nine fields to null and dropping the
 * holder reference, and it may run only once.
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

public class MerchandiseAdapter$MerchandiseNormalViewHolder_ViewBinding implements Unbinder {
  private MerchandiseAdapter.MerchandiseNormalViewHolder target;

  @UiThread
  public MerchandiseAdapter$MerchandiseNormalViewHolder_ViewBinding(
      MerchandiseAdapter.MerchandiseNormalViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids, or holds a different
    // view class there, throws while the holder is being built.
    target.im_distributeorder_goodicon = Utils.findRequiredViewAsType(source, R.id.im_distributeorder_goodicon, "field 'im_distributeorder_goodicon'", ImageView.class);
    target.tv_distributeorder_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_distributeorder_goodnum, "field 'tv_distributeorder_goodnum'", TextView.class);
    target.tv_distributeorder_gooddescribe = Utils.findRequiredViewAsType(source, R.id.tv_distributeorder_gooddescribe, "field 'tv_distributeorder_gooddescribe'", TextView.class);
    target.tv_distributeorder_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_distributeorder_goodprice, "field 'tv_distributeorder_goodprice'", TextView.class);
    // The nested RecyclerView gets its layout manager and adapter later, on every bind.
    target.rv_distributeorder_catelist = Utils.findRequiredViewAsType(source, R.id.rv_distributeorder_catelist, "field 'rv_distributeorder_catelist'", RecyclerView.class);
    target.tv_distributeorder_statistic = Utils.findRequiredViewAsType(source, R.id.tv_distributeorder_statistic, "field 'tv_distributeorder_statistic'", TextView.class);
    target.tv_distributeorder_allcount = Utils.findRequiredViewAsType(source, R.id.tv_distributeorder_allcount, "field 'tv_distributeorder_allcount'", TextView.class);
    // The divider is fetched as a plain View without a type cast, since the adapter only toggles
    // its visibility.
    target.v_distributeorder_bottomline = Utils.findRequiredView(source, R.id.v_distributeorder_bottomline, "field 'v_distributeorder_bottomline'");
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseAdapter.MerchandiseNormalViewHolder target = this.target;
    // Guards against a second unbind: the target is cleared before the fields, so the repeat call
    // finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_distributeorder_goodicon = null;
    target.tv_distributeorder_goodnum = null;
    target.tv_distributeorder_gooddescribe = null;
    target.tv_distributeorder_goodprice = null;
    target.rv_distributeorder_catelist = null;
    target.tv_distributeorder_statistic = null;
    target.tv_distributeorder_allcount = null;
    target.v_distributeorder_bottomline = null;
    target.moreTv = null;
  }
}
