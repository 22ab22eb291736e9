/*
 * Looks up the dialog's title TextView and icon ImageView by id and assigns them to the target
 * fragment's fields; unbind sets those fields back to null.
 */
package app.purchase.a571xz.com.myandroidframe.dialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonRemindDialogFragment_ViewBinding implements Unbinder {
  private CommonRemindDialogFragment target;

  @UiThread
  public CommonRemindDialogFragment_ViewBinding(CommonRemindDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, so a mismatch surfaces at bind time.
    target.tv_commonremind_title = Utils.findRequiredViewAsType(source, R.id.tv_commonremind_title, "field 'tv_commonremind_title'", TextView.class);
    target.im_commonremind_icon = Utils.findRequiredViewAsType(source, R.id.im_commonremind_icon, "field 'im_commonremind_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRemindDialogFragment target = this.target;
    // Because the target is cleared right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commonremind_title = null;
    target.im_commonremind_icon = null;
  }
}
