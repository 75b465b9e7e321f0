/*
 * Short toasts from anywhere in the app.
 */
package com.example.yinleme.wannianli.utils;

import android.widget.Toast;

import com.example.yinleme.wannianli.App;

public class MyToastUtils {
    public static void showToast(String text) {
        Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
