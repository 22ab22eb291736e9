/*
 * Fills the fragment's five bound view fields with views looked up by id in the given root view,
 * and sets them back to null on unbind.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseGoodsFragment_ViewBinding implements Unbinder {
  private MerchandiseGoodsFragment target;

  @UiThread
  public MerchandiseGoodsFragment_ViewBinding(MerchandiseGoodsFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the view is missing or has the
    // wrong type.
    target.rv_merchandisegoods_list = Utils.findRequiredViewAsType(source, R.id.rv_merchandisegoods_list, "field 'rv_merchandisegoods_list'", RecyclerView.class);
    target.mr_merchandisegoods_refresh = Utils.findRequiredViewAsType(source, R.id.mr_merchandisegoods_refresh, "field 'mr_merchandisegoods_refresh'", SmartRefreshLayout.class);
    target.nv_merchandisegoods_top = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'nv_merchandisegoods_top'", NavigationView.class);
    target.line_bar = Utils.findRequiredView(source, R.id.line_bar, "field 'line_bar'");
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseGoodsFragment target = this.target;
    // A second unbind throws; target is cleared first so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_merchandisegoods_list = null;
    target.mr_merchandisegoods_refresh = null;
    target.nv_merchandisegoods_top = null;
    target.line_bar = null;
    target.state_layout = null;
  }
}
