/*
 * Binds the activity's five annotated view fields to views found by id under a root view, and
 * releases them on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws if the id is absent or the view has another type. unbind works only once; a
 * second call throws.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoCommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private InfoCommentListActivity target;

  @UiThread
  public InfoCommentListActivity_ViewBinding(InfoCommentListActivity target) {
    // Using the decor view lets the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCommentListActivity_ViewBinding(InfoCommentListActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'titleNavView'", NavigationView.class);
    target.commentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'commentRl'", RecyclerView.class);
    target.commentSrl = Utils.findRequiredViewAsType(source, R.id.comment_srl, "field 'commentSrl'", SmartRefreshLayout.class);
    target.fabInfoComment = Utils.findRequiredViewAsType(source, R.id.fab_info_comment, "field 'fabInfoComment'", FloatingActionButton.class);
    target.slCommentState = Utils.findRequiredViewAsType(source, R.id.sl_comment_state, "field 'slCommentState'", StateLayout.class);
  }

  @Override
  public void unbind() {
    InfoCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the check above.
    this.target = null;

    target.titleNavView = null;
    target.commentRl = null;
    target.commentSrl = null;
    target.fabInfoComment = null;
    target.slCommentState = null;

    // The superclass releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
