/*
 * Wires the activity's five view fields by looking up each id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that source.
 * unbind nulls the fields and hands over to the base binding, so it can run only once per binding.
 */
package app.purchase.shop.com.myandroidframe.bussiness.messagedetail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;

import butterknife.internal.Utils;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The decor view holds the activity's whole layout, so every bound id is searched for there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used to
    // describe the failure when it does not.
    target.nv_messagedetail_top = Utils.findRequiredViewAsType(source, R.id.nv_messagedetail_top, "field 'nv_messagedetail_top'", NavigationView.class);
    target.tv_messagedetail_icontext = Utils.findRequiredViewAsType(source, R.id.tv_messagedetail_icontext, "field 'tv_messagedetail_icontext'", TextView.class);
    target.tv_messagedetail_detail = Utils.findRequiredViewAsType(source, R.id.tv_messagedetail_detail, "field 'tv_messagedetail_detail'", TextView.class);
    target.tv_messsagedetail_looklist = Utils.findRequiredViewAsType(source, R.id.tv_messsagedetail_looklist, "field 'tv_messsagedetail_looklist'", TextView.class);
    target.cl_messagedetail_background = Utils.findRequiredViewAsType(source, R.id.cl_messagedetail_background, "field 'cl_messagedetail_background'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Because target is cleared here, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nv_messagedetail_top = null;
    target.tv_messagedetail_icontext = null;
    target.tv_messagedetail_detail = null;
    target.tv_messsagedetail_looklist = null;
    target.cl_messagedetail_background = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
