/*
 * Tests the update check on the me tab against a separate JVM running stubs/UpdateServer.java,
 * which is given a version code, a version name, an apk file and a change note. Before each test a
 * fresh MainActivity gets its asked permissions granted and the me tab opened, and a 40000-byte
 * random apk is written. Each test then starts the server or not, taps the check, waits until the
 * loading dialog closes and checks the toast or the update dialog; the download case compares MD5
 * sums of the served apk and the saved file.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.Launcher;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.utils.Files;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The update check from the me tab against stubs/UpdateServer.java on the app's base_url port. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private MainActivity activity;
    /**
     * Stays null in a test that starts no server, which the cleanup checks.
     */
    private Process server;
    private File apk;

    @Before
    public void openMeTabWithStorageGranted() throws Exception {
        // Robolectric keeps one process for all tests: hand utilcode this test's application, as its
        // provider does at each start, and clear FileProvider's static cache of the last test's folders.
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Hands FileDownloader its service and message flow before the activity starts, so
        // downloads run in this process.
        Launcher.bindFileDownloadService(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.allowAskedPermissions(activity);
        activity.findViewById(R.id.main_me).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        apk = File.createTempFile("update", ".apk");
        // Seed 1 gives the same bytes on every run; the changed-apk test rewrites them with seed
        // 2.
        write(apk, 40000, 1);
    }

    @After
    public void stopServerAndDownloader() throws InterruptedException {
        // The process lives on after the test, so FileDownloader lets this test's service go.
        FileDownloader.getImpl().unBindService();
        if (server != null) {
            server.destroy();
            // Waiting for the exit lets the port go before the next test starts its own server.
            server.waitFor();
        }
        apk.delete();
    }

    private static void write(File file, int size, int seed) throws IOException {
        byte[] bytes = new byte[size];
        new java.util.Random(seed).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private void startServer(int versionCode, String versionName) throws IOException {
        // Keeps the digits between the last colon and the trailing slash, so a base_url ending in
        // ":8080/" gives "8080"; a base_url with no such ending passes through unchanged.
        String port = activity.getString(R.string.base_url).replaceAll(".*:(\\d+)/$", "$1");
        // Launches the stub as a single source file with this JVM's java, passing port, version
        // code, version name, apk path and change note in that order.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UpdateServer.java",
                port, String.valueOf(versionCode), versionName, apk.getPath(), "修复已知问题").redirectErrorStream(true).start();
        // Blocks until the server prints its first line; with stderr merged into stdout, a startup
        // error becomes the failure message.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue(line, line.startsWith("UpdateServer listening"));
    }

    /** Runs the main looper, its clock included (FileDownloader posts its callbacks delayed), until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds of both looper time and real time; the
        // assert after the loop fails the test on a timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps check for update and waits until the loading dialog closes. */
    private void check() throws InterruptedException {
        activity.findViewById(R.id.rely_check_version).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
    }

    private File download() {
        return new File(App.APK_DOWN_PATH + "zzds3.apk");
    }

    private static String md5(File file) throws Exception {
        // BigInteger with signum 1 reads the digest as positive, and %032x pads it to 32
        // lower-case hex digits so leading zeros are kept.
        return String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(java.nio.file.Files.readAllBytes(file.toPath()))));
    }

    @Test
    public void olderServerVersionIsTheLatest() throws Exception {
        // A server version code of 1 is reported as already the latest.
        startServer(1, "1.0");
        check();
        assertEquals("当前已经是最新版本!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverCodeOtherThanOneShowsItsMsg() throws Exception {
        startServer(3, "3.0");
        // With the apk gone, the server's answer names the missing file, and the app shows that
        // message as its toast.
        apk.delete();
        check();
        assertEquals("安装包不存在: " + apk.getName(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoServerTheLoadingDialogClosesWithAServiceError() throws Exception {
        // No server is started, so the request fails; the loading dialog must still close and the
        // activity stay open.
        check();
        assertEquals("服务异常!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newerVersionDownloadsVerifiesAndInstalls() throws Exception {
        // Removes a file left by an earlier run, as the second check below depends on this run's
        // verified download.
        download().delete();
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        startServer(3, "3.0");
        check();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V3.0", ((TextView) update.findViewById(R.id.dialog_updata_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.dialog_updata_content)).getText().toString());
        TextView ok = update.findViewById(R.id.dialog_updata_ok);
        ok.performClick();
        assertEquals(View.VISIBLE, update.findViewById(R.id.dialog_updata_progressbar_layout).getVisibility());

        // The ok button shows the install text once the download has finished and passed its
        // check.
        waitFor(() -> "开始安装".equals(ok.getText().toString()));
        assertEquals(md5(apk), md5(download()));
        // The install is an activity start with the apk MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // A second check finds the verified file and offers to install it straight away.
        update.dismiss();
        check();
        assertEquals("开始安装", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_updata_ok)).getText().toString());
        // VerifyFile must accept the digest in upper-case hex.
        assertTrue(Files.VerifyFile(download(), md5(apk).toUpperCase(), Files.VerifierType.md5));
    }

    @Test
    public void apkChangedAfterTheCheckFailsTheMd5Check() throws Exception {
        startServer(3, "3.0");
        check();
        Dialog update = ShadowDialog.getLatestDialog();
        // Seed 2 changes the served bytes after the check, so the download no longer matches the
        // MD5 from the check; the dialog must close and the file be removed.
        write(apk, 40000, 2);
        update.findViewById(R.id.dialog_updata_ok).performClick();
        waitFor(() -> "APK文件MD5校验失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isShowing());
        assertFalse(download().exists());
    }

    @Test
    public void closeAsksAndOkClosesBothDialogs() throws Exception {
        startServer(3, "3.0");
        check();
        Dialog update = ShadowDialog.getLatestDialog();
        // Cancel opens a confirm dialog, and its ok closes both that dialog and the update dialog.
        update.findViewById(R.id.dialog_updata_cancel).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("是否确定取消更新?", ((TextView) hint.findViewById(R.id.dialog_caozuo_hint_text)).getText().toString());
        hint.findViewById(R.id.dialog_caozuo_hint_ok).performClick();
        assertFalse(hint.isShowing());
        assertFalse(update.isShowing());
    }
}
