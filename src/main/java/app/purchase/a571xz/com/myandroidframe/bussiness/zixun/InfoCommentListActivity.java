/*
 * Shows the paged comment list for one article, taking the title and article id from the launching
 * intent and the token from stored preferences. All requests go through the presenter's
 * loadComments with the shared page, pageSize and token fields. Results come back through
 * showComments, finishLoading and setLoadingState. Page 1 is requested by initData, by
 * pull-to-refresh and by submitComment's reset. Later pages are requested when scrolling stops on
 * the last item. The loading and noMore flags stop the scroll listener from sending overlapping
 * requests or requests past the end.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.ItemInfoAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseScrollListener;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.comment.CommentContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.comment.CommentPresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;
import app.purchase.a571xz.com.myandroidframe.widget.ZXCommentDialogFragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论
 */
@Route(path = "/zixun/comment")
public class InfoCommentListActivity extends BaseActivity<CommentPresenter> implements CommentContract.CommentView {

    public static final String EXTRA_TITLE = "zx_title";
    public static final String EXTRA_ID = "zx_id";
    @BindView(R.id.title_nv)
    NavigationView titleNavView;
    @BindView(R.id.comment_rl)
    RecyclerView commentRl;
    @BindView(R.id.comment_srl)
    SmartRefreshLayout commentSrl;
    private ItemInfoAdapter adapter;
    private List<ZixunComment> comments = new ArrayList<>();
    /**
     * Set true only just before a scroll-triggered request and cleared in finishLoading, so a
     * second idle scroll before the response does not request another page.
     */
    private boolean loading = false;
    /**
     * Set by showComments once a short or null page arrives; while true, scrolling to the end
     * sends no further request.
     */
    private boolean noMore = false;
    /**
     * Shared by refresh, scrolling, reload and showComments; showComments treats page == 1 as a
     * replacement of the whole list rather than an append.
     */
    private int page = 1;
    private int pageSize = 20;
    private int status;
    private String token;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar snackbar;
    @BindView(R.id.sl_comment_state)
    StateLayout slCommentState;
    private long articleId;
    private View contentView;
    @BindView(R.id.fab_info_comment)
    FloatingActionButton fabInfoComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_comment_list;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTranslucentStatusBar();
        setLightStatusBar(true);
        // Falls back to an empty token when none is stored; the token is passed to every load,
        // reply and submit call.
        token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        //获取上个界面传过来的标题
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Defaults to 0 when the intent carries no id extra.
        articleId = getIntent().getLongExtra(EXTRA_ID, 0);
        titleNavView.setActivity(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        titleNavView.setCenterTextView(title);
        //创建评论的presenter
        presenter = new CommentPresenter(this);
        adapter = new ItemInfoAdapter(this, comments);
        adapter.setShowAll(true);
        commentRl.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRl.setLayoutManager(layoutManager);
        // The layout's own load-more is off because further pages come from the scroll listener
        // below.
        commentSrl.setEnableLoadMore(false);
        // 下拉刷新监听
        commentSrl.setOnRefreshListener(refreshlayout -> {
            // Going back to page 1 makes showComments clear the old items before adding the new
            // ones.
            page = 1;
            presenter.loadComments(articleId, page, pageSize, token);
        });
        commentRl.addOnScrollListener(new BaseScrollListener(commentRl, fabInfoComment) {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滑动时
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    // 最后一个可见的item是列表末尾时加载下一页
                    if (lastVisiblePosition + 1 == adapter.getItemCount() && !loading && !noMore) {
                        // The page is advanced before the request, so a network-error reload
                        // retries this same page number.
                        page++;
                        if (adapter != null) {
                            loading = true;
                            presenter.loadComments(articleId, page, pageSize, token);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 最后一个可见的ITEM
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        slCommentState.setVisibility(View.VISIBLE);
        slCommentState.showLoadingView();
        // The page is still 1 here, so the first response fills an empty list.
        presenter.loadComments(articleId, page, pageSize, token);
    }

    @Override
    public void onViewResume() {

    }

    public void hideKeyboard() {

    }

    @Override
    public void onViewPause() {

    }

    public void showMessage(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void finishLoading() {
        loading = false;
        // Also ends the pull-to-refresh animation, but only while the refresh layout is on screen.
        slCommentState.showCustomView();
        if (commentSrl.isShown()) {
            commentSrl.finishRefresh();
        }
    }

    @Override
    public void setLoadingState(boolean needReload) {
        // On a load failure, a network-error view is shown whose reload action retries the current
        // page. Otherwise the state layout is hidden so the list shows through.
        if (needReload) {
            slCommentState.setVisibility(View.VISIBLE);
            slCommentState.showNetworkErrorView();
            slCommentState.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    presenter.loadComments(articleId, page, pageSize, token);
                }
            });
        } else {
            slCommentState.showCustomView();
            slCommentState.setVisibility(View.GONE);
        }
    }

    @Override
    public void showComments(ArrayList<ZixunComment> commentList) {
        // Captured before any clearing, so an appended page can notify only its new range.
        int historyItemCount = comments.size();
        // A page-1 response with items already shown is a refresh. The removal is notified before
        // the backing list is cleared.
        if (page == 1 && comments.size() > 0) {
            // 清空列表数据
            commentRl.smoothScrollToPosition(0);
            adapter.notifyItemRangeRemoved(0, comments.size());
            comments.clear();
        }
        // 追加评论数据
        if (null != commentList && commentList.size() > 0) {
            comments.addAll(commentList);
        }
        // A page shorter than pageSize is the last one.
        noMore = null == commentList || commentList.size() < pageSize;
        adapter.setShowAll(false);
        // On page 1 the whole list is announced from position 0. For a later page only the tail is
        // announced: with 20 items held and 12 received, 12 items are inserted at position 20.
        if (page == 1 && comments.size() > 0) {
            adapter.notifyItemRangeInserted(0, comments.size());
        } else {
            adapter.notifyItemRangeInserted(historyItemCount, comments.size() - historyItemCount);
        }
    }

    /**
     * Passes the reply target's name, the parent comment id and the token to the dialog under the
     * keys "replyName", "commentid" and "token".
     */
    public void showReplyDialog(String replyName, long parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("replyName", replyName);
        bundle.putLong("commentid", parentId);
        bundle.putString("token", token);
        ZXCommentDialogFragment zxDialog = ZXCommentDialogFragment.newInstance(bundle);
        zxDialog.show(getSupportFragmentManager(), "zx_comment");
    }

    /**
     * 提交评论
     */
    public void submitComment(Long parentId, String content) {
        // With the page reset to 1, the next showComments call replaces the list instead of
        // appending to it.
        page = 1;
        presenter.addComment(token, articleId, parentId, content);
    }

}
