/*
 * Shows a paged list of seller order goods that the presenter fetches with the stored token, 20
 * items per page, with an optional keyword. Page 1 requests from initData, search, pull-to-refresh
 * and becoming visible pass refresh=true so the list is replaced, while stopping on the last row
 * asks for the next page with refresh=false. Results come back through showGoodsList, which merges
 * them into goodsList and updates hasMore; finishRefresh ends a pending request. Launch arguments
 * choose search, back-stack or normal mode, and the mode sets the title bar, the back action and
 * whether a RefreshNumEvent is posted.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.MerchandiseAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order.OrderContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order.OrderPresenter;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.dialogfragment.CommonRemindDialogFragment;
import app.purchase.a571xz.com.myandroidframe.event.FragmentBackEvent;
import app.purchase.a571xz.com.myandroidframe.event.RefreshNumEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrderGoods;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.util.DialogUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;
import app.purchase.a571xz.com.myandroidframe.widget.ViewActionListener;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class MerchandiseGoodsFragment extends BaseFragment<OrderPresenter> implements OrderContract.OrderView {

    public static final String TAG = "MerchandiseGoodsFragment";
    @BindView(R.id.rv_merchandisegoods_list)
    RecyclerView rv_merchandisegoods_list; // 存放商品
    @BindView(R.id.mr_merchandisegoods_refresh)
    SmartRefreshLayout mr_merchandisegoods_refresh;// 下拉刷新布局
    @BindView(R.id.title_nv)
    NavigationView nv_merchandisegoods_top; // 标题栏
    @BindView(R.id.line_bar)
    View line_bar;
    @BindView(R.id.state_layout)
    StateLayout state_layout;

    /**
     * Handed to the adapter in initViews; it is only cleared and appended to, never reassigned,
     * and each change is followed by a notify call on the adapter.
     */
    private ArrayList<AppSellerOrderGoods> goodsList = new ArrayList<>(); // 存放商品

    /**
     * Set only from hasNext in showGoodsList; while false, scrolling to the end requests nothing.
     */
    private boolean hasMore; // 是否有更多数据
    /**
     * Set just before a next-page request and cleared in finishRefresh, so a second next-page
     * request cannot start while one is pending.
     */
    private boolean loading; // 下一页是否在加载
    /**
     * Refreshed on every scroll event and checked against the adapter's item count once scrolling
     * stops.
     */
    private int lastVisiblePosition; // 所有布局中最后的View的位置
    private LinearLayoutManager layoutManager; // 布局
    /**
     * Starts at 1 and is reset to 1 by refresh, initData, search and becoming visible. Scrolling
     * to the end adds 1.
     */
    private int page = 1; // 列表页码

    private MerchandiseAdapter adapter; // 列表适配器
    private MyApplication app;
    private SellerPreferences prefs;
    private String token; // 用户token
    /**
     * Stays true with no arguments or in normal mode; search mode 2 and jump mode 4 set it false.
     */
    private boolean shouldPostRefreshEvent = true; // 是否发送RefreshNumEvent
    private String keyword = null; // 搜索关键字

    /**
     * Decides whether the back button pops this fragment off the back stack or finishes the whole
     * activity.
     */
    private boolean isJumpMode = false; // 是否是Fragment回退的方式 true代表Fragment回退
    /**
     * Stays -1 when there are no arguments or the key is absent; 2 means search mode.
     */
    private int searchMode = -1; // 是否是搜索模式


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchandise_goods;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity check skips this call while the fragment is not attached; the token is read
        // again because it may have changed since initData.
        if (isVisibleToUser && activity != null) {
            activity.setLightStatusBar(true);
            token = (String) prefs.get("token", "");
            // The presenter is null until initViews runs, so an early visibility change fetches
            // nothing.
            if (!token.equals("") && presenter != null) {
                page = 1;
                presenter.fetchOrders(activity, token, keyword, page, 20, true);
            }
        }
    }

    @Override
    protected void initViews() {
        // With no arguments the title bar has no back button and shouldPostRefreshEvent keeps its
        // default of true.
        if (getArguments() != null) {
            searchMode = getArguments().getInt("SEARCHMODEL", -1);
            // Search mode hides the activity's own title bar and never calls setTitleBar.
            if (searchMode == 2) {
                activity.findViewById(R.id.title_bar).setVisibility(View.GONE);
                shouldPostRefreshEvent = false;
            } else if (getArguments().getInt("JUMPMODE", -1) == 4) {
                isJumpMode = true;
                line_bar.setVisibility(View.GONE);
                setTitleBar(R.string.main_merchandise_goods, true);
                shouldPostRefreshEvent = false;
            } else {
                setTitleBar(R.string.main_merchandise_goods, true);
                shouldPostRefreshEvent = true;
            }
            if (getArguments().getString("KEYWORD") != null) {
                keyword = getArguments().getString("KEYWORD");
            }
        } else {
            setTitleBar(R.string.main_merchandise_goods, false);
        }
        // Created here so that initData, which runs after initViews, has a presenter.
        presenter = new OrderPresenter(this);
        app = (MyApplication) activity.getApplication();
        rv_merchandisegoods_list.setHasFixedSize(true); // 设置为有固定大小，提高列表效率
        layoutManager = new LinearLayoutManager(activity);
        rv_merchandisegoods_list.setLayoutManager(layoutManager);
        adapter = new MerchandiseAdapter(activity, goodsList); // 初始化适配器
        // The adapter starts in its loading state until showGoodsList reports data.
        adapter.setLoading(true);
        if (searchMode == 2) {
            adapter.setSearchMode(true);
        }
        rv_merchandisegoods_list.setAdapter(adapter);
        // 监听RecyclerView滚轮状态
        rv_merchandisegoods_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: if the adapter reports 20 items and the last visible position is 19,
                // then 19 + 1 == 20 and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount() && hasMore && !loading) { // 滚动到最后一项并且有更多数据时加载下一页
                    page++;
                    if (token != null && !token.equals("")) {
                        // Set before the request so the next idle scroll event cannot start the
                        // same page again.
                        loading = true;
                        presenter.fetchOrders(activity, token, keyword, page, 20, false);
                    }
                }
            }

            // 监听RecyclerView滑动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            } // 所有布局中最后的View的位置
        });

        // The layout's own load-more is off because paging runs through the scroll listener above.
        mr_merchandisegoods_refresh.setEnableLoadMore(false);
        // 设置监听
        mr_merchandisegoods_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) { // 刷新商品数据
                page = 1;
                // The size is read before clearing because notifyItemRangeRemoved needs the old
                // count, which would be 0 afterwards.
                int size = goodsList.size();
                if (size > 0)
                {
                    goodsList.clear();
                    if (adapter != null)
                    {
                        adapter.setLoading(true);
                        adapter.notifyItemRangeRemoved(0, size);
                    }
                }
                // refresh=true makes showGoodsList replace the list instead of appending to it.
                presenter.fetchOrders(activity, token, keyword, page, 20, true);
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Also run by the reload button of the state layout, so it starts again from an empty
        // first page.
        page = 1;
        if (goodsList.size() != 0) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
        // Needs app, which initViews sets, so initViews must run first.
        prefs = app.getPreferenceManager();
        token = (String) prefs.get("token", "");
        // With an empty token no request is made and the list stays empty.
        if (!token.equals("")) {
            presenter.fetchOrders(activity, token, keyword, page, 20, true);
        }
    }

    /**
     * 关键字查询
     */
    public void search(String keyword) {
        com.orhanobut.logger.Logger.d("搜索：" + keyword);
        this.keyword = keyword;
        page = 1;
        if (goodsList.size() != 0) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
        // The token comes from initData or setUserVisibleHint; while it is null or empty the
        // keyword is stored but nothing is fetched.
        if (token != null && !token.equals("")) {
            presenter.fetchOrders(activity, token, this.keyword, page, 20, true);
        }
    }

    /**
     * Sets the title and the back icon, then installs the callbacks for the bar's buttons.
     */
    public void setTitleBar(int titleId, boolean showBackBtn) {
        nv_merchandisegoods_top.setActivity(activity); // 设置沉浸状态栏的高度
        nv_merchandisegoods_top.setCenterTextView(titleId); // 设置标题栏
        if (showBackBtn) {
            nv_merchandisegoods_top.setLeftImage(View.VISIBLE, R.mipmap.back_icon);
        } else {
            nv_merchandisegoods_top.setShowLeftImageView(View.GONE);
        }
        nv_merchandisegoods_top.setFragment(true);
        nv_merchandisegoods_top.setClickCallback(new ViewActionListener() {
            @Override
            public void onRightTextClick(View v) {
            }

            @Override
            public void onBackClick() {
                if (isJumpMode) {
                    // Listeners hear about the return before this fragment is popped off the back
                    // stack.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FragmentBackEvent(true));
                    getFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
            }

            @Override
            public void onRightImageClick() { // 跳转至搜索界面
                Bundle bundle = new Bundle();
                // Opens the search screen with SEARCHMODEL 2, the same key and value initViews
                // reads to start in search mode.
                bundle.putInt("SEARCHMODEL", 2);
                ActivityNavigator.navigate(activity, "/main/search", bundle);
            }

            @Override
            public void onRightText2Click() {
            }

            @Override
            public void onRightText3Click() {
            }
        });
    }

    /**
     * 显示商品列表
     *
     * @param list
     */
    @Override
    public void showGoodsList(List<AppSellerOrderGoods> list, int hasNext, boolean refresh) {
        // Handles both first and later pages: refresh=true discards the old rows, refresh=false
        // appends the new ones to them.
        if (shouldPostRefreshEvent) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshNumEvent(true));
        }
        if (refresh) {
            goodsList.clear();
        }
        if (list != null) {
            // 获取返回数据,在RecyclerView中显示
            goodsList.addAll(list);
        }
        // The search icon depends on the merged list, so a refresh that returns nothing hides it.
        if (goodsList.size() > 0) {
            nv_merchandisegoods_top.setRightImage(View.VISIBLE, R.mipmap.search_icon); // 显示搜索图标
        } else {
            nv_merchandisegoods_top.setRightImage(View.GONE, R.mipmap.search_icon); // 隐藏搜索图标
        }
        if (adapter != null) {
            // Any value of hasNext other than 0 or 1 leaves hasMore as it was. hasMore is not updated
            // while adapter is null.
            if (hasNext == 0) {
                hasMore = false;
            } else if (hasNext == 1) {
                hasMore = true;
            }
            adapter.setLoading(false); // 加载商品完毕
            adapter.setHasMore(hasMore);
            // Redraws the whole list, because rows may have been both cleared and added.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefresh() {
        // Clears the next-page guard as well as ending the pull-to-refresh animation.
        loading = false;
        // The refresh animation is only stopped while the layout is shown.
        if (mr_merchandisegoods_refresh.isShown())
        {
            mr_merchandisegoods_refresh.finishRefresh();
        }
    }

    @Override
    public void showError(String message) {
        DialogUtils.showDialog(message, activity.getSupportFragmentManager(), 3, new CommonRemindDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                // Only a message that equals the login timeout text after trimming logs the user
                // out, and only once the dialog is dismissed.
                if (message.trim().equals(activity.getString(R.string.logintimeout))) { // 登录超时
                    LoginHelper.logout(activity);
                }
            }
        });
    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onViewStart() {
    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void showStateLayout(boolean show) {
        // Shows the network error view; its reload button runs initData again, which clears the
        // list and fetches page 1.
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

    /**
     * The arguments are read in initViews under the keys SEARCHMODEL, JUMPMODE and KEYWORD.
     */
    public static MerchandiseGoodsFragment newInstance(Bundle args) {
        MerchandiseGoodsFragment merchandiseGoodsFragment = new MerchandiseGoodsFragment();
        merchandiseGoodsFragment.setArguments(args);
        return merchandiseGoodsFragment;
    }
}
