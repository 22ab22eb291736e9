/*
 * Settings screen: it shows the user's phone and avatar loaded through ProfilePresenter, shows and
 * clears the cache size, opens the change-password and about pages, logs out, and replaces the
 * avatar. initData creates an OSS client and reads the stored token, and both are needed later
 * when an avatar upload runs. Avatar flow: row click, then a check for camera and storage
 * permissions, then the photo popup, then camera or gallery, then onActivityResult, where
 * ImageFileUtils returns an image name that is uploaded through the presenter. Each popup dims the
 * window to alpha 0.5 and sets it back to 1 when it is dismissed.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.mine.profile.ProfileContract;
import app.purchase.a571xz.com.myandroidframe.bussiness.mine.profile.ProfilePresenter;
import app.purchase.a571xz.com.myandroidframe.data.OssFileUtil;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.network.ImageLoader;
import app.purchase.a571xz.com.myandroidframe.util.CacheUtils;
import app.purchase.a571xz.com.myandroidframe.util.ImageUtils;
import app.purchase.a571xz.com.myandroidframe.util.ImageFileUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.widget.DualActionListener;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MySettingsModelFrame;
import app.purchase.a571xz.com.myandroidframe.widget.NavigationView;
import app.purchase.a571xz.com.myandroidframe.widget.PhotographPopupWindow;
import app.purchase.a571xz.com.myandroidframe.widget.ShopPhoneCallPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/mine/settings")
public class SettingsActivity extends BaseActivity<ProfilePresenter> implements ProfileContract.ProfileView,
        PhotographPopupWindow.ItemClickListener, EasyPermissions.PermissionCallbacks {


    /**
     * Created in initData and handed to ImageFileUtils.handlePickResult in onActivityResult; null
     * until initData runs.
     */
    private OSS ossClient;
    /**
     * Read from preferences once, in initData, and reused for both the profile load and the avatar
     * upload, so a later change to the stored token is not picked up here.
     */
    private String token;
    @BindView(R.id.title_nv)
    NavigationView titleNv;
    @BindView(R.id.settings_avatar_msmf)
    MySettingsModelFrame settingsAvatarMsmf;
    @BindView(R.id.my_settings_mobile_msmf)
    MySettingsModelFrame mySettingsMobileMsmf;
    @BindView(R.id.my_settings_clear_cache_msmf)
    MySettingsModelFrame mySettingsClearCacheMsmf;
    /**
     * 拍照权限请求码
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Created once per activity, in initView, and reused each time the avatar row is tapped.
     */
    private PhotographPopupWindow photoPopup;
    /**
     * Holds the latest loading fragment so hideLoadingDialog destroys the same instance.
     */
    private MyDialogForPromptMessageFragment promptDialog;

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isNavigationBarHidden() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTranslucentStatusBar();
        setLightStatusBar(true);
        // initData and onActivityResult call the presenter, so it is set here with this activity
        // as its view.
        presenter = new ProfilePresenter(this);
        titleNv.setActivity(this);
        titleNv.setShowLeftImageView(View.VISIBLE);
        titleNv.setCenterTextView(R.string.my_settings_title);
        if (photoPopup == null) {
            photoPopup = new PhotographPopupWindow(this);
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ossClient = OssFileUtil.createOssClient(this);
        // The preference manager returns an Object, which is cast to String.
        token = (String) MyApplication.getInstance().getPreferenceManager().get("token", "");
        presenter.loadAboutMe(token);
        // Here showCacheSize only fills in the current cache size text.
        showCacheSize();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @OnClick({
            R.id.settings_avatar_msmf,
            R.id.my_settings_clear_cache_msmf,
            R.id.my_settings_edit_password_msmf,
            R.id.my_settings_about_msmf,
            R.id.my_settings_logout_tv
    })
    public void onViewClicked(View view) {
        // Each case matches one of the five ids in the OnClick list above; any other id does
        // nothing.
        switch (view.getId()) {
            // The avatar row goes through checkCameraPermission, which runs the permission check before
            // the photo popup.
            case R.id.settings_avatar_msmf:
                checkCameraPermission();
                break;
            case R.id.my_settings_clear_cache_msmf:
                // The confirmation popup is built anew on every tap and centred on the root
                // layout.
                ShopPhoneCallPopupWindow popup = new ShopPhoneCallPopupWindow(this, "确定清空缓存");
                popup.showAtLocation((View) findViewById(R.id.settings_cl),
                        Gravity.CENTER, 0, 0);
                // 背景半透明
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                popup.setListener(new DualActionListener() {
                    @Override
                    public void onCancel() {
                        // Cancel only dismisses; the alpha is restored by the dismiss listener set
                        // below.
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        popup.dismiss();
                        // Alpha is set back before clearing; dismiss above also fires the dismiss
                        // listener, which sets it to 1 again.
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                        // clearCache clears the cache and refreshes the size text.
                        clearCache();
                    }
                });
                // Any dismissal of this popup, not just the two buttons, brings the window back to
                // full opacity.
                popup.setOnDismissListener(() -> {
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                });
                break;
            case R.id.my_settings_edit_password_msmf:
                // Opens EditPasswordActivity through its route, with no extras.
                ActivityNavigator.navigate(this, "/mine/editPassword",null);
                break;
            case R.id.my_settings_about_msmf:
                // openAboutPage opens the about page in the web screen.
                openAboutPage();
                break;
            case R.id.my_settings_logout_tv:
                // LoginHelper gets this context for the logout.
                LoginHelper.logout(getContext());
                break;
            default:
                break;
        }
    }


    @Override
    public void setLoadingState(boolean isLoading) {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }


    @Override
    public void showLoadingDialog() {
        promptDialog = MyDialogForPromptMessageFragment.newInstance(null);
        DialogManager.getInstance()
                .setDialogFragment(promptDialog)
                .setActivity(getContext())
                .show();
    }

    @Override
    public void hideLoadingDialog() {
        DialogManager.getInstance()
                .setDialogFragment(promptDialog)
                .destroy();
    }

    @Override
    public void showMessageDialog(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        DialogManager.getInstance()
                .setDialogFragment(MyDialogFragment.newInstance(bundle))
                .setActivity(getContext())
                .show();
    }

    @Override
    public void clearCache() {
        // After clearing, the size label is refreshed so it shows the new, smaller total.
        CacheUtils.clearAllCache(this);
        showCacheSize();
    }

    @Override
    public void showCacheSize() {
        // Reading the cache size can throw; the error is only printed and the label keeps its old
        // text.
        try {
            mySettingsClearCacheMsmf.getMySettingsCacheTv()
                    .setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkCameraPermission() {
        // All three permissions must be granted together before the photo popup opens.
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // If all are already granted, the popup opens at once without a request.
        if (EasyPermissions.hasPermissions(this, perms)) {

            showPhotoPopup();
        } else {
            // Otherwise EasyPermissions asks, using is_camera_title as the rationale and code 100;
            // the answer comes back through onRequestPermissionsResult to onPermissionsGranted or
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.is_camera_title),
                    REQUEST_CODE_CAMERA,
                    perms);
        }
    }

    private void showPhotoPopup() {

        // The popup is anchored at the bottom centre of the root settings_cl layout.
        photoPopup.showAtLocation((View) findViewById(R.id.settings_cl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The listener is set on each show; camera, gallery and cancel clicks go to onItemClick.
        photoPopup.setOnItemClickListener(this);

        // 背景半透明
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fresh attributes are read at dismiss time, so the restore does not depend on the
                // object captured when the popup was shown.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onUploadStarted() {

    }

    @Override
    public void openAboutPage() {
        Bundle bundle = new Bundle();
        // The web screen gets its title and the address to load under the "url_title" and "url"
        // keys.
        bundle.putString("url_title", getString(R.string.my_settings_about_title));
        bundle.putString("url", "http://appinterface.vendor.example/datas/about.htm");
        ActivityNavigator.navigate(this, "/main/web", bundle);
    }


    @Override
    public void showPhone(String mobile) {
        // Places the phone number in the mobile row's right-hand text.
        mySettingsMobileMsmf.getMySettingsRightTextTv().setText(mobile);
    }

    @Override
    public void showHeadUrl(String headUrl) {
        // While loading, and when loading fails, the default avatar is shown; dontAnimate turns
        // off the fade when the image replaces the placeholder.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.mime_settins_avatar_default)
                .error(R.mipmap.mime_settins_avatar_default);
        ImageLoader.loadImageWithOptions(headUrl, settingsAvatarMsmf.getMySettingsAvatarCiv(), options);
    }

    @Override
    public void showResult(String message, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", message);
        // The status string is passed as "dialog_image", next to the message.
        bundle.putString("dialog_image", status);
        DialogManager.getInstance()
                .setDialogFragment(MyDialogForPromptMessageFragment.newInstance(bundle))
                .setActivity(this)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied for this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions reports the granted subset here even when other permissions in the same
     * request were refused, so the popup opens only once the whole set is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_CAMERA && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //相关权限请求成功
            Logger.d("拍照权限成功");
            showPhotoPopup();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal is only logged; no popup opens, and the user has to tap the avatar row again
        // to retry.
        if (requestCode == REQUEST_CODE_CAMERA) {
            Logger.d("拍照权限拒绝");
        }
    }

    @Override
    public void onItemClick(View view) {
        // Camera and gallery both open another activity, whose result comes back in
        // onActivityResult; cancel only closes the popup.
        switch (view.getId()) {
            case R.id.tv_photographpopupwindow_photo:
                //拍照
                ImageUtils.startCamera(this);
                break;
            case R.id.tv_photographpopupwindow_album:
                //相册选取
                ImageUtils.openGallery(this);

                break;
            case R.id.tv_photographpopupwindow_cancle:
                photoPopup.dismiss();
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result closes the photo popup if it is showing, whatever the request code.
        if (photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        ImageFileUtils imageFileUtils = new ImageFileUtils();
        // handlePickResult receives the OSS client, the request data and the avatar image view; a
        // null name means no image to upload, for example a cancelled pick.
        String imgName = imageFileUtils.handlePickResult(ossClient,this, requestCode, resultCode, data, settingsAvatarMsmf.getMySettingsAvatarCiv());
        if (imgName != null) {
            // The presenter receives the image's temporary OSS URL and the token stored in
            // initData.
            presenter.uploadAvatar(OssFileUtil.buildTmpUrl(imgName), token);
        }
        // The base class still receives every result after the avatar handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
