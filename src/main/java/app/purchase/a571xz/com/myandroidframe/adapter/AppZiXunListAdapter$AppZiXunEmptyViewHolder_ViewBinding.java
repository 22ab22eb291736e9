/*
 * Looks up the empty-state row's image and two text views by id in the row view and stores them on
 * the holder. unbind nulls them again, so the holder keeps these fields only while the binding
 * lives.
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

public class AppZiXunListAdapter$AppZiXunEmptyViewHolder_ViewBinding implements Unbinder {
  private AppZiXunListAdapter.AppZiXunEmptyViewHolder target;

  @UiThread
  public AppZiXunListAdapter$AppZiXunEmptyViewHolder_ViewBinding(
      AppZiXunListAdapter.AppZiXunEmptyViewHolder target, View source) {
    this.target = target;

    // Fails at once if the id is absent or the view is of another class; the quoted field name
    // only labels that error.
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyTv2 = Utils.findRequiredViewAsType(source, R.id.empty_tv2, "field 'emptyTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppZiXunListAdapter.AppZiXunEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIv = null;
    target.emptyTv = null;
    target.emptyTv2 = null;
  }
}
