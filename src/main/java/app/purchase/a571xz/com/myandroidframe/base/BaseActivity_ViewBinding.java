/*
 * Resolves colorPrimary into the activity's mColor field. The one-argument constructor uses the
 * activity as context, and the view constructor uses the view's context. unbind has nothing to
 * release, since only a color value was set.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.Unbinder;

public class BaseActivity_ViewBinding implements Unbinder {
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity activity) {
        this(activity, activity);
    }

    @Deprecated
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity activity, View view) {
        this(activity, view.getContext());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity activity, Context context) {
        activity.mColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    @CallSuper
    public void unbind() {}
}
