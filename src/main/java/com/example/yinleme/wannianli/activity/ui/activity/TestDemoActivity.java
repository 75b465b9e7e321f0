/*
 * A screen that meets the navigation-listener and MainView contracts with empty bodies and sets no
 * layout of its own.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.example.yinleme.wannianli.activity.present.MainPresent;
import com.example.yinleme.wannianli.activity.view.MainView;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.bean.BaseSocketBean;

public class TestDemoActivity extends BaseActivity<MainPresent> implements BottomNavigationView.OnNavigationItemSelectedListener, MainView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected MainPresent createPresenter() {
        return null;
    }

    /**
     * Returning false tells BottomNavigationView not to show the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Both MainView callbacks ignore the BaseSocketBean they receive.
     */
    @Override
    public void bindDevice(BaseSocketBean baseSocketBean) {

    }

    @Override
    public void checkIsVerify(BaseSocketBean baseSocketBean) {

    }
}
