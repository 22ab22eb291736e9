/*
 * Connects SearchViewActivity's three bound view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and each lookup
 * requires the id to exist and the view to have the expected type. Base-class bindings are set up
 * first and released last.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SearchViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchViewActivity activity;

  @UiThread
  public SearchViewActivity_ViewBinding(SearchViewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchViewActivity_ViewBinding(SearchViewActivity activity, View source) {
    super(activity, source.getContext());

    this.activity = activity;

    activity.im_searchview_back = Utils.findRequiredViewAsType(source, R.id.im_searchview_back, "field 'im_searchview_back'", ImageView.class);
    activity.tv_searchview_tag = Utils.findRequiredViewAsType(source, R.id.tv_searchview_tag, "field 'tv_searchview_tag'", TextView.class);
    activity.et_searchview_searchkey = Utils.findRequiredViewAsType(source, R.id.et_searchview_searchkey, "field 'et_searchview_searchkey'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchViewActivity activity = this.activity;
    // A second unbind finds the activity reference already null and throws, so the bindings can be
    // released only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.im_searchview_back = null;
    activity.tv_searchview_tag = null;
    activity.et_searchview_searchkey = null;

    super.unbind();
  }
}
