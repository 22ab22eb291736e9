/*
 * Supplies the context that BasePresenter.init copies into the presenter.
 */
package app.purchase.a571xz.com.myandroidframe.base.listener;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
