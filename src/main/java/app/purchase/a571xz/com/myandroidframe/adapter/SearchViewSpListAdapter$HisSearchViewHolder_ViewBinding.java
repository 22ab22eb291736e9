/*
 * Connects a search-history row holder to its layout: the constructor resolves the history text,
 * the delete icon, the root layout and the divider line from source by id. unbind nulls those four
 * fields and drops the holder.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchViewSpListAdapter$HisSearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewSpListAdapter.HisSearchViewHolder target;

  @UiThread
  public SearchViewSpListAdapter$HisSearchViewHolder_ViewBinding(
      SearchViewSpListAdapter.HisSearchViewHolder target, View source) {
    this.target = target;

    // Field names and view ids differ here, so each binding goes by the @BindView id and stores
    // the view in the field that id annotates.
    target.tv_hissearch = Utils.findRequiredViewAsType(source, R.id.tv_searchviewitem_hissearch, "field 'tv_hissearch'", TextView.class);
    target.im_deleteitemhis = Utils.findRequiredViewAsType(source, R.id.im_searchviewitem_delete, "field 'im_deleteitemhis'", ImageView.class);
    target.rl_searchviewitem_root = Utils.findRequiredViewAsType(source, R.id.rl_searchviewitem_root, "field 'rl_searchviewitem_root'", RelativeLayout.class);
    target.v_searchviewitem_line = Utils.findRequiredView(source, R.id.v_searchviewitem_line, "field 'v_searchviewitem_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewSpListAdapter.HisSearchViewHolder target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hissearch = null;
    target.im_deleteitemhis = null;
    target.rl_searchviewitem_root = null;
    target.v_searchviewitem_line = null;
  }
}
