/*
 * Runs a screen for composing and posting a news article with a 30-character title, a
 * 2000-character body, one category from a server-loaded list and up to nine pictures. Startup
 * loads the addable categories, creates an OSS client, and wires text watchers, input filters and
 * two grids. The release button's text color acts as its enabled state: updateReleaseButton sets
 * it, and onViewClick only proceeds when it matches the ready color. Releasing uploads each
 * picture on a one-thread pool, joins the resulting URLs and submits the article. Success may post
 * a ReleaseSuccessEvent and closes the screen; failure clears the pictures so they must be picked
 * again.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.adapter.ReleaseCategoryAdapter;
import app.purchase.a571xz.com.myandroidframe.adapter.ShareToFriendsCommitAdapter;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseGridLayoutManager;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.data.OssFileUtil;
import app.purchase.a571xz.com.myandroidframe.event.ReleaseSuccessEvent;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.ActivityUtils;
import app.purchase.a571xz.com.myandroidframe.util.GlideImageLoader;
import app.purchase.a571xz.com.myandroidframe.util.ImageFileUtils;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunCategory;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunAddArticleRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AppNewZiXunCatRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunAddArticleResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AppNewZiXunCanAddedCatResponse;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.ProgressPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.OSS;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Opened through the router path below; the intent may carry a boolean "isRefresh" extra.
 */
@Route(path = "/zixun/release")
public class ReleasePageActivity extends BaseActivity
        implements BaseView, View.OnTouchListener {

    @BindView(R.id.et_releasepage_contain)
    EditText et_releasepage_contain;

    @BindView(R.id.tv_releasepage_lenth)
    TextView tv_releasepage_lenth;

    @BindView(R.id.et_releasepage_text)
    EditText et_releasepage_text;

    @BindView(R.id.tv_releasepage_textlenth)
    TextView tv_releasepage_textlenth;

    @BindView(R.id.rl_releasepage_category)
    RecyclerView rl_releasepage_category;

    @BindView(R.id.rl_releasepage_pic)
    RecyclerView rl_releasepage_pic;

    @BindView(R.id.tv_releasepage_release)
    TextView tv_releasepage_release;

    @BindView(R.id.tv_releasepage_cancle)
    TextView tv_releasepage_cancle;

    @BindView(R.id.cl_releasepage_root)
    ConstraintLayout cl_releasepage_root;

    @BindView(R.id.tv_releasepage_picnum)
    TextView tv_releasepage_picnum;


    /**
     * Sent with the category request; initView always sets it to "hz".
     */
    private String sourceType;

    /**
     * Read from preferences in initView, defaulting to an empty string when absent; both requests
     * send it.
     */
    private String token;

    private ReleaseCategoryAdapter categoryAdapter;

    private ShareToFriendsCommitAdapter picAdapter;

    /**
     * Category view that was clicked last, used to restore its unselected style when a different
     * one is clicked; null until the first click.
     */
    private TextView selectedCategoryView;

    private ProgressPopupWindow loadingPopup;

    private OSS ossClient;

    private Snackbar snackbar;

    /**
     * Copied from the "isRefresh" intent extra; when true, a ReleaseSuccessEvent carrying it is
     * posted after a successful release.
     */
    private boolean isRefresh;

    /**
     * Comma-joined temporary URLs built during release; it is reset to null on failure so a retry
     * does not append to the URLs of an earlier attempt.
     */
    private String uploadedUrls;

    /**
     * Shared with the picture adapter as its backing list: the picker appends to it, delete
     * removes from it, and a failed release clears it.
     */
    private ArrayList<String> picPaths = new ArrayList();

    /**
     * Request code passed to EasyPermissions when asking for camera and storage access.
     */
    private final int PERMISSION_REQUEST_CODE = 16;

    /**
     * Backing list of the category adapter, filled when loadCategories succeeds.
     */
    private ArrayList<ZixunCategory> categories = new ArrayList<ZixunCategory>();

    /**
     * Position of selectedCategoryView; it starts at 0 even before any click.
     */
    private int selectedCategoryIndex = 0;

    /**
     * Id of the selected category, or -1 when none is selected; -1 keeps the release button in its
     * grey, not-ready color.
     */
    private int categoryId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLightStatusBar(true);
        // ADJUST_PAN pans the window instead of resizing it, so the layout keeps its size while
        // the keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The Album picker must be configured with the Glide loader before onAddClick opens it.
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new GlideImageLoader()).build());
        loadingPopup = new ProgressPopupWindow(this);
        isRefresh = getIntent().getBooleanExtra("isRefresh", false);
        sourceType = "hz";
        token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        // The response arrives asynchronously, and onSuccess calls notifyDataSetChanged on
        // categoryAdapter, which setupCategoryList creates a few lines below.
        loadCategories();
        // Kept for the background upload in onViewClick.
        ossClient = OssFileUtil.createOssClient(this);
        setupPicList();
        setupCategoryList();
        et_releasepage_contain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-checks release readiness, then shows the count, for example
                // "12/30". The toast fires only when the length is exactly 30, the cap that the
                // LengthFilter below enforces.
                updateReleaseButton();
                tv_releasepage_lenth.setText(LoginHelper.joinStrings(String.valueOf(s.length()),"/30"));
                if (s.length() == 30) ToastUtils.showShortRes(R.string.info_text_count_max);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_releasepage_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow as the title: a 150-character body shows "150/2000", and the toast
                // fires at the 2000 cap.
                updateReleaseButton();
                tv_releasepage_textlenth.setText(LoginHelper.joinStrings(String.valueOf(s.length()),"/2000"));
                if (s.length() == 2000) ToastUtils.showShortRes(R.string.info_text_count_max);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lets the body field scroll its own text while it sits inside a scrolling parent; see
        // onTouch.
        et_releasepage_text.setOnTouchListener(this);
        // Android applies filters in array order, so emoji filtering runs before the
        // 2000-character length cap.
        et_releasepage_text.setFilters(new InputFilter[]{
                LoginHelper.createEmojiFilter(this, cl_releasepage_root),
                new InputFilter.LengthFilter(2000)
        });
        et_releasepage_contain.setFilters(new InputFilter[]{
                LoginHelper.createEmojiFilter(this, cl_releasepage_root),
                new InputFilter.LengthFilter(30)
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Requests the categories the user may post to, using the token and source type. Results are
     * appended to categories and shown in the grid; a failure shows the error message in a dialog.
     * The subscription is tied to the activity's DESTROY event through LifecycleUtils.
     */
    private void loadCategories() {
        HttpHelper.getInstance().subscribe(HttpHelper.getInstance().getApiService().getAddableNewsCategories(
                RequestBuilder.getInstance().build(new AppNewZiXunCatRequest(token, sourceType)), null),
                new ResponseObserver<AppNewZiXunCanAddedCatResponse>() {
            @Override
            public void onSuccess(AppNewZiXunCanAddedCatResponse response) {
                // Appends rather than replaces; in the shown code, initView is the only caller of
                // loadCategories.
                categories.addAll(response.getZixunCategorys());
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, LifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY));
    }

    /**
     * Shows the message in a MyDialogFragment through DialogManager, passed under the
     * "dialog_message" key.
     */
    public void showMessage(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        DialogManager.getInstance().setDialogFragment(MyDialogFragment.newInstance(bundle)).setActivity(this).show();
    }

    public void onPrepareLoad() {

    }

    public void onNetworkError() {

    }

    public void onVisibleChanged(boolean visible) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Context getContext() {
        return null;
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
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    /**
     * During a touch on the body field, the parent is told not to intercept, so drags scroll the
     * field's text rather than the page. ACTION_UP lets the parent intercept again. Masking with
     * ACTION_MASK strips the pointer index bits so the comparison also matches multi-touch events.
     * Returning false lets the EditText still handle the event itself, for cursor placement and
     * selection.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() ==R.id.et_releasepage_text) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    /**
     * Two-column grid of categories backed by the categories list.
     */
    public void setupCategoryList() {
        rl_releasepage_category.setHasFixedSize(true);
        rl_releasepage_category.setLayoutManager(new BaseGridLayoutManager(this, 2));
        categoryAdapter = new ReleaseCategoryAdapter(categories, this);
        rl_releasepage_category.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new ReleaseCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(View view, int position) {
                // Selection is read from the clicked item's text color. Orange text means
                // unselected, so the click selects the item (white text, filled background,
                // categoryId set). White text means selected, so the click clears it and resets
                // categoryId to -1. The stored id is a Long narrowed to int.
                TextView tv = (TextView) view;
                if (tv.getTextColors() == getResources().getColorStateList(R.color.color_FF4400)) {
                    categoryId = (int) categories.get(position).getCategoryId().longValue();
                    tv.setTextColor(getResources().getColor(R.color.white));
                    view.setBackgroundResource(R.drawable.tv_orange_btn);
                } else if (tv.getTextColors() == getResources().getColorStateList(R.color.white)) {
                    tv.setTextColor(getResources().getColor(R.color.color_FF4400));
                    view.setBackgroundResource(R.drawable.tv_orange_stoke);
                    categoryId = -1;
                }
                // The previously clicked view, when it is at a different position and still shows
                // white text, is set back to orange. For example, if 0 is selected and the user
                // clicks 2, item 2 turns white, item 0 turns orange, and categoryId holds item 2's
                // id.
                if (selectedCategoryView == null) {

                } else if (selectedCategoryIndex == position) {

                } else {
                    if (selectedCategoryView.getTextColors() == getResources().getColorStateList(R.color.white)) {
                        selectedCategoryView.setTextColor(getResources().getColor(R.color.color_FF4400));
                        selectedCategoryView.setBackgroundResource(R.drawable.tv_orange_stoke);
                    }
                }
                //检测按钮颜色
                updateReleaseButton();
                //设置旧view
                selectedCategoryView = tv;
                selectedCategoryIndex = position;
            }
        });
    }

    /**
     * Both buttons arrive here through the generated binding.
     */
    @OnClick({R.id.tv_releasepage_release, R.id.tv_releasepage_cancle})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_releasepage_release:
                //check conditions
                if (tv_releasepage_release.getTextColors() == getResources().getColorStateList(R.color.color_2F5990)) {
                    // Making the button unclickable stops a second tap from starting another
                    // upload; only the failure path makes it clickable again.
                    tv_releasepage_release.setClickable(false);
                    // A one-thread pool runs the uploads off the main thread. Calling shutdown
                    // right after execute lets that single task finish and then ends the thread.
                    ExecutorService pool = Executors.newFixedThreadPool(1);
                    showLoading();
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            String originalName;
                            for (String path : picPaths) {
                                // Uploads run one at a time in picPaths order, so the URLs in
                                // uploadedUrls keep the order the pictures were chosen.
                                originalName = new ImageFileUtils().uploadImageByPath(ossClient, ReleasePageActivity.this, path);
                                // With two pictures, uploadedUrls becomes "url1,url2". With no
                                // pictures it stays null.
                                if (uploadedUrls == null) uploadedUrls =  OssFileUtil.buildTmpUrl(originalName);
                                else uploadedUrls = uploadedUrls + "," + OssFileUtil.buildTmpUrl(originalName);
                            }
                            try {
                                // The request carries the token, categoryId, the joined URLs (null
                                // when there are no pictures), and the title and body text.
                                HttpHelper.getInstance().subscribe(HttpHelper.getInstance().getApiService().addNewsArticle(
                                    RequestBuilder.getInstance().build(new AppNewZiXunAddArticleRequest(token, categoryId, uploadedUrls, et_releasepage_contain.getText().toString(), et_releasepage_text.getText().toString())), null),
                                    new ResponseObserver<AppNewZiXunAddArticleResponse>() {
                                    @Override
                                    public void onSuccess(AppNewZiXunAddArticleResponse response) {
                                        // On success, shows a toast, hides the loader, posts the
                                        // event if requested, and closes the screen.
                                        ToastUtils.showShort("发布成功");
                                        hideLoading();
                                        if (isRefresh) org.greenrobot.eventbus.EventBus.getDefault().post(new ReleaseSuccessEvent(isRefresh));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        // Failure resets all picture state: the URL string is
                                        // nulled, the chosen paths are cleared and the counter
                                        // drops to zero, so the user must pick the pictures again
                                        // before retrying.
                                        tv_releasepage_release.setClickable(true);
                                        uploadedUrls = null;
                                        picPaths.clear();
                                        picAdapter.notifyDataSetChanged();
                                        tv_releasepage_picnum.setText(LoginHelper.joinStrings("已选择",String.valueOf(picPaths.size()),"/9张"));
                                        showMessage(e.getMessage());
                                        hideLoading();
                                    }
                                    @Override
                                    public void onFinish() {
                                        // hideLoading checks isShowing, so this call has no effect
                                        // once onSuccess or onFailure has already hidden the
                                        // popup.
                                        hideLoading();
                                    }
                                }, LifecycleUtils.bindUntilEvent(ReleasePageActivity.this, ActivityEvent.DESTROY));
                            } catch (UnsupportedEncodingException e) {
                                // the article is not sent when the request cannot be encoded
                            }
                        }
                    });
                    pool.shutdown();
                }
                break;
            case R.id.tv_releasepage_cancle:
                // Hides the keyboard before finishing.
                ActivityUtils.hideSoftInput(this, et_releasepage_contain);
                finish();
                break;
        }
    }

    /**
     * Three-column picture grid backed directly by picPaths.
     */
    public void setupPicList(){
        rl_releasepage_pic.setHasFixedSize(true);
        rl_releasepage_pic.setLayoutManager(new BaseGridLayoutManager(this,3));
        picAdapter = new ShareToFriendsCommitAdapter(this,picPaths,0);
        rl_releasepage_pic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new ShareToFriendsCommitAdapter.ShareItemClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // After removal, if the deleted item was not the last, the items after it are
                // rebound so their positions stay current. Example: with 5 pictures, deleting
                // index 1 leaves 4 and rebinds from index 1 with count 3. Deleting index 4 makes
                // position equal size, so nothing more is rebound.
                picPaths.remove(position);
                picAdapter.notifyItemRemoved(position);
                tv_releasepage_picnum.setText(LoginHelper.joinStrings("已选择",String.valueOf(picPaths.size()),"/9张"));
                if (position != picPaths.size()) picAdapter.notifyItemRangeChanged(position,picPaths.size() - position);
            }

            @Override
            public void onAddClick(View view, int position) {
                // The picker opens only when camera, read-storage and write-storage are all
                // granted; otherwise they are requested with PERMISSION_REQUEST_CODE.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(ReleasePageActivity.this, perms)) {
                    // Have permission, do the thing!
                    Album.image(ReleasePageActivity.this)
                            .multipleChoice()
                            .camera(true)
                            .widget(Widget.newDarkBuilder(ReleasePageActivity.this)
                                    .title("相册图片")
                                    .build())
                            .columnCount(4)
                            .selectCount(9 - picPaths.size())
                            .checkedList(null)
                            .filterMimeType(new com.yanzhenjie.album.Filter<String>() {
                                @Override
                                public boolean filter(String path) {
                                    // Files whose MIME type contains "octet-stream" are filtered;
                                    // the afterFilterVisibility flag below decides whether they
                                    // still show in the grid.
                                    return path.contains("octet-stream");
                                }
                            })
                            .afterFilterVisibility(true)
                            .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // Appends the picked paths after any earlier ones, then
                                    // refreshes the counter and the grid.
                                    for (AlbumFile file : result) {
                                        picPaths.add(file.getPath());
                                    }
                                    tv_releasepage_picnum.setText(LoginHelper.joinStrings("已选择",String.valueOf(picPaths.size()),"/9张"));
                                    picAdapter.notifyDataSetChanged();
                                }
                            })
                            .onCancel(new com.yanzhenjie.album.Action<String>() {
                                @Override
                                public void onAction(@NonNull String s) {

                                }
                            })
                            .start();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(ReleasePageActivity.this, "是否允许示例应用访问您的相册与相机",
                            PERMISSION_REQUEST_CODE, perms);
                }
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * The button is ready only when a category is selected and both fields are non-empty. Example:
     * title "A" and body "B" with categoryId -1 stay grey. onViewClick checks only this color.
     */
    public void updateReleaseButton(){
        if (categoryId == -1 || et_releasepage_contain.getText().toString().equals("")|| et_releasepage_text.getText().toString().equals("")) {
            tv_releasepage_release.setTextColor(getResources().getColor(R.color.color_999));
        } else tv_releasepage_release.setTextColor(getResources().getColor(R.color.color_2F5990));
    }

    /**
     * Shows the popup centered on the root view only when the activity is not finishing and the
     * popup is not already showing, so repeated calls do not stack.
     */
    public void showLoading() {
        if (loadingPopup != null && !isFinishing() && !loadingPopup.isShowing()) {
            loadingPopup.showAtLocation(cl_releasepage_root, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dismisses the popup only when it is showing and the activity is not finishing.
     */
    public void hideLoading() {
        if (!isFinishing() && loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup before the base teardown so its window is not left attached to a
        // destroyed activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void initEvent() {

    }
}
