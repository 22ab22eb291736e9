/*
 * Shows one article's detail page: a list whose header holds the title, author, time, view count
 * and an HTML body in a WebView, followed by comments, with vote, comment and share actions below.
 * initView reads the token and intent extras and builds the list and header. initData shows a
 * loading dialog and asks the presenter for the article. The presenter answers through
 * showArticleInfo, which fills the header and only then requests comments, answered by
 * showCommentList. Share outcomes are posted as WenXinMessageStatusEvent on EventBus and turned
 * into toasts by onMessageEvent. likeState and hasVoted are set both from the server's answer and
 * from clicks, and once hasVoted is set further vote clicks only show a toast.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.InfoAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseScrollListener;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.presenter.ZiXunContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.presenter.ZiXunPresenter;
import app.purchase.a571xz.com.myandroidframe.event.ReleaseSuccessEvent;
import app.purchase.a571xz.com.myandroidframe.event.WenXinMessageStatusEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunInfoResponse;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.util.ActivityUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.StateLayout;
import app.purchase.a571xz.com.myandroidframe.widget.ViewActionListener;
import app.purchase.a571xz.com.myandroidframe.widget.ZXCommentDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯详情界面
 */
@Route(path = "/zixun/info")
public class ZiXunInfoActivity extends BaseActivity<ZiXunPresenter> implements ZiXunContract.ZiXunView {


    /**
     * Status codes carried by WenXinMessageStatusEvent; onMessageEvent maps each one back to a
     * toast text, so the two places must stay in step.
     */
    private static final int STATUS_SHARE_SUCCESS = 1;
    private static final int STATUS_SHARE_CANCEL = 2;
    private static final int STATUS_SHARE_FAILED = 3;
    private static final int STATUS_APP_NOT_INSTALLED = 4;
    private static final int STATUS_QQ_NOT_INSTALLED = 5;
    /**
     * Intent extra keys read in initView; the id and refresh flag default to 0 when absent.
     */
    public static final String EXTRA_ZIXUN_ID = "zxid";
    public static final String EXTRA_ZIXUN_TITLE = "zxtitle";
    public static final String EXTRA_IS_REFRESH = "zx_is_refresh";
    public static final int COMMENT_MAX_LENGTH = 200;
    /**
     * Inflated once and reused, while the PopupWindow holding it is rebuilt on every
     * showSharePopup call.
     */
    private View sharePopupView;
    private View placeholderView;
    private CoordinatorLayout coordinatorLayout;
    private MyDialogForPromptMessageFragment promptDialog;
    @BindView(R.id.add_one_tv)
    TextView addOneTv;
    @BindView(R.id.comment_info_tv)
    TextView commentInfoTv;

    private Snackbar snackbar;
    @BindView(R.id.fab_zixun_info)
    FloatingActionButton fabZixunInfo;
    private TextView statusTextView;
    private EditText commentEditText;
    private WebView webView;
    @BindView(R.id.info_cl)
    ConstraintLayout infoCl;
    @BindView(R.id.info_rl)
    RecyclerView infoRl;
    @BindView(R.id.info_share_tv)
    TextView infoShareTv;
    @BindView(R.id.info_useful_tv)
    TextView infoUsefulTv;
    @BindView(R.id.info_useless_tv)
    TextView infoUselessTv;
    private String logoUrl;
    private TextView weixinShareTv;
    private TextView momentsShareTv;
    private TextView qqShareTv;
    private TextView qzoneShareTv;
    private TextView weiboShareTv;
    private PopupWindow sharePopupWindow;
    private View headerView;
    /**
     * Read from EXTRA_ZIXUN_ID in initView, defaulting to 0, and sent with every article, comment
     * and vote request.
     */
    private long articleId;
    private InfoAdapter infoAdapter;
    @BindView(R.id.sl_info_state)
    StateLayout slInfoState;
    @BindView(R.id.title_nv)
    NavigationView titleNavView;
    private String articleTitle;
    private String shareAddress;
    /**
     * Read from preferences in initView with an empty-string default, so an empty value means no
     * stored token.
     */
    private String token;
    /**
     * The same list instance is handed to InfoAdapter, so showCommentList changes it in place and
     * then notifies the adapter.
     */
    private List<ZixunComment> commentList = new ArrayList<>();
    private boolean isInitialized = false;
    /**
     * 0 初始状态， 1 点赞， 2 点踩
     */
    private int likeState = 0;
    /**
     * Emptied and refilled on each showArticleInfo, so a reload does not append the images twice.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Set by showAddCommentResult and consumed by the next non-empty showCommentList.
     */
    private boolean scrollToCommentOnLoad = false;
    /**
     * 是否已进行点赞、点踩操作。
     * true 时再次点击只提示已操作。
     */
    private boolean hasVoted = false;
    /**
     * 0, the default when the extra is absent, makes the back button post a ReleaseSuccessEvent
     * before finishing.
     */
    private int refreshFlag = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLightStatusBar(true);
        // Cast to String because the preference store returns Object; the empty-string default
        // covers a missing token.
        token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        titleNavView.setActivity(this);
        titleNavView.setShowLeftImageView(View.VISIBLE);
        // The title extra is used only when present and non-empty; otherwise the page falls back
        // to a string resource.
        if (getIntent().getStringExtra(EXTRA_ZIXUN_TITLE) != null && !getIntent().getStringExtra(EXTRA_ZIXUN_TITLE).equals("")) {
            titleNavView.setCenterTextView(getIntent().getStringExtra(EXTRA_ZIXUN_TITLE));
        } else {
            titleNavView.setCenterTextView(R.string.information_info_title);
        }
        refreshFlag = getIntent().getIntExtra(EXTRA_IS_REFRESH, 0);
        titleNavView.setRightTextView3Visible(true);
        titleNavView.setFragment(true);
        titleNavView.setClickCallback(new ViewActionListener() {
            @Override
            public void onBackClick() {
                // With refreshFlag 0 a ReleaseSuccessEvent marked current is posted before
                // finishing so subscribers can react; any other value finishes without posting.
                if (refreshFlag == 0) {
                    ReleaseSuccessEvent event = new ReleaseSuccessEvent(true);
                    event.setCurrent(true);
                    EventBus.getDefault().post(event);
                }
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightText2Click() {

            }

            @Override
            public void onRightText3Click() {
                ActivityNavigator.navigate(ZiXunInfoActivity.this, "/zixun/release", null);
            }

            @Override
            public void onRightTextClick(View view) {

            }
        });
        // initData and every view callback call through presenter, so it must be set here before
        // they run.
        presenter = new ZiXunPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRl.setLayoutManager(layoutManager);
        // The adapter shares commentList, so it sees the list's contents without copying.
        infoAdapter = new InfoAdapter(this, commentList);
        infoAdapter.setOnItemClickListener(v -> {
            if (token != null) {
                ActivityUtils.startLoginActivity(this);
            } else {
                LoginHelper.logout(this);
            }
        });

        infoRl.setAdapter(infoAdapter);
        // The base listener receives both the list and the floating button; the override only
        // delegates to it.
        infoRl.addOnScrollListener(new BaseScrollListener(infoRl, fabZixunInfo) {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Inflated against infoRl with attachToRoot false so it gets RecyclerView layout params,
        // and the adapter shows it as its header.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_info_webview_header,
                infoRl, false);
        infoAdapter.setHeaderView(headerView);
        // Missing id yields 0, which is then sent to the presenter as the article id.
        articleId = getIntent().getLongExtra(EXTRA_ZIXUN_ID, 0);
    }


    /**
     * 发表评论
     *
     * @param replyNickname 被回复的用户昵称
     * @param replyId       被回复的评论id
     */
    public void showCommentDialog(String replyNickname, long replyId) {
        // An empty name and id 0 (as passed by the comment button) open the dialog for a top-level
        // comment rather than a reply.
        Bundle args = new Bundle();
        args.putString("replyName", replyNickname);
        args.putLong("commentid", replyId);
        args.putString("token", token);
        ZXCommentDialogFragment dialogFragment = ZXCommentDialogFragment.newInstance(args);
        dialogFragment.show(getSupportFragmentManager(), "zx_comment");
    }

    /**
     * 提交评论
     *
     * @param rid            被回复的评论id
     * @param commentContent 评论内容
     */
    public void submitReply(Long rid, String commentContent) {
        // Uses the stored token and article id; the outcome comes back through
        // showAddCommentResult.
        presenter.addComment(token, articleId, rid, commentContent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialog stays up until dismissLoadingDialog is called; the reload listener in
        // showLoadingState re-enters here with a null bundle.
        showLoadingDialog();
        presenter.loadArticleInfo(articleId, token);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 显示资讯详情
     */
    @Override
    public void showArticleInfo(AppNewZiXunInfoResponse val) {
        logoUrl = val.getLogoUrl();
        TextView tv_title = headerView.findViewById(R.id.zixun_title_tv);
        articleTitle = val.getTitle();
        tv_title.setText(articleTitle);
        String content = val.getArticleContent();
        TextView tv_name = headerView.findViewById(R.id.zixun_name_tv);
        tv_name.setText(val.getAuthor());
        TextView tv_time = headerView.findViewById(R.id.zixun_time_tv);
        tv_time.setText(val.getCreateTime());
        TextView view_num_tv = headerView.findViewById(R.id.zixun_view_tv);
        // The ternary mixes a String and a number, so String.valueOf gets an Object: 1500 gives
        // "999+", 42 gives "42".
        String viewCount = String.valueOf(val.getClickNum() > 999 ? "999+" : val.getClickNum());
        view_num_tv.setText(viewCount);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(content);
        // Clearing first keeps a reload from repeating the previous article's images.
        if (imageUrls.size() > 0) {
            imageUrls.clear();
        }
        if (val.getImgList() != null && val.getImgList().size() > 0) {
            imageUrls.addAll(val.getImgList());
            for (String url : imageUrls) {
                // Each image becomes its own centered paragraph after the article text; two URLs
                // append two pic paragraphs.
                stringBuilder.append("<p class=\"pic\"><img src=").append(url).append("></p>");
            }
        }
        webView = headerView.findViewById(R.id.header_webview);
        // Returning false lets the WebView load tapped links itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // Passed as is, not as a data URL, so a '#' or '%' in the article stays part of the page.
        webView.loadDataWithBaseURL(null, wrapHtml(stringBuilder.toString()), "text/html", "UTF-8", null);
        // The server's state restores the vote icons: 1 marks useful, 2 marks useless, anything
        // else leaves both untouched; marking also sets hasVoted.
        likeState = val.getLikeState();
        switch (likeState) {
            case 1:
                markUseful();
                break;
            case 2:
                markUseless();
                break;
            default:
                break;
        }
        // 分享地址
        shareAddress = val.getShareAddress();
        // The new and hot labels stay hidden when there are no comments; the hot label's text
        // includes the count.
        if (val.getCommentNum() > 0) {
            TextView newTextView = headerView.findViewById(R.id.item_info_new_tv);
            TextView hotTextView = headerView.findViewById(R.id.item_info_hot_tv);
            newTextView.setVisibility(View.VISIBLE);
            hotTextView.setVisibility(View.VISIBLE);
            hotTextView.setText(getString(R.string.info_hot_str, val.getCommentNum()));
        }
        // The adapter needs the total, title and id for its own display and comment items.
        infoAdapter.setTotalCount(val.getCommentNum());
        infoAdapter.setTitle(articleTitle);
        infoAdapter.setItemId(articleId);
        // Comments are requested only after the article has arrived, so the header is filled
        // before the list below it.
        presenter.loadCommentList(token, 1, 6, articleId);
    }

    /**
     * 用户留言列表
     */
    @Override
    public void showCommentList(ArrayList<ZixunComment> list) {
        // The old list is cleared even when the new list is null or empty, and the adapter is told
        // of the clearing.
        if (commentList.size() > 0) {
            commentList.clear();
            infoAdapter.notifyDataSetChanged();
        }
        // A null or empty list leaves scrollToCommentOnLoad set, so the scroll waits for the next
        // non-empty list.
        if (list != null && list.size() > 0) {
            commentList.addAll(list);
            infoAdapter.notifyDataSetChanged();
            if (scrollToCommentOnLoad) {
                // Scrolls to adapter position 1, then clears the flag so later list reloads do not
                // scroll again.
                infoRl.smoothScrollToPosition(1);
                scrollToCommentOnLoad = false;
            }
        }
    }

    @Override
    public TextView getAddOneTextView() {
        return addOneTv;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void showAddCommentResult(boolean success) {
        // true arms a scroll on the next non-empty comment list; false cancels one that is still
        // pending.
        scrollToCommentOnLoad = success;
    }

    @Override
    public void showLoadingDialog() {
        // A fresh dialog is created each time and kept in promptDialog so dismissLoadingDialog
        // targets that same instance.
        promptDialog = MyDialogForPromptMessageFragment.newInstance(null);
        DialogManager.getInstance().setDialogFragment(promptDialog).setActivity(this).show();
    }

    @Override
    public void dismissLoadingDialog() {
        DialogManager.getInstance().setDialogFragment(promptDialog).destroy();
    }

    @Override
    public void showDialogMessage(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        DialogManager.getInstance().setDialogFragment(MyDialogFragment.newInstance(bundle)).setActivity(this).show();
    }

    @Override
    public void showLoadingState(boolean loadFailure) {
        // 网络加载失败
        if (loadFailure) {
            slInfoState.setVisibility(View.VISIBLE);
            slInfoState.showNetworkErrorView();
            slInfoState.setOnReloadListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    initData(null);
                }
            });
        } else {//加载完毕
            // On success the custom view is shown and the whole state layout hidden, exposing the
            // page beneath it.
            slInfoState.showCustomView();
            slInfoState.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zi_xun_info;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        // true here goes with the @Subscribe method onMessageEvent below, which handles the share
        // status events.
        return true;
    }

    @OnClick({R.id.comment_info_tv, R.id.info_useful_tv, R.id.info_useless_tv, R.id.info_share_tv})
    public void onViewClicked(View view) {

        // Vote clicks change the icon locally before any request; with an empty token the icon
        // still changes but no vote is sent.
        switch (view.getId()) {
            case R.id.comment_info_tv:
                showCommentDialog("", 0L);
                break;
            case R.id.info_useful_tv:
                // hasVoted is set by markUseful or markUseless, whether from a click or from the
                // server's state, so a second vote only shows a toast.
                if (hasVoted) {
                    showAlreadyOperated();
                    break;
                }
                markUseful();
                if (!TextUtils.isEmpty(token)) {
                    // Only the useful vote shows addOneTv with the add_one_alpha animation.
                    addOneTv.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.add_one_alpha);
                    addOneTv.setAnimation(animation);
                    presenter.giveLike(token, articleId, "good");
                }

                break;
            case R.id.info_useless_tv:
                if (hasVoted) {
                    showAlreadyOperated();
                    break;
                }
                markUseless();
                if (!TextUtils.isEmpty(token)) {
                    presenter.giveLike(token, articleId, "bad");
                }
                break;
            case R.id.info_share_tv:
                showSharePopup();
                break;
        }
    }

    private void showAlreadyOperated() {
        // likeState is always 1 or 2 once hasVoted is true, since both mark methods set the two
        // together.
        switch (likeState) {
            case 1:
                ToastUtils.showShortRes(R.string.info_no_again_operate_useful);
                break;
            case 2:
                ToastUtils.showShortRes(R.string.info_no_again_operate_no_useful);
                break;

        }
    }

    /**
     * Swaps the left icon for the voted one; setCompoundDrawables draws nothing without bounds,
     * hence the 65 by 65 pixel box.
     */
    private void markUseful() {
        Drawable drawable = getResources().getDrawable(R.mipmap.info_useful_after);
        drawable.setBounds(0, 0, 65, 65);
        infoUsefulTv.setCompoundDrawables(drawable, null, null, null);
        hasVoted = true;
        likeState = 1;
    }

    private void markUseless() {
        Drawable drawable = getResources().getDrawable(R.mipmap.info_useless_after);
        drawable.setBounds(0, 0, 65, 65);
        infoUselessTv.setCompoundDrawables(drawable, null, null, null);
        hasVoted = true;
        likeState = 2;
    }


    /**
     * The viewport fixes the page to the device width with zoom off, and the image rule scales
     * wide images down to fit.
     */
    private String wrapHtml(String content) {
        return "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}.pic{text-align:center; padding:.2rem 0;}</style>" +
                "</head><body>" + content + "</body></html>";
    }

    /**
     * 分享平台回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The button disabled on click is enabled again once the share library reports a
            // result.
            EventBus.getDefault().post(new WenXinMessageStatusEvent(STATUS_SHARE_SUCCESS));
            enableShareButtons();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only an error message equal to that one fixed text maps to the app-not-installed
            // status; every other error counts as a failed share.
            if (throwable.getMessage().toString().equals("错误码：2008 错误信息：没有安装应用")) {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(STATUS_APP_NOT_INSTALLED));
            } else {
                EventBus.getDefault().post(new WenXinMessageStatusEvent(STATUS_SHARE_FAILED));
            }
            enableShareButtons();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            EventBus.getDefault().post(new WenXinMessageStatusEvent(STATUS_SHARE_CANCEL));
            enableShareButtons();
        }
    };

    /**
     * The link combines a fixed base address with the server's shareAddress; title, description
     * and text all reuse the article title, and the app icon is the thumbnail.
     */
    private void share(SHARE_MEDIA platform) {
        // The cast requires app_icon to decode as a bitmap drawable.
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon)).getBitmap();
        UMImage image = new UMImage(this, icon);
        UMWeb web = new UMWeb("https://m.store.example/" + shareAddress);
        web.setTitle(articleTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(articleTitle);//描述
        new ShareAction(this)
                .setPlatform(platform)
                .withText(articleTitle)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
        // The popup closes right after the share starts; the outcome arrives later through
        // shareListener.
        dismissSharePopup();
    }

    /**
     * Restores the window alpha only when the popup was showing; the dismiss listener also
     * restores it, and setting 1 twice has the same effect as once.
     */
    private void dismissSharePopup() {
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
            restoreBackground();
        }
    }

    private void showSharePopup() {
        if (sharePopupView == null) {
            sharePopupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shareinfo_new, null, false);
        }
        // A new focusable window is built on each call, and every listener below is attached again
        // to the reused view.
        sharePopupWindow = new PopupWindow(sharePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        weixinShareTv = sharePopupView.findViewById(R.id.share_wx_tv);
        weixinShareTv.setOnClickListener(view -> {
            // Each target disables itself before sharing, so repeated taps do nothing until a
            // shareListener callback enables it again.
            weixinShareTv.setClickable(false);
            share(SHARE_MEDIA.WEIXIN);
        });
        momentsShareTv = sharePopupView.findViewById(R.id.share_moments_tv);
        momentsShareTv.setOnClickListener(view -> {
            momentsShareTv.setClickable(false);
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        qqShareTv = sharePopupView.findViewById(R.id.share_qq_tv);
        qqShareTv.setOnClickListener(view -> {
            // When the isQqInstalled check fails, the popup closes and a status event is posted
            // without disabling the button or starting a share.
            if (isQqInstalled(this)) {
                qqShareTv.setClickable(false);
                share(SHARE_MEDIA.QQ);
            } else {
                sharePopupWindow.dismiss();
                EventBus.getDefault().post(new WenXinMessageStatusEvent(STATUS_QQ_NOT_INSTALLED));
            }
        });
        qzoneShareTv = sharePopupView.findViewById(R.id.share_qzone_tv);
        qzoneShareTv.setOnClickListener(view -> {
            qzoneShareTv.setClickable(false);
            share(SHARE_MEDIA.QZONE);
        });
        weiboShareTv = sharePopupView.findViewById(R.id.share_weibo_tv);
        weiboShareTv.setOnClickListener(view -> {
            weiboShareTv.setClickable(false);
            share(SHARE_MEDIA.SINA);

        });
        sharePopupView.findViewById(R.id.share_cancel_tv)
                .setOnClickListener(view -> {
                    sharePopupWindow.dismiss();
                    restoreBackground();
                });
        // The window is dimmed before showing; the dismiss listener undoes it however the popup
        // closes, including outside touches.
        dimBackground();
        sharePopupWindow.setOnDismissListener(() -> restoreBackground());
        // A background drawable is set so outside touches can dismiss the popup on older platform
        // versions.
        sharePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.setTouchable(true);
        // Anchored to the bottom of info_cl across the full width.
        sharePopupWindow.showAtLocation((View) findViewById(R.id.info_cl), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 窗口透明度0.4
     */
    private void dimBackground() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 0.4 dims the activity window behind the popup; restoreBackground sets it back to 1.
        layoutParams.alpha = 0.4F;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 恢复窗口透明度
     */
    private void restoreBackground() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1F;
        getWindow().setAttributes(layoutParams);
    }


    private void enableShareButtons() {
        // The null checks cover the case where showSharePopup never ran, since only that method
        // fills these fields.
        if (weixinShareTv != null) {
            weixinShareTv.setClickable(true);
        }
        if (momentsShareTv != null) {
            momentsShareTv.setClickable(true);
        }
        if (qqShareTv != null) {
            qqShareTv.setClickable(true);
        }
        if (qzoneShareTv != null) {
            qzoneShareTv.setClickable(true);
        }
        if (weiboShareTv != null) {
            weiboShareTv.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WenXinMessageStatusEvent event) {
        // Runs on the main thread; a status code not listed leaves status null, so no toast is
        // shown.
        if (event != null) {
            String status = null;
            switch (event.getStatus()) {
                case STATUS_SHARE_SUCCESS:
                    status = "分享成功";
                    break;
                case STATUS_SHARE_CANCEL:
                    status = "分享取消";
                    break;
                case STATUS_SHARE_FAILED:
                    status = "分享失败";
                    break;
                case STATUS_APP_NOT_INSTALLED:
                    status = "本机暂未安装应用";
                    break;
                case STATUS_QQ_NOT_INSTALLED:
                    status = "本机暂未安装QQ";
                    break;
            }
            if (!TextUtils.isEmpty(status)) {
                ToastUtils.showShort(status);
            }
        }
    }

    /**
     * 判断是否安装了QQ
     */
    private boolean isQqInstalled(Context context) {
        // Scans every installed package and returns true on the first exact match of that package
        // name; a null list counts as not installed.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pi = pm.getInstalledPackages(0);
        if (pi != null) {
            for (int i = 0; i < pi.size(); i++) {
                String pn = pi.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
