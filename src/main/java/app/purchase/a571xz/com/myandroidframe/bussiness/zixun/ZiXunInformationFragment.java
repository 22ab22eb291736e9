/*
 * Shows a paged list of news items for one category and opens an item's detail screen on click.
 * initViews reads the token from preferences and the category id from the arguments, builds the
 * list and then the presenter, and initData asks the presenter for page 1. Pull-to-refresh resets
 * to page 1, and stopping the scroll on the last row asks for the next page. The presenter answers
 * through showNewsList, hideRefresh and showLoadingState, which share the pageNum, loading and
 * noMore fields with the scroll listener. initViews must run before initData, since initData uses
 * the presenter that initViews creates.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.AppZiXunListAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.base.BaseScrollListener;
import app.purchase.a571xz.com.myandroidframe.base.OnItemClickListener;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list.ZixunListContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list.ZixunListPresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.NewZiXunInfo;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZiXunInformationFragment extends BaseFragment<ZixunListPresenter> implements ZixunListContract.ZixunListView {
    private final ArrayList<NewZiXunInfo> infoList = new ArrayList<>();
    @BindView(R.id.rl_information_infolist)
    RecyclerView rl_information_infolist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_zixun_list)
    FloatingActionButton fabZixunList;
    @BindView(R.id.sl_information_state)
    StateLayout slInformationState;
    /**
     * Stays null when the arguments carry no category or carry category 0.
     */
    public Long categoryId = null;
    /**
     * Counts from 1. Page 1 replaces the list and any higher page appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    private String token;
    private BaseActivity mainActivity;
    private AppZiXunListAdapter adapter;
    private String channel;
    private int emptyCount = 0;
    /**
     * Set only by the scroll listener and cleared in hideRefresh, so only one next-page request
     * runs at a time.
     */
    private boolean loading = false;
    /**
     * Set in showNewsList when a short or null page arrives. It stops further scroll-triggered
     * requests until a later page is full again.
     */
    private boolean noMore = false;

    public synchronized static ZiXunInformationFragment newInstance(Bundle bundle) {
        ZiXunInformationFragment fragment = new ZiXunInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast requires the host activity to be a MainActivity. The field is used as the
        // Context for the layout manager, the adapter and navigation.
        mainActivity = (MainActivity) context;
    }

    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zi_xun_information;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // The token defaults to an empty string when none is stored.
        token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        // Must come before adapter.setCategoryId below, because the adapter is created inside
        // initRecyclerView.
        initRecyclerView();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getLong returns 0 for a missing key, so a missing "cateId" ends up as null
            // through the next line.
            categoryId = arguments.getLong("cateId");
            if (categoryId == 0) categoryId = null;
        }
        adapter.setCategoryId(this.categoryId);
        presenter = new ZixunListPresenter(this);
        channel = "hz";

    }

    @Override
    protected void initData() {
        presenter.loadNewsList(token, categoryId, pageNum, pageSize, null, channel);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveState(Bundle state) {

    }

    @Override
    public void restoreState(Bundle state) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public void onViewResume() {
    }


    private void initRecyclerView() {
        rl_information_infolist.setHasFixedSize(true);
        // Declared final so the scroll listener's onScrolled can read the last visible row from
        // it.
        final LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        rl_information_infolist.setLayoutManager(manager);
        adapter = new AppZiXunListAdapter(mainActivity, infoList, false, false);
        // The adapter stays in its loading state until showNewsList delivers the first page.
        adapter.setLoading(true);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position indexes infoList directly. Items whose article id is 0 are not
                // opened.
                long articleId = infoList.get(position).getArticleId();
                if (articleId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("zxid", articleId);
                    bundle.putString("zxtitle", infoList.get(position).getCategoryName());
                    ActivityNavigator.navigate(mainActivity, "/zixun/info", bundle);
                }
            }
        });
        rl_information_infolist.setAdapter(adapter);
        // The refresh layout's own load-more is turned off because next pages come from the scroll
        // listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            presenter.loadNewsList(token, categoryId, pageNum, pageSize, null, channel);
        });
        rl_information_infolist.addOnScrollListener(new BaseScrollListener(rl_information_infolist, fabZixunList) {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动到最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && !loading && !noMore) {
                    // pageNum is raised before the request so that showNewsList treats the result
                    // as a page to append.
                    pageNum++;
                    if (adapter != null) {
                        loading = true;
                        presenter.loadNewsList(token, categoryId, pageNum, pageSize, null, channel);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });
    }


    @Override
    public void showNewsList(List<NewZiXunInfo> list) {
        // Holds the old item count so the removal notification can cover all of the old rows after
        // they are cleared.
        int size = infoList.size();
        // For example, a refresh with 45 rows already shown scrolls to the top, clears them and
        // reports 45 rows removed. An empty list on page 1 skips this step.
        if (pageNum == 1 && infoList.size() > 0) {
            rl_information_infolist.smoothScrollToPosition(0);

            infoList.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
        // A null or empty page adds nothing, but an empty page 1 still leaves the list cleared by
        // the step above.
        if (list != null && list.size() > 0) {
            infoList.addAll(list);
        }
        // A page shorter than pageSize is the last one.
        noMore = list == null || list.size() < pageSize;
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        loading = false;
        // finishRefresh is called only while the refresh layout is on screen.
        if (refreshLayout.isShown()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoadingState(boolean isShow) {
        // true shows the network error page, where reload repeats the initData request with the
        // current pageNum. false switches to the custom view and hides the state layout.
        if (isShow) {
            slInformationState.setVisibility(View.VISIBLE);
            slInformationState.showNetworkErrorView();
            slInformationState.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    initData();
                }
            });
        } else {
            slInformationState.showCustomView();
            slInformationState.setVisibility(View.GONE);
        }
    }


}
