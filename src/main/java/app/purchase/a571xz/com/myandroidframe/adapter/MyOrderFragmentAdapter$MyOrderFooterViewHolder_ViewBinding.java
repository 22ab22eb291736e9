/*
 * Connects a list footer holder to its layout: the constructor finds the loading indicator and the
 * footer text by id in source and writes them into the holder, and unbind nulls them so the holder
 * no longer references those views.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class MyOrderFragmentAdapter$MyOrderFooterViewHolder_ViewBinding implements Unbinder {
  private MyOrderFragmentAdapter.MyOrderFooterViewHolder target;

  @UiThread
  public MyOrderFragmentAdapter$MyOrderFooterViewHolder_ViewBinding(
      MyOrderFragmentAdapter.MyOrderFooterViewHolder target, View source) {
    this.target = target;

    target.progress_type = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'progress_type'", AVLoadingIndicatorView.class);
    target.tv_commonrecyclerview_footer = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_commonrecyclerview_footer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragmentAdapter.MyOrderFooterViewHolder target = this.target;
    // unbind may run only once; after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_type = null;
    target.tv_commonrecyclerview_footer = null;
  }
}
