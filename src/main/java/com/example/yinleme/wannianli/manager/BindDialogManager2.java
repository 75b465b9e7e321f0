/*
 * Keeps the dialogs bound to the app's screens, so that cleanData can close and forget them when
 * the main screen goes.
 */
package com.example.yinleme.wannianli.manager;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BindDialogManager2 {
    private static Context context;
    private static final List<Dialog> dialogs = new ArrayList<>();

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void bind(Dialog dialog) {
        dialogs.add(dialog);
    }

    public static void cleanData() {
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }
}
