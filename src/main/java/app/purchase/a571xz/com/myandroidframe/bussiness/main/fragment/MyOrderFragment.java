/*
 * Shows the seller's orders as a paged list, asking MyOrderPresenter for 20 orders at a time and
 * getting them back through showMyOrders, hideProgress, showErrorDialog and showStateLayout. Page
 * 1 is requested from initData, from becoming visible, from pull-to-refresh, from searchOrders and
 * from the reload button of the state layout; later pages are requested when scrolling stops on
 * the last item while hasMore is set. These paths share orders, pageNumber, hasMore, loading,
 * token and keyword. initData relies on the presenter and application that initViews creates, so
 * initViews has to run first.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.MyOrderFragmentAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order2.MyOrderContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.order2.MyOrderPresenter;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.dialogfragment.CommonRemindDialogFragment;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.AppSellerOrder;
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
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment<MyOrderPresenter> implements MyOrderContract.MyOrderView {

	@BindView(R.id.title_nv)
	                       NavigationView           nv_myorder_top;
	@BindView(R.id.mr_myorder_refresh)
	                       SmartRefreshLayout       mr_myorder_refresh;
	@BindView(R.id.rv_myorder_list)
	                       RecyclerView             rv_myorder_list;
	@BindView(R.id.state_layout)
	                       StateLayout              state_layout;
	private LinearLayoutManager                     layoutManager;
	private ArrayList<AppSellerOrder>               orders         = new ArrayList<>();
	private MyOrderFragmentAdapter                  adapter;
	/**
	 * Set by onScrolled and read when scrolling stops, to tell whether the last adapter item is on
	 * screen.
	 */
	private int                                     lastVisiblePosition;
	/**
	 * Starts at 1, is reset to 1 by refresh, initData, searchOrders and becoming visible, and
	 * only advances while hasMore is true.
	 */
	private int                                     pageNumber     = 1;
	/**
	 * Stays null until initData or a visible hint reads it from preferences, which is why the
	 * scroll and search paths check for null as well as for an empty token.
	 */
	private String                                  token          = null;
	/**
	 * Changed only by a hasNext of 0 or 1; any other value keeps the previous state.
	 */
	private boolean                                 hasMore        = false;
	private boolean                                 loading        = false; // 下一页是否在加载
	private SellerPreferences                       preferences;
	private MyApplication                           application;
	public final static  String                     TAG            = "MyOrderFragment";
	/**
	 * Stays null unless the KEYWORD argument or searchOrders sets it, and is passed to every
	 * fetch.
	 */
	private              Long                       keyword        = null;
	private              int                        searchMode     = -1;//1:搜索，-1：正常访问

	@Override
	protected boolean isLazyLoad() {
		return false;
	}

	/**
	 * Reloads page 1 each time the fragment becomes visible. The fetch is marked as a refresh, so
	 * showMyOrders replaces the list. The activity check skips the reload while the fragment is
	 * not yet attached.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisible) {
		super.setUserVisibleHint(isVisible);
		if (isVisible && activity != null) {
			activity.setLightStatusBar(true);
			token = (String) preferences.get("token", "");
			if (!token.equals("") && presenter != null) {
				pageNumber = 1;
				presenter.fetchMyOrders(activity, token, keyword, pageNumber, 20, true);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_order;
	}

	@Override
	protected void initViews() {
		// With arguments, SEARCHMODEL 1 hides the host activity's title bar, and any other value
		// shows the title with a back arrow. Without arguments, the title is shown with no back
		// arrow. For example, {SEARCHMODEL:1, KEYWORD:123} hides the bar and sets keyword to 123.
		if(getArguments()!=null){
			searchMode = getArguments().getInt("SEARCHMODEL",-1);
			if(searchMode==1){
				activity.findViewById(R.id.title_bar).setVisibility(View.GONE);
			}else{
				setupTitle(R.string.main_my_order, true);
			}
			// -1 is the default returned when KEYWORD is absent, so a stored -1 counts as no
			// keyword.
			if (getArguments().getLong("KEYWORD",-1)!=-1) {
				keyword = getArguments().getLong("KEYWORD");
			}
		}else {
			setupTitle(R.string.main_my_order, false);
		}
		// The scroll listener, the refresh listener, initData and searchOrders all use this
		// presenter.
		presenter = new MyOrderPresenter(this);
		application = (MyApplication) activity.getApplication();

		rv_myorder_list.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(activity);
		rv_myorder_list.setLayoutManager(layoutManager);
		// The adapter is given this same orders list, so the fragment changes the data by editing
		// orders and then notifying the adapter.
		adapter = new MyOrderFragmentAdapter(activity, orders);
		if (searchMode==1) {
			adapter.setShowEmptyHint(true);
		}
		// Starts in the loading state until the first showMyOrders call sets it back to false.
		adapter.setLoading(true);
		rv_myorder_list.setAdapter(adapter);

		rv_myorder_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Fires when scrolling stops with the last adapter item visible. If the adapter
				// reports 21 items and position 20 is the last one visible, 20 + 1 == 21 and the
				// next page is considered.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
					if (hasMore && !loading) {
						pageNumber++;
						if (token != null && !token.equals("")) {
							// Raised before the request and cleared only in hideProgress, so more
							// idle events while a page is loading request nothing new.
							loading = true;
							presenter.fetchMyOrders(activity, token,keyword, pageNumber, 20, false);
						}
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
			}
		});

		// The refresh layout's own load-more is off because paging is driven by the scroll
		// listener above.
		mr_myorder_refresh.setEnableLoadMore(false);
		mr_myorder_refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Clears the old rows and tells the adapter that they were removed before fetching
				// page 1. With 35 orders, this calls notifyItemRangeRemoved(0, 35).
				pageNumber = 1;
				int itemCount = orders.size();
				if (itemCount > 0) {
					orders.clear();
					if (adapter != null) {
						adapter.setLoading(true);
						adapter.notifyItemRangeRemoved(0, itemCount);
					}
				}
				presenter.fetchMyOrders(activity, token, keyword, pageNumber, 20, true);
			}
		});
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void initData() {
		// Resets to page 1 and empties the list, then fetches only when a token is stored. The
		// state layout's reload button also runs this method.
		pageNumber = 1;
		if (orders.size() != 0) {
			orders.clear();
			adapter.notifyDataSetChanged();
		}
		preferences = application.getPreferenceManager();
		token = (String) preferences.get("token", "");
		if (!token.equals("")) {
			presenter.fetchMyOrders(activity, token, keyword, pageNumber, 20, true);
		}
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

	/**
	 * Public entry point for a new search: stores the keyword, then restarts at page 1 with an
	 * empty list. It fetches only if a token has already been read.
	 */
	public void searchOrders(Long keyword) {
		com.orhanobut.logger.Logger.d("搜索：" + keyword);
		this.keyword = keyword;
		pageNumber = 1;
		if (orders.size() != 0) {
			orders.clear();
			adapter.notifyDataSetChanged();
		}
		if (token != null && !token.equals("")) {
			presenter.fetchMyOrders(activity, token, this.keyword, pageNumber, 20, true);
		}
	}

	@Override
	public void showMyOrders(List<AppSellerOrder> list, int hasNext, boolean isRefresh) {
		if (isRefresh) {
			orders.clear();
		}
		if (list != null) {
			orders.addAll(list);
		}
		if (orders.size() > 0) {
			nv_myorder_top.setRightImage(View.VISIBLE, R.mipmap.search_icon);
		} else {
			nv_myorder_top.setRightImage(View.GONE, R.mipmap.search_icon);
		}
		if (adapter != null) {
			if (hasNext == 0) {
				hasMore = false;
			} else if (hasNext == 1) {
				hasMore = true;
			}
			adapter.setLoading(false);
			adapter.setLoadingMore(hasMore);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void hideProgress() {
		loading = false;
		if (mr_myorder_refresh.isShown()) {
			mr_myorder_refresh.finishRefresh();
		}
	}

	@Override
	public void showErrorDialog(final String message) {
		DialogUtils.showDialog(message, activity.getSupportFragmentManager(), 3, new CommonRemindDialogFragment.DismissListener() {
			@Override
			public void onDismiss() {
				if (message.trim().equals(activity.getString(R.string.logintimeout))) {
					LoginHelper.logout(activity);
				}
			}
		});
	}

	@Override
	public void showStateLayout(boolean show) {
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
	 * Sets up the navigation bar: the back action finishes the host activity, and the right image
	 * opens the search screen with SEARCHMODEL 1, the same key that initViews reads.
	 */
	public void setupTitle(int centerTextId, boolean showLeftImage) {
		nv_myorder_top.setActivity(activity);
		nv_myorder_top.setCenterTextView(centerTextId);
		if (showLeftImage) {
			nv_myorder_top.setLeftImage(View.VISIBLE, R.mipmap.back_icon);
		} else {
			nv_myorder_top.setShowLeftImageView(View.GONE);
		}
		nv_myorder_top.setFragment(true);
		nv_myorder_top.setClickCallback(new ViewActionListener() {

			@Override
			public void onBackClick() {
				activity.finish();
			}

			@Override
			public void onRightTextClick(View view) {

			}

			@Override
			public void onRightImageClick() {
				Bundle bundle = new Bundle();
				bundle.putInt("SEARCHMODEL",1);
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
	 * initViews reads SEARCHMODEL and KEYWORD from this bundle. A null bundle takes the path with
	 * no back arrow.
	 */
	public static MyOrderFragment newInstance(Bundle bundle) {
		MyOrderFragment fragment = new MyOrderFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void saveState(Bundle outState) {

	}

	@Override
	public void onViewStart() {

	}

	@Override
	public void restoreState(Bundle savedInstanceState) {

	}

	@Override
	public void onViewStop() {

	}
}
