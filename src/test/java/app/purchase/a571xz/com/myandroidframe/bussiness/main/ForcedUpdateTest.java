/*
 * Tests the update prompt that MainActivity shows when the server publishes a newer release than
 * this build. The dialog under tag EditTextDialog carries the release notes, and confirming swaps
 * it for BeingUpdateDialogFragment. The downloaded APK is written to the app's files directory and
 * handed out in an ACTION_VIEW intent through the FileProvider. Other tests cover an APK after
 * chunkApk(0), which must give exactly one installer intent, an error answer to the download,
 * which must raise no uncaught exception and start no installer, and cancel on an optional update.
 * Each test publishes the release and stores the login before launching.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;
import app.purchase.a571xz.com.myandroidframe.widget.BeingUpdateDialogFragment;
import app.purchase.a571xz.com.myandroidframe.widget.CompulSoryRenewalDialogFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    /**
     * Initialised when the test instance is built, before the Phone rule wraps the test.
     */
    private final SellerServer server = Phone.server();
    @Rule
    public final Phone phone = new Phone();

    /** Launches logged in with version 242 released (this build is 241) and waits for the update dialog. */
    private MainActivity launchWithRelease(boolean forced) {
        // Publishing and logging in must come before launch, because the dialog is awaited right
        // after it.
        server.publishRelease(242, "1.修复已知问题", forced);
        Phone.loggedIn(server, "seller01");
        phone.launch();
        // The result of waitUntil is used as the MainActivity that holds the update dialog.
        return (MainActivity) phone.waitUntil(() -> updateDialog((MainActivity) phone.top()) != null);
    }

    private static Fragment updateDialog(MainActivity main) {
        // Both the update dialog and the progress dialog sit under this tag, so after confirm the
        // same lookup returns the progress dialog.
        return main.getSupportFragmentManager().findFragmentByTag("EditTextDialog");
    }

    /** Confirms the update and returns the progress dialog; the APK waits until it is up, as a phone's download does. */
    private BeingUpdateDialogFragment confirm(MainActivity main) {
        // The server object's lock is held until the progress dialog has been fetched, so any
        // server code synchronized on that object waits meanwhile.
        synchronized (server) {
            updateDialog(main).getView().findViewById(R.id.update_confirm_tv).performClick();
            // Carries out the dialog swap now, so the lookup below sees the progress dialog, not
            // the update dialog.
            main.getSupportFragmentManager().executePendingTransactions();
            return (BeingUpdateDialogFragment) updateDialog(main);
        }
    }

    @Test
    public void confirmDownloadsTheApkWithProgressAndHandsItToTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        MainActivity main = launchWithRelease(true);
        View ask = updateDialog(main).getView();
        assertTrue(updateDialog(main) instanceof CompulSoryRenewalDialogFragment);
        assertEquals("1.修复已知问题", ((TextView) ask.findViewById(R.id.update_content_tv)).getText().toString());

        BeingUpdateDialogFragment updating = confirm(main);
        ProgressBar progress = updating.getView().findViewById(R.id.updating_progress_pb);
        // phone.outside collects intents that left the app; the first one to appear is the
        // installer, so the download is finished.
        phone.waitUntil(() -> !phone.outside.isEmpty());
        // The bar moved above zero while the download ran.
        assertTrue(progress.getProgress() > 0);
        // By the time the installer is sent, the progress dialog has been removed.
        assertFalse(updating.isAdded());

        File apk = new File(main.getFilesDir(), "xz_gys/edtionInfo/SJXZ.apk");     // the app's own storage
        // The saved file holds exactly the bytes the server sent.
        assertArrayEquals(server.apk(), Files.readAllBytes(apk.toPath()));
        Intent installer = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The URI comes from the app's FileProvider authority, so the installer reads the file
        // through the provider, with the read grant checked next.
        assertEquals(FileProvider.getUriForFile(main, "app.purchase.a571xz.com.myandroidframe.fileProvider", apk), installer.getData());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anUnsizedApkInstallsOnceWhenComplete() throws Exception {
        MainActivity main = launchWithRelease(true);
        server.chunkApk(0);
        confirm(main);
        phone.waitUntil(() -> !phone.outside.isEmpty());
        // Settling after the first installer intent gives a second one time to appear, so the size
        // check of 1 means only one was sent.
        phone.settle();
        assertEquals(1, phone.outside.size());
        assertArrayEquals(server.apk(), Files.readAllBytes(new File(main.getFilesDir(), "xz_gys/edtionInfo/SJXZ.apk").toPath()));
    }

    @Test
    public void anErrorAnswerToTheDownloadCrashesNothingAndInstallsNothing() {
        MainActivity main = launchWithRelease(false);
        server.failNext("apk", "服务器错误");
        // CopyOnWriteArrayList accepts adds from any thread the handler runs on.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();           // on a phone, any of these ends the app
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from background threads are recorded instead of ending the run; the
        // finally block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            confirm(main);
            long sent = System.currentTimeMillis();
            // There is no event marking the error answer, so the test waits a fixed second after
            // confirming.
            phone.waitUntil(() -> System.currentTimeMillis() - sent > 1000);  // the error answer is in
            assertEquals(Collections.emptyList(), crashes);
            assertTrue(phone.outside.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void cancelOnAnOptionalUpdateKeepsTheAppOpen() {
        MainActivity main = launchWithRelease(false);
        TextView cancel = updateDialog(main).getView().findViewById(R.id.update_cancel_tv);
        // On an optional update the button shows the update_cancel text.
        assertEquals(main.getString(R.string.update_cancel), cancel.getText().toString());
        cancel.performClick();
        phone.settle();
        // The dialog is gone, the same MainActivity is still on top and not finishing, and no
        // intent left the app.
        assertNull(updateDialog(main));
        assertSame(main, phone.top());
        assertFalse(main.isFinishing());
        assertTrue(phone.outside.isEmpty());
        // Cancel on a forced update runs System.exit(0) (the button reads 退出应用): not run, it would end this JVM
    }
}
