/*
 * Binds the footer holder's spinner and text view from the footer row and nulls them on unbind.
 * The adapter then toggles both views to show either a loading footer or a hidden end footer.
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

public class MerchandiseAdapter$MerchandiseFooterViewHolder_ViewBinding implements Unbinder {
  private MerchandiseAdapter.MerchandiseFooterViewHolder target;

  @UiThread
  public MerchandiseAdapter$MerchandiseFooterViewHolder_ViewBinding(
      MerchandiseAdapter.MerchandiseFooterViewHolder target, View source) {
    this.target = target;

    // The spinner is a third-party loading indicator view, and the lookup throws if the id is
    // missing or the view is of another class.
    target.progress_type = Utils.findRequiredViewAsType(source, R.id.progress_type, "field 'progress_type'", AVLoadingIndicatorView.class);
    target.tv_commonrecyclerview_footer = Utils.findRequiredViewAsType(source, R.id.tv_commonrecyclerview_footer, "field 'tv_commonrecyclerview_footer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseAdapter.MerchandiseFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means unbind already ran, so a repeat call throws.
    this.target = null;

    target.progress_type = null;
    target.tv_commonrecyclerview_footer = null;
  }
}
