/*
 * Wires the footer holder's progress indicator and footer text to views in the shared footer
 * layout, and clears them on unbind. The adapter toggles both views to tell "loading more" apart
 * from "no more content".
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

public class MessageListAdapter$MessageFooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which makes a repeated unbind throw.
   */
  private MessageListAdapter.MessageFooterViewHolder target;

  @UiThread
  public MessageListAdapter$MessageFooterViewHolder_ViewBinding(
      MessageListAdapter.MessageFooterViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id fails at bind time with the field
    // name in the error.
    target.progress_type = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'progress_type'", AVLoadingIndicatorView.class);
    target.tv_commonrecyclerview_footer = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_commonrecyclerview_footer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageFooterViewHolder target = this.target;
    // Guards against clearing twice; the target is read into a local first so it can be nulled
    // before its fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_type = null;
    target.tv_commonrecyclerview_footer = null;
  }
}
