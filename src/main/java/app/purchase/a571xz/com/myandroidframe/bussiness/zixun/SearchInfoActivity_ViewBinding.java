/*
 * Connects SearchInfoActivity's annotated fields to the views in its layout and routes clicks on
 * four views to onViewClick. The constructor looks up each view by id and sets it on the activity,
 * then attaches click listeners and keeps those views so unbind can later remove the listeners and
 * clear every field.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private SearchInfoActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View imBackClick;
  private View clearHisClick;
  private View editDeleteClick;
  private View searchClick;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    // Uses the window's decor view as the search root, so all ids are looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.im_searchinfo_back, "field 'im_searchinfo_back' and method 'onViewClick'");
    target.im_searchinfo_back = Utils.castView(view, R.id.im_searchinfo_back, "field 'im_searchinfo_back'", ImageView.class);
    imBackClick = view;
    // The debouncing listener drops repeated clicks arriving in quick succession before forwarding
    // to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_searchinfo_keywords = Utils.findRequiredViewAsType(source, R.id.et_searchinfo_keywords, "field 'et_searchinfo_keywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_searchinfo_clearhis, "field 'tv_searchinfo_clearhis' and method 'onViewClick'");
    target.tv_searchinfo_clearhis = Utils.castView(view, R.id.tv_searchinfo_clearhis, "field 'tv_searchinfo_clearhis'", TextView.class);
    clearHisClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rl_searchinfo_resultlist = Utils.findRequiredViewAsType(source, R.id.rl_searchinfo_resultlist, "field 'rl_searchinfo_resultlist'", RecyclerView.class);
    target.rl_searchinfo_searchhistitle = Utils.findRequiredViewAsType(source, R.id.rl_searchinfo_searchhistitle, "field 'rl_searchinfo_searchhistitle'", RelativeLayout.class);
    target.im_searchinfo_nohisicon = Utils.findRequiredViewAsType(source, R.id.im_searchinfo_nohisicon, "field 'im_searchinfo_nohisicon'", ImageView.class);
    target.tv_searchinfo_nohistext = Utils.findRequiredViewAsType(source, R.id.tv_searchinfo_nohistext, "field 'tv_searchinfo_nohistext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_searchinfo_editdelete, "field 'im_searchinfo_editdelete' and method 'onViewClick'");
    target.im_searchinfo_editdelete = Utils.castView(view, R.id.im_searchinfo_editdelete, "field 'im_searchinfo_editdelete'", ImageView.class);
    editDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchinfo_search, "field 'tv_searchinfo_search' and method 'onViewClick'");
    target.tv_searchinfo_search = Utils.castView(view, R.id.tv_searchinfo_search, "field 'tv_searchinfo_search'", TextView.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.searchFl = Utils.findRequiredViewAsType(source, R.id.search_fl, "field 'searchFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_searchinfo_back = null;
    target.et_searchinfo_keywords = null;
    target.tv_searchinfo_clearhis = null;
    target.rl_searchinfo_resultlist = null;
    target.rl_searchinfo_searchhistitle = null;
    target.im_searchinfo_nohisicon = null;
    target.tv_searchinfo_nohistext = null;
    target.im_searchinfo_editdelete = null;
    target.tv_searchinfo_search = null;
    target.searchFl = null;

    // Listeners are removed so the views stop referring to the released activity.
    imBackClick.setOnClickListener(null);
    imBackClick = null;
    clearHisClick.setOnClickListener(null);
    clearHisClick = null;
    editDeleteClick.setOnClickListener(null);
    editDeleteClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;

    // Base-class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
