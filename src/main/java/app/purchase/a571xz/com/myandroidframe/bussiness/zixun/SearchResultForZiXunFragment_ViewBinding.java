/*
 * Connects the fragment's three view fields to views in its inflated layout and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's type.
 * The text it passes names the field for the error raised when an id is missing or has another
 * type. unbind nulls the fields and may run only once.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultForZiXunFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private SearchResultForZiXunFragment target;

    @UiThread
    public SearchResultForZiXunFragment_ViewBinding(SearchResultForZiXunFragment target, View source) {
        this.target = target;

        // Throws when the id is absent from the source view or the view is not of the requested
        // class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_searchresult_zixunlist = Utils.findRequiredViewAsType(source, R.id.rl_searchresult_zixunlist, "field 'rl_searchresult_zixunlist'", RecyclerView.class);
        target.sl_searchinfo_state = Utils.findRequiredViewAsType(source, R.id.sl_searchinfo_state, "field 'sl_searchinfo_state'", StateLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchResultForZiXunFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rl_searchresult_zixunlist = null;
        target.sl_searchinfo_state = null;
    }
}
