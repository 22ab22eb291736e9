/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up the two input fields and the two clickable views, assigns the fields, and
 * installs click listeners that call onViewClicked. unbind reverses all of it. Each instance
 * serves one target and can be unbound only once.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.firstBindMobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstBindMobileFragment_ViewBinding implements Unbinder {
  private FirstBindMobileFragment target;

  private View obtainCodeView;

  private View submitView;

  @UiThread
  public FirstBindMobileFragment_ViewBinding(final FirstBindMobileFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or has the wrong type, so a
    // layout mismatch shows up here rather than as a null field later.
    target.firstBindMobileEnterPhoneEt = Utils.findRequiredViewAsType(source, R.id.first_bind_mobile_enter_phone_et, "field 'firstBindMobileEnterPhoneEt'", EditText.class);
    target.firstBindMobileEnterCodeEt = Utils.findRequiredViewAsType(source, R.id.first_bind_mobile_enter_code_et, "field 'firstBindMobileEnterCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.first_bind_mobile_obtain_code_tv, "field 'firstBindMobileObtainCodeTv' and method 'onViewClicked'");
    target.firstBindMobileObtainCodeTv = Utils.castView(view, R.id.first_bind_mobile_obtain_code_tv, "field 'firstBindMobileObtainCodeTv'", TextView.class);
    obtainCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_bind_mobile_submit_tv, "method 'onViewClicked'");
    submitView = view;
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
    FirstBindMobileFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstBindMobileEnterPhoneEt = null;
    target.firstBindMobileEnterCodeEt = null;
    target.firstBindMobileObtainCodeTv = null;

    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
