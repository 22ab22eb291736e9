/*
 * Runs the app's main screen: a five-tab ViewPager driven by a bottom indicator, plus start-up
 * work that queries for a new patch, initialises push and checks the server for a forced update.
 * Each resume refreshes the tab badge counts, shows a one-time repair dialog, and routes either a
 * notification intent or a stored push payload to the message tab and its dialogs. EventBus
 * subscribers react to count refreshes, alias binding, incoming push events and requests to return
 * to the message tab. An update goes from the version check to the confirm dialog, then to a
 * download that streams the APK to disk while posting progress, and finally to an install intent.
 * The volatile isDownloading flag is shared between the progress dialog and the copy loop so the
 * user can stop the download.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.base.BaseFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MerchandiseGoodsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MessageFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MySettingsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.ZixunFragment;
import app.purchase.shop.com.myandroidframe.bussiness.messagedetail.MessageDetailActivity;
import app.purchase.a571xz.com.myandroidframe.data.SellerPreferences;
import app.purchase.a571xz.com.myandroidframe.event.BackMessageEvent;
import app.purchase.a571xz.com.myandroidframe.event.BindAliasEvent;
import app.purchase.a571xz.com.myandroidframe.event.GTEvent;
import app.purchase.a571xz.com.myandroidframe.event.RefreshMessage;
import app.purchase.a571xz.com.myandroidframe.event.RefreshNumEvent;
import app.purchase.a571xz.com.myandroidframe.event.UpToStepEvent;
import app.purchase.a571xz.com.myandroidframe.network.DialogManager;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.PushHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.util.SnackbarStyler;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.RetrofitClient;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.ForcedUpdateRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.SellerCountOrderRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.SellerShopIdRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ForcedUpdateResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerCountOrderResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.SellerShopIdResponse;
import app.purchase.a571xz.com.myandroidframe.service.GtPushService;
import app.purchase.a571xz.com.myandroidframe.service.MyGtPushIntentService;
import app.purchase.a571xz.com.myandroidframe.widget.BeingUpdateDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.CompulSoryRenewalDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyTitleDialogFragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.PushManager;
import com.taobao.sophix.SophixManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager                 mViewPager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator        alphaIndicator;
    @BindView(R.id.rl_main_root)
    LinearLayout              rlMainRoot;
    //notification情况下使用
    private boolean             hasHandledBackIntent   = false;
    /**
     * Set by showUpdatingDialog and dismissed by saveApk once the file is fully written, so it
     * stays null until the first update is confirmed.
     */
    private BeingUpdateDialogFragment updateDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always prompts.
     */
    private long        lastBackPressTime;
    /**
     * Loaded in initView; the request, push and dialog methods below read and write through it, so
     * they depend on initView having run first.
     */
    public SellerPreferences preferences;
    /**
     * Set true in initView and cleared only by the progress dialog's button; the copy loop in
     * saveApk checks it before every chunk, and the installer is launched only if it is still
     * true.
     */
    private volatile     boolean       isDownloading;
    public static final  int           UPDATE_REQUEST_CODE = 101;
    /**
     * Boolean intent extra that marks an intent as coming from a notification; when true, onResume
     * and onNewIntent open the message tab and its detail screen.
     */
    public static final  String        BACK_TYPE_KEY = "back_type";

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        SophixManager.getInstance().queryAndLoadNewPatch();

        // Push is started and its intent service registered here, before any alias binding or push
        // event can use it; both calls receive the application context rather than the activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), GtPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyGtPushIntentService.class);

        preferences = MyApplication.getInstance().getPreferenceManager();
        // A missing flag reads as false, so a user with no stored login state is handed to
        // LoginHelper.logout.
        Boolean isLogin = (Boolean) preferences.get("is_login", false);
        if(!isLogin){
            LoginHelper.logout(this);
        }

        setTranslucentStatusBar();
        setLightStatusBar(true);
        // Arms the download flag before any update can start.
        isDownloading = true;
        mViewPager.setOffscreenPageLimit(0);
        // The adapter builds the tabs in a fixed order (0 MyOrderFragment, 1
        // MerchandiseGoodsFragment, 2 MessageFragment, 3 ZixunFragment, 4 MySettingsFragment); the
        // badge indices in loadOrderCount and every setCurrentItem(2) call depend on that order.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        alphaIndicator.setViewPager(mViewPager);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

        // Falls back to 0 if the package lookup fails, so the request is still sent with a version
        // number.
        int currentVersion = 0;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            currentVersion = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the installed version code as a string; the observer is bound until the DESTROY
        // event, so a response that arrives after the activity is destroyed is not delivered.
        HttpHelper.getInstance().subscribe(HttpHelper.getInstance().getApiService().checkForcedUpdate(RequestBuilder.getInstance().toJson(new ForcedUpdateRequest(String.valueOf(currentVersion))), null), new ResponseObserver<ForcedUpdateResponse>() {
            @Override
            public void onSuccess(ForcedUpdateResponse forcedUpdateResponse) {
                if(forcedUpdateResponse.isSuccess() ){
                    // Only the string "1" opens the dialog; null or any other value means no
                    // update, and request failures are ignored.
                    if(forcedUpdateResponse.getNeedUpdate() != null && forcedUpdateResponse.getNeedUpdate().equals("1")){
                        showForcedUpdateDialog(forcedUpdateResponse.getUpdateContent(),forcedUpdateResponse.getUpdateUrl(),forcedUpdateResponse.getForced());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        }, LifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY));


    }

    private void loadOrderCount() {

        // Reads the stored token, defaulting to an empty string, and posts it as the count
        // request.
        String token = (String)preferences.get("token","");
        HttpHelper.getInstance().subscribe(HttpHelper.getInstance().getApiService().getSellerOrderCount(RequestBuilder.getInstance().toJson(new SellerCountOrderRequest(token)), null), new ResponseObserver<SellerCountOrderResponse>() {

            @Override
            public void onSuccess(SellerCountOrderResponse sellerCountOrderResponse) {


                if(sellerCountOrderResponse.isSuccess()){
                    // Caches both counts under DropShippingOrderNum and MsgCount, then shows them
                    // as badges on tab 1 (MerchandiseGoodsFragment) and tab 2 (MessageFragment).
                    preferences.put("DropShippingOrderNum",sellerCountOrderResponse.getDropShippingOrderNum());
                    preferences.put("MsgCount",sellerCountOrderResponse.getMsgCount());
                    alphaIndicator.getTabView(1).showNumber(sellerCountOrderResponse.getDropShippingOrderNum());

                    alphaIndicator.getTabView(2).showNumber(sellerCountOrderResponse.getMsgCount());
                }

            }


            @Override
            public void onFinish() {


            }

            @Override
            public void onFailure(Throwable e) {


            }
        }, LifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY));
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    private class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        /**
         * Fragments are created once in the constructor, and getItem returns those same instances;
         * list order is tab order.
         */
        private List<BaseFragment> pages = new ArrayList<>();


        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            pages.add(new MyOrderFragment());
            pages.add(new MerchandiseGoodsFragment());
            pages.add(new MessageFragment());
            pages.add(new ZixunFragment());
            pages.add(new MySettingsFragment());

        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }


        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public void onSetupComplete() {


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles a notification tap while the activity already exists: clears the stored push
        // payload so handlePushMessage will not show it again, switches to the message tab, and
        // forwards the SellerMsg extra to MessageDetailActivity in a new bundle.
        if (intent != null && intent.getExtras() != null
                && intent.getBooleanExtra(BACK_TYPE_KEY, false)) {
           preferences.put("push_message", "");
            mViewPager.setCurrentItem(2);
            SellerMsg message = (SellerMsg) intent.getExtras().getSerializable("MESSAGEDETAIL");
            Bundle bundle = new Bundle();
            bundle.putSerializable("MESSAGEDETAIL", message);
            Intent detailIntent = new Intent(this, MessageDetailActivity.class);
            detailIntent.putExtras(bundle);
            startActivity(detailIntent);
        }

    }


    private void showRepairDialog() {
        // The flag is cleared before the dialog is built, so the repair message shows once for
        // each "1" written to is_close_repair.
        String close_repair = (String)preferences.get("is_close_repair","");
        if("1".equals(close_repair)){
            preferences.put("is_close_repair","");
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", getString(R.string.repair_success));
        bundle.putBoolean("dialog_message_is_restart", true);
        DialogManager.getInstance().setDialogFragment(MyDialogFragment.newInstance(bundle)).setActivity(this).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: first the repair dialog, then a badge refresh, then the launch
        // intent, which is handled only once.
        showRepairDialog();
        loadOrderCount();
        // After a back-type intent is handled this flag stays true, so later resumes do not reopen
        // the detail screen. An intent that has extras but no back-type flag leaves it false and
        // is checked again on the next resume; only an intent with no extras falls through to the
        // stored push payload.
        if (!hasHandledBackIntent) {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                hasHandledBackIntent = intent.getBooleanExtra(BACK_TYPE_KEY, false);
                if (hasHandledBackIntent) {
                    preferences.put("push_message", "");
                    mViewPager.setCurrentItem(2);
                    SellerMsg message = (SellerMsg) intent.getExtras().getSerializable("MESSAGEDETAIL");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MESSAGEDETAIL", message);
                    Intent detailIntent = new Intent(this, MessageDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    startActivity(detailIntent);
                }
            } else {
                handlePushMessage();
            }
        }
    }

    private void handlePushMessage() {
        // The pending payload is a GTEvent stored as JSON; it is parsed with a TypeToken, shown as
        // a dialog and then cleared so it appears only once. An empty string means nothing is
        // pending.
        String push_message = (String) preferences.get("push_message","");
        if (StringUtils.isNotEmpty(push_message)) {
            Type type = new com.google.gson.reflect.TypeToken<GTEvent>() {
            }.getType();
            GTEvent gtEvent = RequestBuilder.getInstance().fromJson(push_message, type);
            showPushDialog(gtEvent);
            preferences.put("push_message", "");
        }
    }


    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNum(RefreshNumEvent event) {

        // Only events with isNeedRefresh set trigger a new count request; a null event is ignored.
        if (event != null && event.isNeedRefresh) {
            loadOrderCount();
        }
    }

    private void downloadApk(String url) {
        // enqueue runs the request asynchronously; a response with a null body, as Retrofit gives
        // for an error status, is skipped, and failures are ignored.
        RetrofitClient.getInstance().getStyleApi().downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    saveApk(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within one second exit. With presses at 5000 ms and 5600 ms the gap is
        // 600, not above 1000, so the second press exits; at 5000 and 6200 the gap is 1200, so the
        // prompt shows again and 6200 is recorded.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - lastBackPressTime > 1000) {
                Snackbar snackbar = Snackbar.make(rlMainRoot, "再按一次退出程序", Snackbar.LENGTH_SHORT);
                SnackbarStyler.style(snackbar, getResources().getColor(R.color.white), getResources().getColor(R.color.color_FF4400));
                snackbar.show();
                lastBackPressTime = secondTime;
                return true;
            } else {
                // The analytics agent is notified before System.exit ends the whole process rather
                // than only finishing this activity.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An updateType of 1 marks a forced update, where cancelling exits the process; any other
     * value only closes the dialog. Confirming opens the progress dialog before starting the
     * download, so updateDialog is already set when saveApk looks for it.
     */
    public void showForcedUpdateDialog(String message, final String downloadUrl, final int updateType) {


        Bundle bundle = new Bundle();
        bundle.putString("DIALOGUPDATETYPE", message);
        bundle.putInt("FOURCEUPDATE",updateType);
        final CompulSoryRenewalDialogFragment dialog = CompulSoryRenewalDialogFragment.newInstance(bundle);
        dialog.setOnUpdateDialogListener(new CompulSoryRenewalDialogFragment.OnUpdateDialogListener() {
            @Override
            public void onConfirm(View view) {
                    dialog.dismiss();
                    showUpdatingDialog(updateType);
                    downloadApk(downloadUrl);
            }

            @Override
            public void onCancel(View view) {
                dialog.dismiss();
                if (updateType == 1){
                    MobclickAgent.onKillProcess(MainActivity.this);
                    System.exit(0);
                }
            }
        });

        // The progress dialog shown next uses the same tag.
        dialog.show(getSupportFragmentManager(), "EditTextDialog");
    }

    /**
     * Keeps the dialog in updateDialog so saveApk can dismiss it. Its button stops the copy by
     * clearing isDownloading and, for a forced update (1), exits the process.
     */
    public void showUpdatingDialog(int updateType) {

        Bundle bundle = new Bundle();
        bundle.putInt("FOURCEUPDATE",updateType);
        updateDialog = BeingUpdateDialogFragment.newInstance(bundle);
        updateDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDownloading = false;
                updateDialog.dismiss();
                if (updateType == 1){
                    MobclickAgent.onKillProcess(MainActivity.this);
                    System.exit(0);
                }
            }
        });
        updateDialog.show(getSupportFragmentManager(), "EditTextDialog");
    }

    /**
     * Returns false if the file cannot be placed (before Android 7.0 with external storage not
     * mounted) or on any I/O error, including one while closing the streams. Otherwise it returns
     * true, even when the user stopped the copy.
     */
    private boolean saveApk(ResponseBody resp) {
        try {
            InputStream is = null;
            OutputStream os = null;
            File file = null;
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                    file = new File(getApkPath());
                else
                    return false;

                // Copies in 8 KB chunks.
                byte[] buf = new byte[1024 * 8];
                int len = -1;
                // contentLength is -1 when the size is unknown; then total never exceeds current
                // and no progress events are posted.
                long total = resp.contentLength();
                long current = 0;
                is = resp.byteStream();
                os = new FileOutputStream(file);
                while (isDownloading) {
                    len = is.read(buf);
                    if (len == -1) {
                        break;
                    }
                    os.write(buf, 0, len);
                    current += len;
                    // Progress is the percentage of bytes read so far: 250,000 of 1,000,000 gives
                    // 25. It is posted only while bytes remain, so the highest value sent is 99,
                    // and the dialog is dismissed below instead.
                    if (total > current) {
                        EventBus.getDefault().post(new UpToStepEvent((int) ((current * 1.0 / total) * 100.0)));
                    }
                }
                os.flush();
                // Only a copy that reached the end of the stream closes the progress dialog and
                // launches the installer.
                if (isDownloading) {
                    if (updateDialog != null && updateDialog.isAdded()) {
                        updateDialog.dismiss();
                    }
                    String path = getApkPath();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data;
                    // 判断版本大于等于7.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 生成文件、将file转换成content://Uri
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        data = FileProvider.getUriForFile(MainActivity.this,
                                "app.purchase.a571xz.com.myandroidframe.fileProvider", new File(path));
                    } else {
                        data = Uri.fromFile(new File(path));
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");

                    startActivity(intent);
                }
            } catch (IOException e) {
                return false;
            } finally {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String getApkPath() {
        // Android 7.0 and later use the app's private files directory and older versions use
        // external storage, giving for example <filesDir>/xz_gys/edtionInfo/SJXZ.apk; the
        // directories are created on every call.
        String dirPath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFilesDir() : Environment.getExternalStorageDirectory()) + "/xz_gys/" + "edtionInfo" + "/";
        File dir = new File(dirPath);
        dir.mkdirs();

        return dirPath + "SJXZ.apk";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindAliasEvent(BindAliasEvent event) {

        if (event != null) {

            // No request is sent unless all three ids are non-empty: the stored client id, the
            // token, and the push client id from PushHelper.
            final String clientId = (String) preferences.get("client_id", "");
            final String token = (String)preferences.get("token","");

            final String pushId = PushHelper.getClientId(this);

            if (StringUtils.allNotEmpty(clientId, token, pushId)) {
                HttpHelper
                        .getInstance()
                        .subscribe(HttpHelper
                                        .getInstance()
                                        .getApiService()
                                        .getSellerShopId(RequestBuilder.getInstance()
                                                .toJson(new SellerShopIdRequest(token, pushId, clientId, 0, "YOUR_APP_ID")), null),
                                new ResponseObserver<SellerShopIdResponse>() {

                                    @Override
                                    public void onSuccess(SellerShopIdResponse response) {
                                        if(response.isSuccess()){
                                            // The returned shop id is stored as bind_alias and
                                            // bound as the push alias for this device's push id.
                                            preferences.put("bind_alias",String.valueOf(response.getShopId()));
                                            PushManager.getInstance().bindAlias(MainActivity.this, String.valueOf(response.getShopId()), pushId);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                }, null);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGTEvent(GTEvent gtEvent) {
        // Events without data are ignored; otherwise a RefreshMessage event is posted before the
        // dialog is shown.
        if (gtEvent != null && gtEvent.getData() != null) {
            EventBusHelper.post(new RefreshMessage());
            showPushDialog(gtEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackMessageEvent(BackMessageEvent event) {
        // Switches to tab 2, the MessageFragment page.
        if(event != null && event.isBack()){
            mViewPager.setCurrentItem(2);
        }
    }

    private void showPushDialog(GTEvent gtEvent) {
        Bundle bundle = new Bundle();
        // The title dialog gets the event's title, its serializable data, a button labelled from
        // R.string.dialog_info and the dialog_close2 flag.
        bundle.putString("dialog_title2", gtEvent.getTitle());
        bundle.putSerializable("dialog_message_data", gtEvent.getData());
        bundle.putString("dialog_btn2", this.getString(R.string.dialog_info));
        bundle.putBoolean("dialog_close2", true);
        DialogManager.getInstance().setDialogFragment(MyTitleDialogFragment.getInstance(bundle)).setActivity(this).show();
    }
}
