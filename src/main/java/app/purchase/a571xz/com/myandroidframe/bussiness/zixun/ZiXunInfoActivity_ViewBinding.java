/*
 * Wires ZiXunInfoActivity to its layout: the constructor looks up each required view by id, casts
 * it, and stores it in the activity's annotated field. Four of those views also get click
 * listeners that forward to the activity's onViewClicked. Those four views are kept here so unbind
 * can detach the listeners. unbind clears every field it set, then the base class's bindings, and
 * throws if bindings were already cleared.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZiXunInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ZiXunInfoActivity target;

  /**
   * Held only so unbind can remove the click listeners attached in the constructor.
   */
  private View commentInfoView;
  private View usefulView;
  private View uselessView;
  private View shareView;

  @UiThread
  public ZiXunInfoActivity_ViewBinding(ZiXunInfoActivity target) {
    // With no source given, the window's decor view is searched, so ids are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunInfoActivity_ViewBinding(ZiXunInfoActivity target, View source) {
    super(target, source.getContext());
    this.target = target;
    target.titleNavView = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'titleNavView'", NavigationView.class);
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", RecyclerView.class);
    // findRequiredView fails with an exception when the id is missing; the description text names
    // the field and method for that message.
    View view = Utils.findRequiredView(source, R.id.comment_info_tv, "field 'commentInfoTv' and method 'onViewClicked'");
    target.commentInfoTv = Utils.castView(view, R.id.comment_info_tv, "field 'commentInfoTv'", TextView.class);
    this.commentInfoView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_useful_tv, "field 'infoUsefulTv' and method 'onViewClicked'");
    target.infoUsefulTv = Utils.castView(view, R.id.info_useful_tv, "field 'infoUsefulTv'", TextView.class);
    this.usefulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_useless_tv, "field 'infoUselessTv' and method 'onViewClicked'");
    target.infoUselessTv = Utils.castView(view, R.id.info_useless_tv, "field 'infoUselessTv'", TextView.class);
    this.uselessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_share_tv, "field 'infoShareTv' and method 'onViewClicked'");
    target.infoShareTv = Utils.castView(view, R.id.info_share_tv, "field 'infoShareTv'", TextView.class);
    this.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining fields are only looked up and cast, with no listeners.
    target.infoCl = Utils.findRequiredViewAsType(source, R.id.info_cl, "field 'infoCl'", ConstraintLayout.class);
    target.slInfoState = Utils.findRequiredViewAsType(source, R.id.sl_info_state, "field 'slInfoState'", StateLayout.class);
    target.addOneTv = Utils.findRequiredViewAsType(source, R.id.add_one_tv, "field 'addOneTv'", TextView.class);
    target.fabZixunInfo = Utils.findRequiredViewAsType(source, R.id.fab_zixun_info, "field 'fabZixunInfo'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ZiXunInfoActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of clearing again.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.titleNavView = null;
      target.infoRl = null;
      target.commentInfoTv = null;
      target.infoUsefulTv = null;
      target.infoUselessTv = null;
      target.infoShareTv = null;
      target.infoCl = null;
      target.slInfoState = null;
      target.addOneTv = null;
      target.fabZixunInfo = null;
      // Removing the listeners drops the anonymous instances that refer to the activity.
      this.commentInfoView.setOnClickListener(null);
      this.commentInfoView = null;
      this.usefulView.setOnClickListener(null);
      this.usefulView = null;
      this.uselessView.setOnClickListener(null);
      this.uselessView = null;
      this.shareView.setOnClickListener(null);

      this.shareView = null;
      // The base class's bindings are cleared last, after this class's own fields.
      super.unbind();
    }
  }
}
