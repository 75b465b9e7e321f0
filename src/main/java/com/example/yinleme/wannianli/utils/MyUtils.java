/*
 * Permission requests, the channel name, the status bar height and the install-permission checks.
 */
package com.example.yinleme.wannianli.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;

import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.BuildConfig;

public class MyUtils {

    /**
     * Asks for all the permissions at once; the answer, also for those already granted, comes to
     * the activity's onRequestPermissionsResult with App.MY_PERMISSION_REQUEST_CODE.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, App.MY_PERMISSION_REQUEST_CODE);
    }

    /** The channel the app was built for. */
    public static String getQuDao() {
        return BuildConfig.FLAVOR;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isHasInstallPermissionWithO() {
        return App.getApp().getPackageManager().canRequestPackageInstalls();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + App.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getApp().startActivity(intent);
    }
}
