/*
 * Links LoadingTaoBaoLoginFragment's WebView field to the view with id web_loadtaobaologin in the
 * given source view, and clears the field again on unbind.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingTaoBaoLoginFragment_ViewBinding implements Unbinder {
  private LoadingTaoBaoLoginFragment fragment;

  @UiThread
  public LoadingTaoBaoLoginFragment_ViewBinding(LoadingTaoBaoLoginFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails and names the field if the id is missing or the view is not a
    // WebView.
    fragment.web_loadtaobaologin = Utils.findRequiredViewAsType(source, R.id.web_loadtaobaologin, "field 'web_loadtaobaologin'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingTaoBaoLoginFragment fragment = this.fragment;
    // Unbinding twice throws. The fragment reference is dropped first, so the binding keeps
    // nothing alive.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.web_loadtaobaologin = null;
  }
}
