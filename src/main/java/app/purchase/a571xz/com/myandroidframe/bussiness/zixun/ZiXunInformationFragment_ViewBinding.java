/*
 * ButterKnife-style binding for the list fragment. It looks up the four views from the inflated
 * source view by id and stores them in the fragment's package-visible fields. unbind nulls those
 * fields and works only once per binding.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZiXunInformationFragment_ViewBinding implements Unbinder {
    private ZiXunInformationFragment target;

    @UiThread
    public ZiXunInformationFragment_ViewBinding(ZiXunInformationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.rl_information_infolist = Utils.findRequiredViewAsType(source, R.id.rl_information_infolist, "field 'rl_information_infolist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fabZixunList = Utils.findRequiredViewAsType(source, R.id.fab_zixun_list, "field 'fabZixunList'", FloatingActionButton.class);
        target.slInformationState = Utils.findRequiredViewAsType(source, R.id.sl_information_state, "field 'slInformationState'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiXunInformationFragment target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding no longer refers to
        // the fragment.
        this.target = null;

        target.rl_information_infolist = null;
        target.refreshLayout = null;
        target.fabZixunList = null;
        target.slInformationState = null;
    }
}
