/*
 * Robolectric tests of the settings screen's avatar flow, run against a SellerServer with seller01
 * logged in and an OssServer. Clicking the avatar entry asks for camera and storage permissions,
 * then shows a PhotographPopupWindow. Its photo or album item starts an activity for result. Each
 * test then writes an image where the screen will read it and feeds back RESULT_OK. The first two
 * tests check that OSS holds the image scaled to 400 pixels wide and what the dialog says; the
 * first also checks the account's headUrl, the stored avatar URL and the served bytes. The third
 * checks only that an image which compresses badly still reaches the stored avatar URL.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.server.OssServer;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.util.ImageUtils;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogForPromptMessageFragment;
import app.purchase.a571xz.com.myandroidframe.widget.MyDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.PhotographPopupWindow;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /**
     * The order matters: assertArrayEquals compares the requested array element by element, and
     * the grant results passed back later line up with it index by index.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Both servers are rebuilt before each test; tests read uploaded objects from oss and account
     * fields such as headUrl from server.
     */
    private SellerServer server;
    private OssServer oss;
    @Rule
    public final Phone phone = new Phone();

    /**
     * The server must exist before loggedIn can register seller01 on it. Storage is reported as
     * mounted, and MediaStoreProvider is registered under MediaStore.AUTHORITY, so that media
     * store inserts, queries and deletes during the test reach that provider.
     */
    @Before
    public void phoneWithStorage() throws IOException {
        server = Phone.server();
        oss = OssServer.start();
        Phone.loggedIn(server, "seller01");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** A 1600x800 photo, as the camera or the album hands it over. */
    private static void writePhoto(String path) throws IOException {
        // 1600x800 is 2:1; the tests expect 400x200 after upload, a quarter of each side (1600/4 =
        // 400, 800/4 = 200).
        Bitmap photo = Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 90, so the decoded size is exactly 1600x800 while the file stays
            // small.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Returns the first fragment of the requested type among the activity's fragments, or null
     * when none is attached; callers dereference the result, so a missing dialog fails the test
     * with a NullPointerException.
     */
    private static <T extends Fragment> T dialog(SettingsActivity settings, Class<T> type) {
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void cameraPhotoIsScaledUploadedAndBecomesTheAvatar() throws IOException {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_avatar_msmf).performClick();
        // The recorded request holds the requestCode that must be echoed back in the callback
        // below.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        // Granting in the shadow application first means any later permission check agrees with
        // the GRANTED results delivered by hand on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        settings.onRequestPermissionsResult(asked.requestCode, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof PhotographPopupWindow && popup.isShowing());

        popup.getContentView().findViewById(R.id.tv_photographpopupwindow_photo).performClick();
        // getNextStartedActivityForResult removes the intent from the queue, so each started
        // activity can be read once.
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo must exist at the temp path before the result arrives, because the result
        // carries null data and the image can only come from that file.
        writePhoto(ImageUtils.getTempImagePath());
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);

        // Exactly one object, so a retried or duplicated upload would fail here.
        assertEquals(1, oss.keys().size());
        // Keys are listed with the bucket prefix "sjxz-seller/"; stripping it gives the key inside
        // the bucket that url() and object() take.
        String key = oss.keys().first().substring("sjxz-seller/".length());
        String url = oss.url("sjxz-seller", key);
        // Upload and saving run asynchronously, so the test polls until the stored avatar URL
        // equals the OSS URL.
        phone.waitUntil(() -> url.equals(MyApplication.getInstance().getPreferenceManager().get("user_avatar_url", "")));
        assertEquals(url, server.account("seller01").get("headUrl").getAsString());
        assertEquals("头像上传成功", dialog(settings, MyDialogForPromptMessageFragment.class).getArguments().getString("dialog_message"));
        // Fetching over HTTP and comparing with the stored object proves the saved URL serves
        // exactly the uploaded bytes.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(oss.object("sjxz-seller", key), served);
        Bitmap uploaded = BitmapFactory.decodeByteArray(served, 0, served.length);
        assertEquals(400, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
    }

    @Test
    public void albumPickIsScaledAndARefusedUploadShowsTheServersMessage() throws IOException {
        // Granted before the click, so the popup is expected at once and no permission callback is
        // driven.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_avatar_msmf).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photographpopupwindow_album).performClick();
        Intent album = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.jpg");
        writePhoto(picked.getPath());
        // Only the next imgUpload call fails, with this message; the OSS upload itself is not
        // affected.
        server.failNext("imgUpload", "图片保存失败");
        shadowOf(settings).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The object is still in OSS although the server refused, so the image reaches OSS before
        // imgUpload is called; its width shows the same scaling to 400.
        byte[] stored = oss.object("sjxz-seller", oss.keys().first().substring("sjxz-seller/".length()));
        assertEquals(400, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        // A refusal shows MyDialogFragment, not the MyDialogForPromptMessageFragment used on
        // success.
        phone.waitUntil(() -> dialog(settings, MyDialogFragment.class) != null);
        assertEquals("图片保存失败", dialog(settings, MyDialogFragment.class).getArguments().getString("dialog_message"));
        // headUrl keeps seller01's original relative path, so the refused upload changed nothing
        // on the account.
        assertEquals("img/head_seller01.png", server.account("seller01").get("headUrl").getAsString());
    }

    private SettingsActivity openSettings() {
        return SettingsTest.openSettings(phone, server);
    }

    @Test
    public void aPhotoOver100KbEvenAtQualityZeroIsStillUploaded() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_avatar_msmf).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photographpopupwindow_photo).performClick();
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        Bitmap noise = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888); // square, so not sampled down
        // Seed 1 gives the same pixel pattern on every run; random black and white pixels compress
        // poorly in any lossy format.
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1200; x++) noise.setPixel(x, y, random.nextBoolean() ? 0xFFFFFFFF : 0xFF000000);
        }
        try (FileOutputStream out = new FileOutputStream(ImageUtils.getTempImagePath())) {
            // PNG is lossless, so every noisy pixel reaches the file at the temp path the camera
            // result is read from.
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);

        // Only completion is checked here: the uploaded object's URL must end up as the stored
        // avatar URL.
        String url = oss.url("sjxz-seller", oss.keys().first().substring("sjxz-seller/".length()));
        phone.waitUntil(() -> url.equals(MyApplication.getInstance().getPreferenceManager().get("user_avatar_url", "")));
    }
}
