/*
 * Binds ZixunFragment's tab strip, pager and state layout from the inflated view. It routes clicks
 * on the search and release views to onViewClicked. The constructor writes the fragment's fields
 * and keeps the two clickable views so that unbind can detach their listeners and clear every
 * reference.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZixunFragment_ViewBinding implements Unbinder {
  private ZixunFragment target;

  private View searchView;

  private View releaseView;

  @UiThread
  public ZixunFragment_ViewBinding(final ZixunFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all three ids.
    target.tabInformationInfocate = Utils.findRequiredViewAsType(source, R.id.tab_information_infocate, "field 'tabInformationInfocate'", TabLayout.class);
    target.informationInfocateVp = Utils.findRequiredViewAsType(source, R.id.information_infocate_vp, "field 'informationInfocateVp'", ViewPager.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_information_search, "method 'onViewClicked'");
    searchView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap opens the search
    // or release screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_release, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunFragment target = this.target;
    // target is nulled before cleanup, so a second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInformationInfocate = null;
    target.informationInfocateVp = null;
    target.state_layout = null;

    // Removing the listeners drops their hold on the fragment once it is unbound.
    searchView.setOnClickListener(null);
    searchView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
