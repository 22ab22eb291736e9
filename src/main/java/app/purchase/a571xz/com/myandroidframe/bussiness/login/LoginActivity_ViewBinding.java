/*
 * Binds LoginActivity's title bar and fragment container to their views. The constructors look up
 * both required views under a source view, by default the window's decor view. unbind clears both
 * fields and then runs the base class unbind.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity_ViewBinding;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the search root, so both ids may sit anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base class binding is built first, from the activity and the source view's context.
    super(target, source.getContext());

    this.target = target;

    target.titleNv = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'titleNv'", NavigationView.class);
    target.loginFl = Utils.findRequiredViewAsType(source, R.id.login_fl, "field 'loginFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was cleared the first time. The fields are nulled
    // before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNv = null;
    target.loginFl = null;

    super.unbind();
  }
}
