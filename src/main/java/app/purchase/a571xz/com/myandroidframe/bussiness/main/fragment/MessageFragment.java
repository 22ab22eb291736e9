/*
 * Shows the seller's messages in a paged list and lets the user refresh, page, select, delete or
 * mark them. Every fetch goes through presenter.fetchSellerMsgs with a 1-based page of 20 and a
 * refresh flag. Fetches start from initData, from visibility changes, from pull-to-refresh, from
 * the scroll listener and from two EventBus events. Results come back through the SellerMsgView
 * methods, mainly showSellerMsgs, which rebuilds the title bar and adapter state. The messages
 * list is shared with the adapter, and its row indexes line up with the adapter's checked states,
 * so deletes can map selections back to message ids. Edit mode is kept in the preference
 * "message_edit" so it survives a new instance.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.MessageListAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.mvp.SellerMsgContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.mvp.SellerMsgPresenter;
import app.purchase.shop.com.myandroidframe.bussiness.messagedetail.MessageDetailActivity;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.dialogfragment.CommonRemindDialogFragment;
import app.purchase.a571xz.com.myandroidframe.event.ActivityBackEvent;
import app.purchase.a571xz.com.myandroidframe.event.RefreshMessage;
import app.purchase.a571xz.com.myandroidframe.event.RefreshNumEvent;
import app.purchase.a571xz.com.myandroidframe.util.DialogUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;
import app.purchase.a571xz.com.myandroidframe.widget.ViewActionListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<SellerMsgPresenter> implements SellerMsgContract.SellerMsgView {
    @BindView(R.id.mr_message_refresh)
    SmartRefreshLayout mr_message_refresh;
    @BindView(R.id.cb_message_checkall)
    CheckBox cb_message_checkall;
    @BindView(R.id.rl_message_bottomdelete)
    RelativeLayout rl_message_bottomdelete;
    @BindView(R.id.v_message_bottomshadow)
    View v_message_bottomshadow;
    @BindView(R.id.rv_message_list)
    RecyclerView rv_message_list;
    @BindView(R.id.tv_message_deletemessage)
    TextView tv_message_deletemessage;
    @BindView(R.id.title_nv)
    NavigationView nv_message_top;
    @BindView(R.id.titlebar_right_textview2)
    TextView titlebar_right_textview2;
    @BindView(R.id.state_layout)
    StateLayout state_layout;
    private LinearLayoutManager layoutManager;
    private MessageListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initViews, so every clear or addAll here
     * changes what the RecyclerView shows once the adapter is notified.
     */
    private ArrayList<SellerMsg> messages = new ArrayList<>();
    /**
     * Reset to 1 before every refresh=true fetch and raised only by the scroll listener for the
     * next page.
     */
    private int page = 1;
    private MyApplication app;
    /**
     * Read from the "token" preference with "" as the default; it stays null until initData or
     * setUserVisibleHint reads it.
     */
    private String token = null;
    /**
     * Kept current by onScrolled and read only when scrolling goes idle.
     */
    private int lastVisiblePosition;
    /**
     * Set from hasNext in showSellerMsgs: 0 gives false, 1 gives true, and any other value leaves
     * the previous value in place.
     */
    private boolean hasMore = false;
    /**
     * Set just before a next-page fetch and cleared only in hideProgress, so repeated idle events
     * cannot request the same page twice.
     */
    private boolean loading = false; // 下一页是否在加载
    private SellerPreferences preferenceStore;
    /**
     * Loaded once from "message_edit" in initViews and applied in initData; the title-bar toggle
     * writes the preference, not this field.
     */
    private boolean editMode = false;
    /**
     * True when the fragment has no arguments; a root page hides the back icon and posts
     * RefreshNumEvent on every result.
     */
    private boolean isRootPage;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches page 1 with refresh=true each time the fragment becomes visible with a stored
        // token.
        if (isVisibleToUser && activity != null) {//用户可见时执行的操作，如果当前Fragment和Activity相关，必须先判断Activiyt是否为null
            activity.setLightStatusBar(true);
            token = (String) preferenceStore.get("token", "");
            if (!token.equals("")) {
                // presenter is created in initViews, so a visibility change before that skips the
                // fetch.
                if (presenter != null) {
                    page = 1;
                    presenter.fetchSellerMsgs(activity, token, page, 20, true);
                }
            }
        }
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // A fragment created without arguments, including newInstance(null), is the root page; any
        // bundle adds a back icon that finishes the activity.
        if (getArguments() == null) {
            isRootPage = true;
            setupTitleBar(R.string.main_message, false);
        } else {
            isRootPage = false;
            setupTitleBar(R.string.main_message, true);
        }
        // The presenter and preferenceStore must exist before initData and setUserVisibleHint,
        // both of which use them.
        presenter = new SellerMsgPresenter(this);
        app = (MyApplication) activity.getApplication();
        preferenceStore = app.getPreferenceManager();
        editMode = (boolean) preferenceStore.get("message_edit", false);
        rv_message_list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        rv_message_list.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter(activity, messages);
        // The adapter starts in its loading state; showSellerMsgs switches it off once a result
        // arrives.
        adapter.setLoading(true);
        adapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//传入位置，跳转到消息详情页。
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes messages directly, and the whole SellerMsg goes to the detail
                // screen as a Serializable under "MESSAGEDETAIL".
                bundle.putSerializable("MESSAGEDETAIL", messages.get(position));
                intent.putExtras(bundle);
                intent.setClass(activity, MessageDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSelectionChanged(boolean isChecked) {
                // setChecked does not fire the box's OnClickListener, so mirroring the adapter's
                // state here does not re-run setAllChecked in onViewClicked.
                if (isChecked) {
                    cb_message_checkall.setChecked(true);
                } else {
                    cb_message_checkall.setChecked(false);
                }
            }
        });

        rv_message_list.setAdapter(adapter);
        rv_message_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, the last row is visible, the
                // last response said more exist and no page is on its way. For example, with 20 rows
                // the last visible position must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && hasMore && !loading) {
                    page++;
                    if (token != null && !token.equals("")) {
                        loading = true;
                        presenter.fetchSellerMsgs(activity, token, page, 20, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition is zero-based, which is why the idle check adds 1
                // before comparing with the item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The layout's own load-more is off; paging is driven only by the scroll listener above.
        mr_message_refresh.setEnableLoadMore(false);
        mr_message_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The row count is taken before clearing so the removal can be announced for
                // exactly those rows; the old rows vanish before the page-1 request goes out.
                int length = messages.size();
                if (length > 0) {
                    messages.clear();
                    if (adapter != null) {
                        adapter.clearChecked();
                        adapter.setLoading(true);
                        adapter.notifyItemRangeRemoved(0, length);
                    }
                }
                presenter.fetchSellerMsgs(activity, token, page, 20, true);
            }
        });
    }

    @OnClick({R.id.tv_message_deletemessage, R.id.cb_message_checkall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message_deletemessage:
                // With check-all ticked, ids is null and the whole set is updated with code 0.
                // Otherwise the ids of checked rows are joined with a trailing comma; for example,
                // checked [true,false,true] over msgIds 7, 8 and 9 gives "7,9,". The third
                // argument is 0 here and 1 for the mark-all button.
                if (adapter!=null&&adapter.getCheckedStates() != null) {
                    String ids = "";
                    if (cb_message_checkall.isChecked()) {//全选
                        try {
                            presenter.updateSellerMsg(token, null, 0);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {//部分选中
                        ArrayList<Boolean> checked = adapter.getCheckedStates();
                        // Index i of the checked states is read as index i of messages; this holds
                        // because showSellerMsgs extends the states by the size of each page it
                        // appends.
                        for (int i = 0; i < checked.size(); i++) {
                            if (!checked.get(i)) {
                                continue;
                            } else {
                                ids = ids + messages.get(i).getMsgId() + ",";
                            }
                        }
                        // If nothing is checked, ids is still "", so a dialog is shown and no
                        // request is sent.
                        if (ids.trim().equals("")) {
                            DialogUtils.showDialog("请选择要删除的消息", getFragmentManager(), 3, null);
                        } else {
                            try {
                                presenter.updateSellerMsg(token, ids, 0);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.cb_message_checkall:
                if (adapter != null) {
                    // A CheckBox toggles before its click listener runs, so isChecked already
                    // holds the new state that is copied to every row.
                    adapter.setAllChecked(cb_message_checkall.isChecked());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        Log.d("qianting", "onSaveState");
    }

    @Override
    public void restoreState(Bundle bundle) {
        Log.d("qianting", "onRestoreState");
    }

    @Override
    public void onViewPause() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Besides the first load, initData is rerun by the reload button and by ActivityBackEvent,
        // so it first empties any rows already shown.
        page = 1;
        if (messages.size() != 0) {
            messages.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Restoring edit mode sets the title text to the "complete" label, so the next tap on it
        // in onRightTextClick switches edit mode off.
        if (editMode) {
            nv_message_top.setRightTextView(R.string.message_complete);
            if (adapter != null) {
                adapter.setEditMode(true);
                v_message_bottomshadow.setVisibility(View.VISIBLE);
                rl_message_bottomdelete.setVisibility(View.VISIBLE);
            }
        }
        token = (String) preferenceStore.get("token", "");
        // With no stored token, no fetch is made and the user is logged out.
        if (!token.equals("")) {
            presenter.fetchSellerMsgs(activity, token, page, 20, true);
        } else {
            LoginHelper.logout(activity);
        }
    }

    @Override
    public void onViewStart() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void showSellerMsgs(List<SellerMsg> sellerMsgs, int hasNext, boolean refresh) {
        if (isRootPage) {
            EventBus.getDefault().post(new RefreshNumEvent(true));
        }
        // refresh=true replaces the list, otherwise the page is appended; a null page adds nothing
        // but still updates the title bar and flags.
        if (refresh) {
            messages.clear();
        }
        if (sellerMsgs != null) {
            messages.addAll(sellerMsgs);
        }
        if (messages.size() != 0) {
            nv_message_top.setRightTextVisible(true);
            // true only if no message has status 0 and the last one has status 1
            boolean isTagAll = false;
            // Example: statuses [1,1,0] break out with false, [1,2] end with false because the
            // last status is not 1, and [1,1] end with true.
            for (int i = 0; i < messages.size(); i++) {
                if (0 == messages.get(i).getMsgStatus()) {
                    isTagAll = false;
                    break;
                } else if (i == messages.size() - 1 && 1 == messages.get(i).getMsgStatus()) {
                    isTagAll = true;
                }
            }
            // The mark-all text is passed with false when every message has status 1 and with true
            // otherwise.
            if (isTagAll) {
                nv_message_top.setRightTextView2AndVisible(false, getString(R.string.message_tagAll));
            } else {
                nv_message_top.setRightTextView2AndVisible(true, getString(R.string.message_tagAll));
            }
        } else {
            rl_message_bottomdelete.setVisibility(View.GONE);
            v_message_bottomshadow.setVisibility(View.GONE);
            //当有消息的时候右上角为编辑,无消息为隐藏.
            nv_message_top.setRightTextAndVisible(false, getString(R.string.message_edit));
            nv_message_top.setRightTextView2Visible(false);
        }
        if (adapter != null) {
            if (hasNext == 0) {//0为没下一页
                this.hasMore = false;
            } else if (hasNext == 1) {//1为有下一页
                this.hasMore = true;
            }
            if (sellerMsgs != null) {
                // Checked states grow by the new rows' count, then clearChecked runs and the
                // check-all box is unticked after every result.
                adapter.addUnchecked(sellerMsgs.size());
            }
            cb_message_checkall.setChecked(false);
            adapter.clearChecked();
            adapter.setLoading(false);
            // The adapter's loading-more flag follows hasMore, so it drops to false once the
            // server reports hasNext 0.
            adapter.setLoadingMore(this.hasMore);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMsgUpdated() {
        // Runs after an update request; the rows are dropped and page 1 is fetched again, the same
        // way pull-to-refresh does it.
        page = 1;
        int length = messages.size();
        if (length > 0) {
            messages.clear();
            if (adapter != null) {
                adapter.setLoading(true);
                adapter.notifyItemRangeRemoved(0, length);
            }
        }
        presenter.fetchSellerMsgs(activity, token, page, 20, true);//删除消息后，更新消息列表
    }

    @Override
    public void hideProgress() {
        // Clearing loading here re-enables scroll paging after each request; finishRefresh is
        // called only while the refresh layout is on screen.
        loading = false;
        if (mr_message_refresh.isShown()) {
            mr_message_refresh.finishRefresh();
        }
    }

    @Override
    public void showStateLayout(boolean show) {
        // show=true puts up the network-error view, whose reload reruns initData; show=false
        // resets to the custom view and hides the layout.
        if (show) {
            state_layout.setVisibility(View.VISIBLE);
            state_layout.showNetworkErrorView();
            state_layout.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        } else {
            state_layout.showCustomView();
            state_layout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToRefresh(ActivityBackEvent event) {
        // Only a non-null event that reports a return to the activity triggers a full reload;
        // delivery is on the main thread, so the view work in initData is allowed.
        if (event != null && event.isActivityBack()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(RefreshMessage event) {
        if (event != null) {
            com.orhanobut.logger.Logger.d("qianting refresh");
            // With refresh=true the list is replaced by page 1.
            page = 1;
            presenter.fetchSellerMsgs(activity, token, page, 20, true);
        }
    }

    @Override
    public void showErrorDialog(final String message) {
        DialogUtils.showDialog(message, activity.getSupportFragmentManager(), 3, new CommonRemindDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                // After the dialog closes, the user is logged out only when the trimmed message
                // equals the login-timeout string.
                if (message.trim().equals(activity.getString(R.string.logintimeout))) {//判断是否是登录超时
                    LoginHelper.logout(activity);
                }
            }
        });
    }

    public void setupTitleBar(int resID, boolean hasBackIcon) {
        nv_message_top.setActivity(activity);
        nv_message_top.setCenterTextView(resID);
        // The edit text starts hidden; showSellerMsgs makes it visible once any message is loaded.
        nv_message_top.setRightTextAndVisible(false, getString(R.string.message_edit));
        if (hasBackIcon) {
            nv_message_top.setLeftImage(View.VISIBLE, R.mipmap.back_icon);
        } else {
            nv_message_top.setShowLeftImageView(View.GONE);
        }
        nv_message_top.setFragment(true);
        nv_message_top.setClickCallback(new ViewActionListener() {
            @Override
            public void onBackClick() {
                activity.finish();
            }

            @Override
            public void onRightTextClick(View view) {
                TextView tv_edit = (TextView) view;
                // The current label decides the mode. Switching writes "message_edit" so a later
                // initViews restores it, and selections are cleared in both directions.
                if (tv_edit.getText().equals(getString(R.string.message_edit))) {
                    tv_edit.setText(getString(R.string.message_complete));
                    tv_edit.setTextColor(getResources().getColor(R.color.color_FF4400));
                    if (adapter != null) {
                        adapter.clearChecked();
                        adapter.setEditMode(true);
                        adapter.notifyDataSetChanged();
                        v_message_bottomshadow.setVisibility(View.VISIBLE);
                        rl_message_bottomdelete.setVisibility(View.VISIBLE);
                    }
                    preferenceStore.put("message_edit", true);
                } else if (tv_edit.getText().equals(getString(R.string.message_complete))) {
                    tv_edit.setText(getString(R.string.message_edit));
                    tv_edit.setTextColor(getResources().getColor(R.color.color_02));
                    if (adapter != null) {
                        adapter.clearChecked();
                        adapter.setEditMode(false);
                        adapter.notifyDataSetChanged();
                        rl_message_bottomdelete.setVisibility(View.GONE);
                        v_message_bottomshadow.setVisibility(View.GONE);
                    }
                    preferenceStore.put("message_edit", false);
                }
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightText2Click() {
                if (presenter != null) {
                    try {
                        // Sends null ids with code 1, the same null-ids form the check-all delete
                        // uses with code 0.
                        presenter.updateSellerMsg(token, null, 1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRightText3Click() {

            }
        });
    }

    public static MessageFragment newInstance(Bundle bundle) {
        // Only whether the bundle is null matters to the shown code: any non-null bundle makes the
        // fragment a non-root page.
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
