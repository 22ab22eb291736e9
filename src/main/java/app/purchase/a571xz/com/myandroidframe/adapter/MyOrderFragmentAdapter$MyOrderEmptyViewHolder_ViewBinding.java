/*
 * Connects an empty-state holder to its layout: the constructor looks up the image and two text
 * views by id inside source and stores them in the holder's fields, and unbind later clears those
 * same fields.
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

public class MyOrderFragmentAdapter$MyOrderEmptyViewHolder_ViewBinding implements Unbinder {
  private MyOrderFragmentAdapter.MyOrderEmptyViewHolder target;

  @UiThread
  public MyOrderFragmentAdapter$MyOrderEmptyViewHolder_ViewBinding(
      MyOrderFragmentAdapter.MyOrderEmptyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not of the given type,
    // and the quoted text names the field in the error.
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyTv2 = Utils.findRequiredViewAsType(source, R.id.empty_tv2, "field 'emptyTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragmentAdapter.MyOrderEmptyViewHolder target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIv = null;
    target.emptyTv = null;
    target.emptyTv2 = null;
  }
}
