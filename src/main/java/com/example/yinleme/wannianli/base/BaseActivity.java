/*
 * Base of every screen: it creates the screen's presenter, holds the shared preferences and the
 * application, and shows or hides a plain loading dialog.
 */
package com.example.yinleme.wannianli.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.manager.BindDialogManager2;

public abstract class BaseActivity<P extends BasePresent> extends AppCompatActivity {
    protected P mPresenter;
    protected SPUtils spUtils;
    protected App mApp;
    private AlertDialog loadingDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = App.getApp();
        spUtils = SPUtils.getInstance();
        // Runs after mApp and spUtils are set, so createPresenter may use them. A subclass sees
        // mPresenter only after calling super.onCreate.
        mPresenter = createPresenter();
    }

    public void showDialog() {
        // The dialog is built on first use and then reused for this activity. It is registered
        // with BindDialogManager2 only on that first build, so its list holds it once.
        if (loadingDialog == null) {
            // Not cancelable, so back or an outside tap cannot close it; only dismissDialog or
            // BindDialogManager2.cleanData can.
            loadingDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_loading).setCancelable(false).create();
            BindDialogManager2.bind(loadingDialog);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        // Safe to call when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
