/*
 * Runs a keyword search screen that keeps a persisted list of recent searches and shows results in
 * a fragment inside a frame. initView reads the stored history string through SpUtils, fills the
 * RecyclerView via refreshHistory, and wires focus, text and keyboard-action listeners on the
 * keyword box. A search from the button, the keyboard's search action or a tapped history row puts
 * the keyword at the front of the stored history, at most six entries, and places a
 * SearchResultForZiXunFragment in the frame on the back stack. Clearing the box pops all result
 * entries and shows the history again. historyList, historyAdapter and resultFragment are shared
 * by these paths, and the fragment back-stack count decides whether a result fragment is reused.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.SearchViewSpListAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.util.DialogUtils;
import app.purchase.a571xz.com.myandroidframe.util.KeyboardUtils;
import app.purchase.a571xz.com.myandroidframe.util.SpUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

@Route(path = "/zixun/search")
public class SearchInfoActivity extends BaseActivity implements BaseView {
    @BindView(R.id.im_searchinfo_back)
    ImageView im_searchinfo_back;
    @BindView(R.id.et_searchinfo_keywords)
    EditText et_searchinfo_keywords;
    @BindView(R.id.tv_searchinfo_clearhis)
    TextView tv_searchinfo_clearhis;
    @BindView(R.id.rl_searchinfo_resultlist)
    RecyclerView rl_searchinfo_resultlist;
    @BindView(R.id.rl_searchinfo_searchhistitle)
    RelativeLayout rl_searchinfo_searchhistitle;
    @BindView(R.id.im_searchinfo_nohisicon)
    ImageView im_searchinfo_nohisicon;
    @BindView(R.id.tv_searchinfo_nohistext)
    TextView tv_searchinfo_nohistext;
    @BindView(R.id.im_searchinfo_editdelete)
    ImageView im_searchinfo_editdelete;
    @BindView(R.id.search_fl)
    FrameLayout searchFl;
    @BindView(R.id.tv_searchinfo_search)
    TextView tv_searchinfo_search;

    /**
     * Stays null until the first refreshHistory call, which builds the RecyclerView setup and the
     * adapter together.
     */
    private SearchViewSpListAdapter historyAdapter;
    /**
     * Newest-first keywords; refreshHistory, startSearch and the delete handler each replace this
     * with a freshly parsed list rather than editing it.
     */
    private ArrayList<String> historyList=new ArrayList<>();
    /**
     * Reused by startSearch while the back stack is non-empty, otherwise recreated; the
     * history-row handler always recreates it.
     */
    private SearchResultForZiXunFragment resultFragment;
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_info;
    }

    /**
     * 初始化数据.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLightStatusBar(true);
        // History is one string in store "HIS_INFOSEARCH" under key "HIS_SEARCHFOR_ZIXUN"; when it
        // is null or empty only the empty-history panel shows and the adapter is not created yet.
        String search = SpUtils.getString(this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN");
        if (search==null || search.equals("")){
            setHistoryVisible(false);
        }else {
            refreshHistory(search);
            setHistoryVisible(true);
        }
        // The search button shows only while the box has focus; the delete icon is shown on focus
        // only when text exists, and losing focus does not hide it.
        et_searchinfo_keywords.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (!et_searchinfo_keywords.getText().toString().equals("")) {
                        im_searchinfo_editdelete.setVisibility(View.VISIBLE);
                    }
                    tv_searchinfo_search.setVisibility(View.VISIBLE);
                }else {
                    tv_searchinfo_search.setVisibility(View.GONE);
                }
            }
        });
        et_searchinfo_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, from typing or the delete icon, hides the results frame and pops
                // every back-stack entry inclusively, so the next search builds a new fragment;
                // history is re-read because searches may have added to it.
                if (s.toString().equals("")) {
                    searchFl.setVisibility(View.GONE);
                    im_searchinfo_editdelete.setVisibility(View.GONE);
                    if (getSupportFragmentManager().getBackStackEntryCount()>0){
                        getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    Log.d("zhangsan",getSupportFragmentManager().getBackStackEntryCount()+"");
                    String search = SpUtils.getString(SearchInfoActivity.this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN");
                    boolean isHasHistory=false;
                    if (search!=null && !search.equals("")){
                        isHasHistory=true;
                    }
                    setHistoryVisible(isHasHistory);
                    // Runs even when nothing is stored, so the adapter gets created with an empty
                    // list.
                    refreshHistory(search);
                } else {
                    im_searchinfo_editdelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Consuming only IME_ACTION_SEARCH makes it act like the search button; any other action
        // returns false and falls through to default handling.
        et_searchinfo_keywords.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });
        // Requesting focus fires the focus listener, so the search button is visible when the
        // screen opens.
        et_searchinfo_keywords.requestFocus();
    }

    @OnClick({R.id.im_searchinfo_back, R.id.im_searchinfo_editdelete, R.id.tv_searchinfo_clearhis, R.id.tv_searchinfo_search})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.im_searchinfo_back://返回
                finish();
                KeyboardUtils.hideKeyboard(this);
                break;
            case R.id.im_searchinfo_editdelete://编辑框删除
                et_searchinfo_keywords.setText("");
                break;
            case R.id.tv_searchinfo_clearhis://清除历史
                // After the store is wiped it is read back, so the adapter redraws with whatever
                // is now stored.
                SpUtils.clear(this, "HIS_INFOSEARCH");
                refreshHistory(SpUtils.getString(this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN"));
                setHistoryVisible(false);
                break;
            case R.id.tv_searchinfo_search://搜索
                startSearch();
                break;
        }
    }

    /**
     * 保存搜索历史并显示搜索结果.
     */
    public void startSearch() {
        // With an empty box a dialog is shown instead; the focus, icon and keyboard steps at the
        // end run in both cases.
        if (!et_searchinfo_keywords.getText().toString().equals("")) {
            String search = SpUtils.getString(this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN");
            historyList.clear();
            // Storage is re-read so the list matches what other handlers have persisted.
            historyList= (ArrayList<String>) SpUtils.stringToList(search);
            // A new keyword at six entries drops the oldest (index 5) before being prepended, e.g.
            // [a,b,c,d,e,f] plus g stores "g##a##b##c##d##e".
            if (!historyList.contains(et_searchinfo_keywords.getText().toString())) {
                // 最多保留6条历史
                if (historyList.size() == 6) {
                    historyList.remove(5);
                }
                SpUtils.putString(this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN",
                        et_searchinfo_keywords.getText().toString() + "##" + SpUtils.listToString(historyList));
            } else {
                // A repeated keyword moves to the front, e.g. [a,b,c] searching b stores
                // "b##a##c".
                historyList.remove(et_searchinfo_keywords.getText().toString());
                SpUtils.putString(this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN",
                        et_searchinfo_keywords.getText().toString() + "##" + SpUtils.listToString(historyList));
            }

            // A zero back-stack count means no result fragment is showing, so one is built with
            // the keyword in its bundle; otherwise the existing one gets the new keyword.
            if (getSupportFragmentManager().getBackStackEntryCount()==0){
                Bundle bundle = new Bundle();
                bundle.putString("fragment_searchkeyword",et_searchinfo_keywords.getText().toString());
                resultFragment = SearchResultForZiXunFragment.newInstance(bundle);
            }else {
                if (resultFragment != null && getSupportFragmentManager().getBackStackEntryCount()>0){
                    resultFragment.updateKeyword(et_searchinfo_keywords.getText().toString());
                }
            }
            // Called in both branches, so every search adds another back-stack entry.
            showSearchResult(resultFragment);
        } else {
            DialogUtils.showDialog(getString(R.string.please_input),getSupportFragmentManager(), 3, null);//请输入内容
        }
        // Clearing focus fires the focus listener, which hides the search button; the delete icon
        // is hidden explicitly because focus loss leaves it.
        et_searchinfo_keywords.clearFocus();
        im_searchinfo_editdelete.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly instead of popping result fragments.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The frame is made visible, its content replaced under tag "search_tag" and the step added to
     * the back stack, which the empty-text handler later pops; commitAllowingStateLoss lets it
     * commit even after state is saved.
     */
    private void showSearchResult(Fragment fragment) {
        searchFl.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.search_fl, fragment,"search_tag");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * The first call configures the RecyclerView and adapter; later calls give the adapter the new
     * list and redraw. The click listener is reattached on each call and reads the historyList
     * field, so positions index the current list.
     */
    private void refreshHistory(String searchHis) {
        if (historyAdapter==null){
            historyList= (ArrayList<String>) SpUtils.stringToList(searchHis);
            rl_searchinfo_resultlist.setLayoutManager(new LinearLayoutManager(this));
            rl_searchinfo_resultlist.setVisibility(View.VISIBLE);
            rl_searchinfo_resultlist.setItemAnimator(new DefaultItemAnimator());
            historyAdapter=new SearchViewSpListAdapter(this,historyList);
            rl_searchinfo_resultlist.setAdapter(historyAdapter);
        }else {
            historyList= (ArrayList<String>) SpUtils.stringToList(searchHis);
            historyAdapter.setHistory(historyList);
            historyAdapter.notifyDataSetChanged();
        }
        historyAdapter.setOnItemClickListener(new SearchViewSpListAdapter.OnHistoryItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                KeyboardUtils.hideKeyboard(SearchInfoActivity.this);
                et_searchinfo_keywords.clearFocus();

                Bundle bundle = new Bundle();
                bundle.putString("fragment_searchkeyword",historyList.get(position));
                resultFragment = SearchResultForZiXunFragment.newInstance(bundle);
                // Setting non-empty text fires the text watcher, which shows the delete icon; it
                // is hidden again afterwards.
                et_searchinfo_keywords.setText(historyList.get(position));
                showSearchResult(resultFragment);
                im_searchinfo_editdelete.setVisibility(View.GONE);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // removeHistory persists the removal and returns the new list, which replaces the
                // field; deleting the last entry switches to the empty-history panel.
                historyList = (ArrayList<String>) SpUtils.removeHistory(SearchInfoActivity.this, "HIS_INFOSEARCH", "HIS_SEARCHFOR_ZIXUN",
                        historyList, historyList.get(position));
                historyAdapter.notifyItemRemoved(position);
                historyAdapter.notifyDataSetChanged();
                if (historyList.size()==0){
                    setHistoryVisible(false);
                }
            }
        });
    }

    /**
     * Sets 历史相关View是否显示.
     *
     * @param isVisible the is view visible
     */
    public void setHistoryVisible(boolean isVisible) {
        // The history header and clear button are always shown in the opposite state to the
        // no-history icon and text.
        if (isVisible) {
            rl_searchinfo_searchhistitle.setVisibility(View.VISIBLE);
            tv_searchinfo_clearhis.setVisibility(View.VISIBLE);

            im_searchinfo_nohisicon.setVisibility(View.GONE);
            tv_searchinfo_nohistext.setVisibility(View.GONE);
        } else {
            rl_searchinfo_searchhistitle.setVisibility(View.GONE);
            tv_searchinfo_clearhis.setVisibility(View.GONE);

            im_searchinfo_nohisicon.setVisibility(View.VISIBLE);
            tv_searchinfo_nohistext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }

    /**
     * These BaseView callbacks have empty bodies, and no code in this class calls them.
     */
    public void showToast(String s) {

    }

    public void setLoading(boolean b) {

    }

    public void onDataLoaded() {

    }

    public void onDataEmpty() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void initEvent() {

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

}
