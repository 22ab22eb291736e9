/*
 * Shows news search results for one keyword in a list with pull-to-refresh and scroll-to-bottom
 * paging. initViews reads the token from preferences, fixes the channel, builds the list and, if
 * arguments exist, requests the current page. Each request sends the page number, a page size of
 * 10, the keyword and the channel. On success, page 1 replaces the list, other pages append to it,
 * and hasNext sets noMore. On failure, an error view appears whose reload goes through the refresh
 * listener. The scroll listener, refresh listener and loadPage share pageIndex, loading and
 * noMore, and each request is bound to end at the fragment's DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.AppZiXunListAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.base.OnItemClickListener;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.NewZiXunInfo;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunListRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunListResponse;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class SearchResultForZiXunFragment extends BaseFragment implements BaseView {

    /**
     * Set in onAttach and used as the context for the layout manager, adapter and navigation; it
     * is null before attach, which setUserVisibleHint checks.
     */
    private SearchInfoActivity searchActivity;

    @BindView(R.id.rl_searchresult_zixunlist) RecyclerView rl_searchresult_zixunlist;
    @BindView(R.id.sl_searchinfo_state) StateLayout sl_searchinfo_state;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    private Long cachedArticleId = null;
    /**
     * The list handed to the adapter; loadPage clears it and appends to it, and the click listener
     * reads it by adapter position.
     */
    private final ArrayList<NewZiXunInfo> zixunInfos = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private AppZiXunListAdapter adapter;
    /**
     * Updated on every scroll and compared with the adapter's item count once scrolling stops.
     */
    private int lastVisiblePosition;
    /**
     * True from the start of loadPage until onSuccess or onFailure runs, so scroll paging cannot
     * start a second request meanwhile.
     */
    private boolean loading = false;
    /**
     * Set from the response's hasNext; while true, scrolling to the bottom requests nothing.
     */
    private boolean noMore = false;

    /**
     * Page numbers start at 1; scroll paging increments this and a refresh resets it to 1.
     */
    private int pageIndex = 1;
    private String searchKeyword = "";

    private String token;

    private String channelCode;

    /**
     * The arguments are expected to carry the keyword under "fragment_searchkeyword", which
     * initViews and setUserVisibleHint read.
     */
    public static synchronized SearchResultForZiXunFragment newInstance(Bundle args) {
        SearchResultForZiXunFragment fragment = new SearchResultForZiXunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchresltforzixun;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be a SearchInfoActivity, or this cast throws ClassCastException.
        searchActivity = (SearchInfoActivity) context;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void initViews() {
        // Falls back to an empty token when none is stored.
        this.token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        this.channelCode = "hz";

        // Must run before loadPage, whose callbacks use the adapter and refreshLayout created
        // here.
        setupList();

        // Without arguments there is no keyword, so no first request is made.
        if(getArguments() != null) {
            this.searchKeyword = getArguments().getString("fragment_searchkeyword");
            loadPage(this.pageIndex);
        }
    }

    public void showEmptyView() {

    }

    public void showContentView() {

    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    public boolean isActive() {
        return false;
    }

    @Override
    public void saveState(Bundle bundle) {

    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    public boolean isLoading() {
        return false;
    }

    public void showMessage(String msg) {

    }

    public void showProgress(boolean pullToRefresh) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads the current page, not page 1, every time the fragment becomes visible; the
        // searchActivity check skips calls made before onAttach.
        if(isVisibleToUser) {
            if(searchActivity != null && getArguments() != null) {
                this.searchKeyword = getArguments().getString("fragment_searchkeyword");
                loadPage(this.pageIndex);
            }
        }
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(searchActivity);
        rl_searchresult_zixunlist.setLayoutManager(layoutManager);
        adapter = new AppZiXunListAdapter(searchActivity, zixunInfos, true, true);
        // The adapter starts in its loading state; onSuccess and onFailure both clear it.
        adapter.setLoading(true);
        adapter.setSearchMode(true);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                long zixunid = zixunInfos.get(position).getArticleId();

                // An article id of 0 is treated as no article, and the click does nothing.
                if(zixunid != 0L) {
                    // 跳转到新闻详情
                    Bundle bundle = new Bundle();
                    bundle.putString("zxtitle", zixunInfos.get(position).getCategoryName());
                    bundle.putLong("zxid", zixunid);
                    bundle.putInt("zx_is_refresh", 1);

                    ActivityNavigator.navigate(searchActivity, "/zixun/info", bundle);
                }

            }
        });
        rl_searchresult_zixunlist.setAdapter(adapter);

        rl_searchresult_zixunlist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages only when scrolling stops on the adapter's last item, for example
                // lastVisiblePosition 10 with an item count of 11, and no request is running and
                // more pages exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter
                        .getItemCount() && !loading && !noMore) {
                    // 滑到底部加载则手动
                    pageIndex = pageIndex + 1;
                    loadPage(pageIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见view的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });

        // The refresh layout's own load-more is off; the scroll listener above does paging
        // instead.
        refreshLayout.setEnableLoadMore(false);

        // Page 1 is loaded because its success handler clears the list before adding results.
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            pageIndex = 1;

            loadPage(pageIndex);
        });
    }

    /**
     * 更新关键字,然后调用重新请求方法
     */
    public void updateKeyword(String newKeyword) {
        this.searchKeyword = newKeyword;

        // autoRefresh runs the refresh listener set in setupList, so the new keyword is searched
        // from page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * The page is final so the callbacks can use it to decide between replacing and appending.
     */
    private void loadPage(final int page) {
        loading = true;

        HttpHelper.getInstance().subscribe(HttpHelper.getInstance().getApiService()
                
                .getNewsList(RequestBuilder.getInstance().build(new AppNewZiXunListRequest(
                        token,
                        null,
                        page,
                        10, searchKeyword, channelCode
                )), null), new ResponseObserver<AppNewZiXunListResponse>() {
            @Override
            public void onSuccess(AppNewZiXunListResponse response) {
                loading = false;
                // Ends the pull-to-refresh animation, whether the request came from a refresh or
                // from paging.
                if(refreshLayout.isShown()) {
                    refreshLayout.finishRefresh();
                }
                // A success hides any network error view left by an earlier failure.
                sl_searchinfo_state.setVisibility(View.GONE);

                if(page == 1) {
                    // Clearing and notifying before appending keeps the adapter from holding
                    // positions of the old results.
                    zixunInfos.clear();
                    adapter.notifyDataSetChanged();
                }

                 // Size before appending; stays 0 when the response has no list. With 10 shown and
                 // 10 received, oldSize is 10: rows 10 to 19 are inserted and the footer moves to 20.
                 int oldSize = 0;
                // 更新数据
                if(response.getZiXunInfos() != null) {
                    oldSize = zixunInfos.size();
                    zixunInfos.addAll(response.getZiXunInfos());
                }

                if(adapter != null) {
                    adapter.setLoading(false);
                    // 1 means more pages and 0 means this is the last; any other value leaves
                    // noMore as it was.
                    if(response.getHasNext() == 1) {
                        noMore = false;
                        adapter.setNoMore(false);
                    } else if(response.getHasNext() == 0) {
                        noMore = true;
                        adapter.setNoMore(true);
                    }

                    // 刷新
                    if(oldSize == 0) {
                        // oldSize is 0 after a page-1 clear or a response without a list; an empty
                        // result gets a full refresh and otherwise rows 0 to size-1 are rebound.
                        if(zixunInfos.size() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeChanged(0, zixunInfos.size());
                        }
                    } else {
                        adapter.notifyItemRangeInserted(oldSize, zixunInfos.size() - oldSize);
                        // Also refreshes the position one past the last data row, for example
                        // position 20 after rows 0 to 19.
                        adapter.notifyItemChanged(zixunInfos.size());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Clearing the flag lets scroll paging try again.
                loading = false;

                if(refreshLayout.isShown()) {
                    refreshLayout.finishRefresh();
                }

                adapter.setLoading(false);

                if(sl_searchinfo_state != null) {
                    sl_searchinfo_state.setVisibility(View.VISIBLE);
                    sl_searchinfo_state.showNetworkErrorView();

                    // Retrying uses autoRefresh, so it reloads page 1 through the refresh
                    // listener, not the page that failed.
                    sl_searchinfo_state.setOnReloadListener(() -> {
                        refreshLayout.autoRefresh();
                    });
                }
            }

            @Override
            public void onFinish() {

            }
        }, LifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY));
    }
}
