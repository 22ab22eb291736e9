/*
 * Fills MessageFragment's bound view fields from the inflated layout by id and sends clicks on the
 * delete text and the check-all box to onViewClicked. The fragment's code dereferences these
 * fields, so they are usable only from construction of this binder until unbind, which nulls them
 * and detaches the two click listeners.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds it null and throws.
     */
    private MessageFragment target;

    /**
     * The two clickable views are kept so unbind can remove the listeners it installed.
     */
    private View deleteMessageView;
    private View checkAllView;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is missing
        // from the layout or the view has a different type.
        target.nv_message_top = Utils.findRequiredViewAsType(source, R.id.title_nv, "field 'nv_message_top'", NavigationView.class);
        target.mr_message_refresh = Utils.findRequiredViewAsType(source, R.id.mr_message_refresh, "field 'mr_message_refresh'", SmartRefreshLayout.class);
        target.rv_message_list = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rv_message_list'", RecyclerView.class);
        target.v_message_bottomshadow = Utils.findRequiredView(source, R.id.v_message_bottomshadow, "field 'v_message_bottomshadow'");
        target.rl_message_bottomdelete = Utils.findRequiredViewAsType(source, R.id.rl_message_bottomdelete, "field 'rl_message_bottomdelete'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_message_deletemessage, "field 'tv_message_deletemessage' and method 'onViewClicked'");
        target.tv_message_deletemessage = Utils.castView(view, R.id.tv_message_deletemessage, "field 'tv_message_deletemessage'", TextView.class);
        deleteMessageView = view;
        // ButterKnife's debouncing listener drops further clicks until its reset runs on the main
        // thread, so a fast double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_message_checkall, "field 'cb_message_checkall' and method 'onViewClicked'");
        target.cb_message_checkall = Utils.castView(view, R.id.cb_message_checkall, "field 'cb_message_checkall'", CheckBox.class);
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titlebar_right_textview2 = Utils.findRequiredViewAsType(source, R.id.titlebar_right_textview2, "field 'titlebar_right_textview2'", TextView.class);
        target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // This guard makes unbind usable only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nv_message_top = null;
        target.mr_message_refresh = null;
        target.rv_message_list = null;
        target.v_message_bottomshadow = null;
        target.rl_message_bottomdelete = null;
        target.tv_message_deletemessage = null;
        target.cb_message_checkall = null;
        target.titlebar_right_textview2 = null;
        target.state_layout = null;

        // Removing the listeners stops the views from keeping the fragment reachable after
        // unbinding.
        deleteMessageView.setOnClickListener(null);
        deleteMessageView = null;
        checkAllView.setOnClickListener(null);
        checkAllView = null;
    }
}
