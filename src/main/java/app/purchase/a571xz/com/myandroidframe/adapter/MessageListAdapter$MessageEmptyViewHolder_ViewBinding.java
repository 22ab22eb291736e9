/*
 * Wires the three fields of MessageListAdapter.MessageEmptyViewHolder to views in its row layout,
 * and clears them again later. ButterKnife.bind, called in the holder's constructor, creates this
 * binding.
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

public class MessageListAdapter$MessageEmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null here means the bindings were already cleared.
   */
  private MessageListAdapter.MessageEmptyViewHolder target;

  @UiThread
  public MessageListAdapter$MessageEmptyViewHolder_ViewBinding(
      MessageListAdapter.MessageEmptyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is absent or the
    // view has another type.
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyTv2 = Utils.findRequiredViewAsType(source, R.id.empty_tv2, "field 'emptyTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageEmptyViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyIv = null;
    target.emptyTv = null;
    target.emptyTv2 = null;
  }
}
