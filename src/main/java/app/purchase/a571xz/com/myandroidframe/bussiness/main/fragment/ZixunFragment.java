/*
 * Shows news in a tab strip over a ViewPager, with one ZiXunInformationFragment per category.
 * initViews creates the presenter, reads the stored token and installs the tab styling listener.
 * initData uses that presenter and token to request the categories. The presenter calls
 * showZixunCategories back, which rebuilds the category list, fragments, titles and tabs so that
 * the same index refers to the same category in all four. currentTab, kept by the tab listener,
 * lets the EventBus handler reselect and refresh a list after a release. The header buttons
 * navigate to the release and search routes.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.EnergyFragmentAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.news.NewsCategoryContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.news.NewsCategoryPresenter;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.ZiXunInformationFragment;
import app.purchase.a571xz.com.myandroidframe.event.ReleaseSuccessEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunCategory;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZixunFragment extends BaseFragment<NewsCategoryPresenter> implements NewsCategoryContract.NewsCategoryView {
    @BindView(R.id.tab_information_infocate)
    TabLayout tabInformationInfocate;
    @BindView(R.id.information_infocate_vp)
    ViewPager informationInfocateVp;
    @BindView(R.id.state_layout)
    StateLayout state_layout;

    /**
     * Holds one fragment per entry in categories, in the same order, so fragments.get(i) is the
     * page behind tab i; onMessageEvent relies on this.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final ArrayList<ZixunCategory> categories = new ArrayList<>();
    /**
     * Position of the last selected tab; it changes only after categories are loaded and stays 0
     * until then.
     */
    private int currentTab = 0;

    /**
     * Read once in initViews and reused for every category request, including reloads from the
     * state layout.
     */
    private String token;
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun;
    }

    @Override
    protected void initViews() {
        presenter = new NewsCategoryPresenter(this);
        // Falls back to an empty string when no token is stored; the cast expects the stored value
        // to be a String.
        token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");

        tabInformationInfocate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Before showZixunCategories has filled categories, a selection neither moves
                // currentTab nor restyles the label.
                if (categories.size() > 0) {
                    currentTab = tab.getPosition();
                    // A tab has no custom view until showZixunCategories sets one. The selected
                    // style (color_FF4400, 16) and the unselected style (color_666, 14) must match
                    // the initial styling given to tab 0.
                    if (null != tab.getCustomView()) {
                        ((TextView)(tab.getCustomView().findViewById(R.id.zixun_name_tv))).setTextColor(getResources().getColor(R.color.color_FF4400));
                        ((TextView)(tab.getCustomView().findViewById(R.id.zixun_name_tv))).setTextSize(16);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab.getCustomView()) {
                    ((TextView)(tab.getCustomView().findViewById(R.id.zixun_name_tv))).setTextColor(getResources().getColor(R.color.color_666));
                    ((TextView)(tab.getCustomView().findViewById(R.id.zixun_name_tv))).setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // The second argument is passed to the presenter unchanged; the reload listener in
        // showLoadingState calls this again.
        presenter.fetchZixunCategories(token, "hz");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public boolean isEventBusEnabled() {
        // Kept true because onMessageEvent below is an EventBus subscriber for
        // ReleaseSuccessEvent.
        return true;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @OnClick({R.id.information_release, R.id.tv_information_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.information_release:
                Bundle bundle = new Bundle();
                // The release screen receives isRefresh=true in its bundle.
                bundle.putBoolean("isRefresh", true);
                ActivityNavigator.navigate(activity, "/zixun/release", bundle);
                break;
            case R.id.tv_information_search:
                ActivityNavigator.navigate(activity, "/zixun/search", null);
                break;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoadingState(boolean show) {
        // When show is true, the state layout becomes visible with its network-error view, and a
        // reload reruns initData. When show is false, it switches back to the custom view and is
        // then hidden.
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
            // 正常情况显示自定义view
            state_layout.showCustomView();
            state_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void saveState(Bundle bundle) {

    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // activity may not be set yet when the hint arrives, so the status bar is changed only
        // when it exists and the page is visible.
        if (isVisibleToUser && activity != null) {
            activity.setLightStatusBar(true);
        }
    }

    @Override
    public void showZixunCategories(List<ZixunCategory> categories) {
        // Clearing first means a second delivery, such as after a reload, replaces the tabs
        // instead of appending to them.
        if (this.categories.size() > 0) {
            this.categories.clear();
        }

        // An empty category goes at index 0. Its null name and null id give the fallback title and
        // cateId 0. For example, 3 server categories give 4 titles, 4 fragments and 4 tabs.
        this.categories.add(new ZixunCategory());
        this.categories.addAll(categories);

        List<String> titles = new ArrayList<>();
        fragments.clear();
        for (int i = 0; i < this.categories.size(); i++) {
            // The fixed fallback title is used whenever a category has no name.
            titles.add(this.categories.get(i).getCategoryName() != null ? this.categories.get(i).getCategoryName() : "全部");

            Bundle bundle = new Bundle();
            // cateId is 0 when the category id is null, which is what the leading empty entry
            // produces.
            bundle.putLong("cateId", this.categories.get(i).getCategoryId() != null ? this.categories.get(i).getCategoryId() : 0);
            fragments.add(ZiXunInformationFragment.newInstance(bundle));
        }
        // A new adapter is built on the activity's support FragmentManager from the freshly
        // rebuilt fragments and titles.
        informationInfocateVp.setAdapter(new EnergyFragmentAdapter(activity.getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager recreates the tabs from the adapter, so custom views can only be
        // applied after this call.
        tabInformationInfocate.setupWithViewPager(informationInfocateVp);

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabInformationInfocate.getTabAt(i);
            if (null != tab) {
                // Each default tab view is replaced with tab_zixun_item, whose zixun_name_tv shows
                // the title at the same index.
                tab.setCustomView(R.layout.tab_zixun_item);
                if (null != tab.getCustomView()) {
                    TextView tv = tab.getCustomView().findViewById(R.id.zixun_name_tv);
                    tv.setText(titles.get(i));
                    // Only tab 0 gets the selected style here, since it is the tab shown first;
                    // later changes go through the listener.
                    if (i == 0) {
                        tv.setTextColor(getResources().getColor(R.color.color_FF4400));
                        tv.setTextSize(16);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReleaseSuccessEvent event) {
        if (event != null && event.isRefresh()) {
            // isCurrent chooses the tab that is showing; otherwise the leading tab is used. For
            // example, with currentTab 2 and isCurrent false, tab 0 is selected and
            // fragments.get(0) is refreshed.
            int index = event.isCurrent() ? currentTab : 0;
            TabLayout.Tab tab = tabInformationInfocate.getTabAt(index);
            if (null != tab) {
                // The cast holds because showZixunCategories fills fragments only with
                // ZiXunInformationFragment instances.
                tab.select();
                ((ZiXunInformationFragment) fragments.get(index)).refresh();
            }
        }
    }
}
