/*
 * Short toasts from anywhere in the app. A toast without text shows nothing, as Android's
 * notification service drops it (an empty UpDataBean's msg is null).
 */
package com.example.yinleme.wannianli.utils;

import android.widget.Toast;

import com.example.yinleme.wannianli.App;

public class MyToastUtils {
    public static void showToast(String text) {
        if (text == null) {
            return;
        }
        Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
