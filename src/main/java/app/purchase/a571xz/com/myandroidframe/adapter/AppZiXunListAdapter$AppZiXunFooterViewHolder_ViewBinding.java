/*
 * Fills the footer row holder's progress indicator and text fields from views found by id in the
 * row, and nulls them in unbind. The constructor runs once per footer holder, and unbind may run
 * only once.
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

public class AppZiXunListAdapter$AppZiXunFooterViewHolder_ViewBinding implements Unbinder {
  private AppZiXunListAdapter.AppZiXunFooterViewHolder target;

  @UiThread
  public AppZiXunListAdapter$AppZiXunFooterViewHolder_ViewBinding(
      AppZiXunListAdapter.AppZiXunFooterViewHolder target, View source) {
    this.target = target;

    target.progress_type = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'progress_type'", AVLoadingIndicatorView.class);
    target.tv_commonrecyclerview_footer = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_commonrecyclerview_footer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppZiXunListAdapter.AppZiXunFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the null check
    // instead of touching a released holder.
    this.target = null;

    target.progress_type = null;
    target.tv_commonrecyclerview_footer = null;
  }
}
