/*
 * Wires the nine views of a normal message row to MessageListAdapter.MessageNormalViewHolder, and
 * releases them on unbind. The adapter then fills these views in onBindViewHolder: the checkbox
 * container and checkbox for edit mode, the goods icon and unread dot, four text fields, and the
 * bottom divider. Each lookup is required, so a missing id stops binding at once.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageListAdapter$MessageNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays non-null from construction until the first unbind.
   */
  private MessageListAdapter.MessageNormalViewHolder target;

  @UiThread
  public MessageListAdapter$MessageNormalViewHolder_ViewBinding(
      MessageListAdapter.MessageNormalViewHolder target, View source) {
    this.target = target;

    // The order of lookups does not matter; each one reads a single id from the same inflated row.
    target.rl_message_checkroot = Utils.findRequiredViewAsType(source, R.id.rl_message_checkroot, "field 'rl_message_checkroot'", RelativeLayout.class);
    target.cb_message_status = Utils.findRequiredViewAsType(source, R.id.cb_message_status, "field 'cb_message_status'", CheckBox.class);
    target.im_message_goodsicon = Utils.findRequiredViewAsType(source, R.id.im_message_goodsicon, "field 'im_message_goodsicon'", ImageView.class);
    // Looked up with findRequiredView as a plain View, with no cast, because the adapter only
    // changes its visibility.
    target.v_message_icondot = Utils.findRequiredView(source, R.id.v_message_icondot, "field 'v_message_icondot'");
    target.tv_message_describe = Utils.findRequiredViewAsType(source, R.id.tv_message_describe, "field 'tv_message_describe'", TextView.class);
    target.tv_message_sendtime = Utils.findRequiredViewAsType(source, R.id.tv_message_sendtime, "field 'tv_message_sendtime'", TextView.class);
    target.tv_message_price = Utils.findRequiredViewAsType(source, R.id.tv_message_price, "field 'tv_message_price'", TextView.class);
    target.tv_message_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_message_goodsnum, "field 'tv_message_goodsnum'", TextView.class);
    // Also a plain View: the divider that the adapter hides on the last data row.
    target.v_message_viewroot = Utils.findRequiredView(source, R.id.v_message_viewroot, "field 'v_message_viewroot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageNormalViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.rl_message_checkroot = null;
    target.cb_message_status = null;
    target.im_message_goodsicon = null;
    target.v_message_icondot = null;
    target.tv_message_describe = null;
    target.tv_message_sendtime = null;
    target.tv_message_price = null;
    target.tv_message_goodsnum = null;
    target.v_message_viewroot = null;
  }
}
