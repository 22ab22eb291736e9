/*
 * Connects a NavigationView to its bar views. The constructor looks up each view by id in the
 * source view, casts it into the matching target field, and gives the five tappable ones a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners. It may run only once per binding, because a second call finds
 * the target cleared and throws.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NavigationView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already released.
   */
  private NavigationView target;

  /**
   * These five references keep the tappable views so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View viewTitlebarLeftImage;

  private View viewTitlebarRightTextview;

  private View viewTitlebarRightImg;

  private View viewTitlebarRightTextview2;

  private View viewTitlebarRightTextview3;

  @UiThread
  public NavigationView_ViewBinding(NavigationView target) {
    // Uses the NavigationView itself as the search root, which works because its bar layout was
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public NavigationView_ViewBinding(final NavigationView target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView throws with this description, which names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.titlebar_left_image, "field 'titlebarLeftImage' and method 'onViewClicked'");
    target.titlebarLeftImage = Utils.castView(view, R.id.titlebar_left_image, "field 'titlebarLeftImage'", ImageView.class);
    viewTitlebarLeftImage = view;
    // The debouncing listener drops taps that arrive before the main thread has re-enabled it
    // after the last handled tap, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The centre title and title_rl are bound only as fields and get no click listener.
    target.titlebarCenterTextview = Utils.findRequiredViewAsType(source, R.id.titlebar_center_textview, "field 'titlebarCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right_textview, "field 'titlebarRightTextview' and method 'onViewClicked'");
    target.titlebarRightTextview = Utils.castView(view, R.id.titlebar_right_textview, "field 'titlebarRightTextview'", TextView.class);
    viewTitlebarRightTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right_img, "field 'titlebarRightImageview' and method 'onViewClicked'");
    target.titlebarRightImageview = Utils.castView(view, R.id.titlebar_right_img, "field 'titlebarRightImageview'", ImageView.class);
    viewTitlebarRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right_textview2, "field 'titlebar_right_textview2' and method 'onViewClicked'");
    target.titlebar_right_textview2 = Utils.castView(view, R.id.titlebar_right_textview2, "field 'titlebar_right_textview2'", TextView.class);
    viewTitlebarRightTextview2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right_textview3, "field 'titlebar_right_textview3' and method 'onViewClicked'");
    target.titlebar_right_textview3 = Utils.castView(view, R.id.titlebar_right_textview3, "field 'titlebar_right_textview3'", TextView.class);
    viewTitlebarRightTextview3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationView target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarLeftImage = null;
    target.titlebarCenterTextview = null;
    target.titlebarRightTextview = null;
    target.titleRl = null;
    target.titlebarRightImageview = null;
    target.titlebar_right_textview2 = null;
    target.titlebar_right_textview3 = null;

    // Removing each listener drops the anonymous listener's reference to the target along with it.
    viewTitlebarLeftImage.setOnClickListener(null);
    viewTitlebarLeftImage = null;
    viewTitlebarRightTextview.setOnClickListener(null);
    viewTitlebarRightTextview = null;
    viewTitlebarRightImg.setOnClickListener(null);
    viewTitlebarRightImg = null;
    viewTitlebarRightTextview2.setOnClickListener(null);
    viewTitlebarRightTextview2 = null;
    viewTitlebarRightTextview3.setOnClickListener(null);
    viewTitlebarRightTextview3 = null;
  }
}
