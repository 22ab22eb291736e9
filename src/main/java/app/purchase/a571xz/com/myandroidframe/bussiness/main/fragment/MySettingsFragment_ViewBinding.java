/*
 * Binds the avatar, username and three entry frames into MySettingsFragment's fields, and sends
 * clicks on those frames and on the settings text to onViewClicked through ButterKnife's
 * debouncing listener. Each clicked view is kept in a field here so that unbind can remove its
 * listener. unbind clears the fragment's fields and listeners, and a second call throws.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.CircleImageView;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySettingsFragment_ViewBinding implements Unbinder {
  private MySettingsFragment target;

  private View myOrderView;

  private View merchandiseGoodsView;

  private View messageView;

  private View settingsView;

  @UiThread
  public MySettingsFragment_ViewBinding(final MySettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mySettingsAvatarCiv = Utils.findRequiredViewAsType(source, R.id.my_settings_avatar_civ, "field 'mySettingsAvatarCiv'", CircleImageView.class);
    target.mySettingsUsernameTv = Utils.findRequiredViewAsType(source, R.id.my_settings_username_tv, "field 'mySettingsUsernameTv'", TextView.class);
    // The view is found once and then cast, so the same instance becomes the fragment field and
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.my_order_msmf, "field 'myOrderMsmf' and method 'onViewClicked'");
    target.myOrderMsmf = Utils.castView(view, R.id.my_order_msmf, "field 'myOrderMsmf'", MySettingsModelFrame.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchandise_goods_msmf, "field 'merchandiseGoodsMsmf' and method 'onViewClicked'");
    target.merchandiseGoodsMsmf = Utils.castView(view, R.id.merchandise_goods_msmf, "field 'merchandiseGoodsMsmf'", MySettingsModelFrame.class);
    merchandiseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_msmf, "field 'messageMsmf' and method 'onViewClicked'");
    target.messageMsmf = Utils.castView(view, R.id.message_msmf, "field 'messageMsmf'", MySettingsModelFrame.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settings text view only gets a click listener and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.my_settings_settings_tv, "method 'onViewClicked'");
    settingsView = view;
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
    MySettingsFragment target = this.target;
    // target is nulled on the first unbind, which makes a repeated call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySettingsAvatarCiv = null;
    target.mySettingsUsernameTv = null;
    target.myOrderMsmf = null;
    target.merchandiseGoodsMsmf = null;
    target.messageMsmf = null;

    // Removing each listener stops the retained views from calling back into the fragment after
    // unbind.
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    merchandiseGoodsView.setOnClickListener(null);
    merchandiseGoodsView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
