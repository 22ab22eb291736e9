/*
 * Wires an InfoAdapter comment row: five typed views and a divider are looked up by id in the
 * row's view and stored on the holder. The reply text and the "all comments" text both get
 * debouncing click listeners that call the holder's single onViewClicked(View), which tells the
 * two apart by view id. unbind nulls the holder fields and detaches both listeners. The class
 * keeps its own references to the two clickable views so it can remove their listeners later.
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

public class InfoAdapter$MyHolder_ViewBinding implements Unbinder {
  private InfoAdapter.MyHolder target;

  private View commentReplyView;

  private View itemInfoAllView;

  @UiThread
  public InfoAdapter$MyHolder_ViewBinding(final InfoAdapter.MyHolder target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    // The view is fetched untyped first so the same instance can be cast into the field, kept for
    // unbind, and given a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.comment_reply_tv, "field 'commentReplyTv' and method 'onViewClicked'");
    target.commentReplyTv = Utils.castView(view, R.id.comment_reply_tv, "field 'commentReplyTv'", TextView.class);
    commentReplyView = view;
    // DebouncingOnClickListener drops repeat taps that land before the main thread's next frame,
    // so a double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_info_all_tv, "field 'itemInfoAllTv' and method 'onViewClicked'");
    target.itemInfoAllTv = Utils.castView(view, R.id.item_info_all_tv, "field 'itemInfoAllTv'", TextView.class);
    itemInfoAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line2 is stored as a plain View because only its visibility is changed, on the last comment
    // row.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.MyHolder target = this.target;
    // A second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.nameTv = null;
    target.commentTv = null;
    target.commentTimeTv = null;
    target.commentReplyTv = null;
    target.itemInfoAllTv = null;
    target.line2 = null;

    // Listeners are removed before the references are dropped, so the row views stop calling back
    // into a holder that has been released.
    commentReplyView.setOnClickListener(null);
    commentReplyView = null;
    itemInfoAllView.setOnClickListener(null);
    itemInfoAllView = null;
  }
}
