/*
 * Looks up the navigation bar, refresh layout, list and state layout by id in the inflated view
 * and assigns them to MyOrderFragment's fields; a missing or wrongly typed view makes binding
 * fail. unbind clears those fields and drops the fragment reference, so a second unbind throws.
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

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.nv_myorder_top = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'nv_myorder_top'", NavigationView.class);
    target.mr_myorder_refresh = Utils.findRequiredViewAsType(source, R.id.mr_myorder_refresh, "field 'mr_myorder_refresh'", SmartRefreshLayout.class);
    target.rv_myorder_list = Utils.findRequiredViewAsType(source, R.id.rv_myorder_list, "field 'rv_myorder_list'", RecyclerView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // target is set to null on the first unbind, which makes a repeated call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nv_myorder_top = null;
    target.mr_myorder_refresh = null;
    target.rv_myorder_list = null;
    target.state_layout = null;
  }
}
