/*
 * Binds the activity's annotated view fields and its click handler. The constructor looks up each
 * view by id and fails if a required view is missing or has the wrong type. Release and cancel
 * both route to onViewClick through debouncing listeners. unbind nulls the fields, detaches both
 * listeners and then unbinds the base class; a second call throws.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleasePageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleasePageActivity target;

  /**
   * Kept, along with cancelView, so unbind can remove its click listener.
   */
  private View releaseView;

  private View cancelView;

  @UiThread
  public ReleasePageActivity_ViewBinding(ReleasePageActivity target) {
    // Binds against the window's decor view, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePageActivity_ViewBinding(final ReleasePageActivity target, View source) {
    // The base binding runs first and handles the fields declared by BaseActivity.
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or of another type; the quoted text
    // names the field in that error.
    target.et_releasepage_contain = Utils.findRequiredViewAsType(source, R.id.et_releasepage_contain, "field 'et_releasepage_contain'", EditText.class);
    target.tv_releasepage_lenth = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_lenth, "field 'tv_releasepage_lenth'", TextView.class);
    target.et_releasepage_text = Utils.findRequiredViewAsType(source, R.id.et_releasepage_text, "field 'et_releasepage_text'", EditText.class);
    target.tv_releasepage_textlenth = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_textlenth, "field 'tv_releasepage_textlenth'", TextView.class);
    target.rl_releasepage_category = Utils.findRequiredViewAsType(source, R.id.rl_releasepage_category, "field 'rl_releasepage_category'", RecyclerView.class);
    target.rl_releasepage_pic = Utils.findRequiredViewAsType(source, R.id.rl_releasepage_pic, "field 'rl_releasepage_pic'", RecyclerView.class);
    // The view is found once, cast into the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_releasepage_release, "field 'tv_releasepage_release' and method 'onViewClick'");
    target.tv_releasepage_release = Utils.castView(view, R.id.tv_releasepage_release, "field 'tv_releasepage_release'", TextView.class);
    releaseView = view;
    // The debouncing listener drops rapid repeated clicks until the main thread runs again, so a
    // double tap normally reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_releasepage_cancle, "field 'tv_releasepage_cancle' and method 'onViewClick'");
    target.tv_releasepage_cancle = Utils.castView(view, R.id.tv_releasepage_cancle, "field 'tv_releasepage_cancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.cl_releasepage_root = Utils.findRequiredViewAsType(source, R.id.cl_releasepage_root, "field 'cl_releasepage_root'", ConstraintLayout.class);
    target.tv_releasepage_picnum = Utils.findRequiredViewAsType(source, R.id.tv_releasepage_picnum, "field 'tv_releasepage_picnum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleasePageActivity target = this.target;
    // unbind nulls target first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_releasepage_contain = null;
    target.tv_releasepage_lenth = null;
    target.et_releasepage_text = null;
    target.tv_releasepage_textlenth = null;
    target.rl_releasepage_category = null;
    target.rl_releasepage_pic = null;
    target.tv_releasepage_release = null;
    target.tv_releasepage_cancle = null;
    target.cl_releasepage_root = null;
    target.tv_releasepage_picnum = null;

    // Removing the listeners stops the views from referencing the activity after unbind.
    releaseView.setOnClickListener(null);
    releaseView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
