/*
 * Binds the news row holder's seven views by id and releases all of them in unbind: the category
 * tag, title, creation time, the three count labels and the bottom divider line. The adapter reads
 * these fields in onBindViewHolder, so they must be set when the holder is constructed, before it
 * is first bound.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppZiXunListAdapter$AppZiXunViewHolder_ViewBinding implements Unbinder {
  private AppZiXunListAdapter.AppZiXunViewHolder target;

  @UiThread
  public AppZiXunListAdapter$AppZiXunViewHolder_ViewBinding(AppZiXunListAdapter.AppZiXunViewHolder target,
      View source) {
    this.target = target;

    target.appZixunTypeTv = Utils.findRequiredViewAsType(source, R.id.app_zixun_type_tv, "field 'appZixunTypeTv'", TextView.class);
    target.tvAppzixunTitle = Utils.findRequiredViewAsType(source, R.id.tv_appzixun_title, "field 'tvAppzixunTitle'", TextView.class);
    target.tvAppzixunCreattime = Utils.findRequiredViewAsType(source, R.id.tv_appzixun_creattime, "field 'tvAppzixunCreattime'", TextView.class);
    target.infoViewTv = Utils.findRequiredViewAsType(source, R.id.info_view_tv, "field 'infoViewTv'", TextView.class);
    target.infoCommentTv = Utils.findRequiredViewAsType(source, R.id.info_comment_tv, "field 'infoCommentTv'", TextView.class);
    target.infoGiveLikeTv = Utils.findRequiredViewAsType(source, R.id.info_give_like_tv, "field 'infoGiveLikeTv'", TextView.class);
    // The divider is looked up without a type check because it is kept as a plain View and only
    // its visibility is changed.
    target.vAppzixunBottomline = Utils.findRequiredView(source, R.id.v_appzixun_bottomline, "field 'vAppzixunBottomline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppZiXunListAdapter.AppZiXunViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appZixunTypeTv = null;
    target.tvAppzixunTitle = null;
    target.tvAppzixunCreattime = null;
    target.infoViewTv = null;
    target.infoCommentTv = null;
    target.infoGiveLikeTv = null;
    target.vAppzixunBottomline = null;
  }
}
