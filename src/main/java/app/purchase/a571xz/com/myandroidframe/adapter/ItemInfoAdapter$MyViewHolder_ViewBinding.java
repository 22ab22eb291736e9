/*
 * Wires an ItemInfoAdapter comment row: four typed display views are looked up by id, and the
 * reply text view is stored and given a debouncing click listener. That listener calls the
 * holder's no-argument onViewClicked. unbind nulls the holder's fields, detaches the listener and
 * drops the stored view, and it refuses to run twice.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemInfoAdapter.MyViewHolder target;

  private View commentReplyView;

  @UiThread
  public ItemInfoAdapter$MyViewHolder_ViewBinding(final ItemInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    // The view is kept untyped as well as cast, so unbind can later remove the listener from this
    // exact instance.
    view = Utils.findRequiredView(source, R.id.comment_reply_tv, "field 'commentReplyTv' and method 'onViewClicked'");
    target.commentReplyTv = Utils.castView(view, R.id.comment_reply_tv, "field 'commentReplyTv'", TextView.class);
    commentReplyView = view;
    // Repeat taps before the next frame are dropped, so one tap opens one reply dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.nameTv = null;
    target.commentTv = null;
    target.commentTimeTv = null;
    target.commentReplyTv = null;

    // Clearing the listener breaks the link from the row view back to the released holder.
    commentReplyView.setOnClickListener(null);
    commentReplyView = null;
  }
}
