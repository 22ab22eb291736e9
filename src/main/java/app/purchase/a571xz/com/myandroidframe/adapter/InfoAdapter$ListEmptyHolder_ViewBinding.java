/*
 * Binds the empty-list holder's clickable text view by its id when the holder is built, and
 * releases it on unbind. findRequiredViewAsType throws if the inflated layout lacks that id or the
 * view there is not a TextView.
 */
package app.purchase.a571xz.com.myandroidframe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoAdapter$ListEmptyHolder_ViewBinding implements Unbinder {
  private InfoAdapter.ListEmptyHolder target;

  @UiThread
  public InfoAdapter$ListEmptyHolder_ViewBinding(InfoAdapter.ListEmptyHolder target, View source) {
    this.target = target;

    target.tv_infoempty_click = Utils.findRequiredViewAsType(source, R.id.tv_infoempty_click, "field 'tv_infoempty_click'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.ListEmptyHolder target = this.target;
    // The cleared target marks the binding as spent, so a second unbind fails here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_infoempty_click = null;
  }
}
