package com.example.yinleme.wannianli;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does (App, manifest, launcher intent on MainActivity), clicks
 * the view ids named in -Dtaps (comma separated; "back" presses back, "wait" lets about two
 * seconds pass), looking in the topmost
 * dialog first and then in the newest started activity, and prints the latest toast and the
 * texts of the visible window, saving a picture of it under target/.
 * Not a test: surefire runs it only by name, see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private Activity current;
    private final Deque<Activity> below = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        bindFileDownloadService(app);
        current = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        allowAskedPermissions(current);
        String taps = System.getProperty("taps", "");
        int step = 0;
        show("start", step);
        for (String tap : taps.split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) {
                continue;
            }
            Dialog dialog = topDialog();
            if ("wait".equals(tap)) {
                // about two seconds for network answers and downloads, the main looper's clock included
                for (int i = 0; i < 200; i++) {
                    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                    Thread.sleep(10);
                }
            } else if ("back".equals(tap)) {
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current.onBackPressed();
                }
            } else {
                int id = current.getResources().getIdentifier(tap, "id", current.getPackageName());
                View view = dialog != null ? dialog.findViewById(id) : null;
                if (view == null) {
                    view = current.findViewById(id);
                }
                if (id == 0 || view == null) {
                    System.out.println("no view with id " + tap);
                    continue;
                }
                view.performClick();
            }
            ShadowLooper.idleMainLooper();
            follow();
            while (current.isFinishing() && !below.isEmpty()) {
                current = below.pop();
            }
            show(tap, ++step);
        }
    }

    /**
     * Android binds FileDownloader's service for the app; here its binder is handed over. In one
     * process the service takes FileDownloader's message flow, which the app's side takes back as
     * it does on its first download.
     */
    public static void bindFileDownloadService(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** The user allows the permissions that the activity last asked for. */
    public static void allowAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
    }

    private void follow() {
        // the application's and every activity's started intents come from one shared record
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                below.push(current);
                current = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                System.out.println("cannot start " + next.getComponent());
            }
        }
    }

    private static Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void show(String tap, int step) throws Exception {
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        System.out.println("== " + tap + " -> " + current.getClass().getSimpleName()
                + (dialog != null ? " (dialog)" : "") + (current.isFinishing() ? " (finishing)" : ""));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target", "screen-" + step + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file.getPath());
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.append(text.toString().replace('\n', ' ')).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
