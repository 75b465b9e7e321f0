/*
 * Log output that only shows while isDebug is on.
 */
package com.example.yinleme.wannianli.utils;

import android.util.Log;

public class MyLogUtils {
    public static boolean isDebug = true;
    private static final String TAG = "wannianli";

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void testLog(String msg) {
        d(TAG, msg);
    }
}
