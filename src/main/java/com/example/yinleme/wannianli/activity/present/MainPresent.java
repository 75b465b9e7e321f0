/*
 * Presenter for the main screen. It keeps the MainView passed to its constructor.
 */
package com.example.yinleme.wannianli.activity.present;

import com.example.yinleme.wannianli.activity.view.MainView;
import com.example.yinleme.wannianli.base.BasePresent;

import java.io.File;

public class MainPresent extends BasePresent {

    MainView mainView;
    public MainPresent(MainView view) {
        mainView = view;
    }

    public void upCrash(String title, String crash, String system, String version, String system_version, File file) {
    }

    public void bindDecice(String imei) {
    }

    public void checkIsVerify() {
    }

    public void getUpDataInfor() {
    }
}
