/*
 * Binds the three views that MainActivity declares with @BindView, on top of the base activity's
 * bindings, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument form searches the given view. Each lookup fails, naming the
 * field, if the id is missing or has the wrong type.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import com.yinglan.alphatabs.AlphaTabsIndicator;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
    target.rlMainRoot = Utils.findRequiredViewAsType(source, R.id.rl_main_root, "field 'rlMainRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once: the target is nulled before its fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.alphaIndicator = null;
    target.rlMainRoot = null;

    // The base class's bindings are released last, after this class's views.
    super.unbind();
  }
}
