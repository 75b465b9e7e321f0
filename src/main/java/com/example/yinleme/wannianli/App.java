/*
 * Application subclass that holds login, VIP and device state for the whole process. Static fields
 * carry user and VIP values that any code can read. Instance fields (token, user id, device token,
 * IMEI, channel and HTTP client) are reached through getApp(). Startup runs in two stages:
 * attachBaseContext installs MultiDex and initializes BindDialogManager2, then onCreate publishes
 * the instance and configures Umeng analytics.
 */
package com.example.yinleme.wannianli;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.example.yinleme.wannianli.manager.BindDialogManager2;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.OkHttpClient;

public class App extends Application {

    private static App app;
    /**
     * Set in onCreate to a fixed subfolder of the app's own files folder, which the app can always
     * write (shared storage is read-only to it on Android 10 and later); the trailing slash lets
     * callers append a file name directly.
     */
    public static String APK_DOWN_PATH;

    public static String isVip = "0";
    public static String vip_type = "0";
    public static String vip_times = "0";
    public static String free_times = "0";
    public static String name = "";
    public static String vipTime = "";
    /**
     * Default status text for someone who is not a member; the string fields here start as "0" or
     * empty until other code overwrites them.
     */
    public static String vipTimeText = "您尚不是会员";
    public static String head = "";
    public static String mobile = "";
    public static int wechat = 0;
    public static String wxCode = "";
    public static Boolean isExit = false;
    public static Boolean isMain = false;
    public static Boolean isShouQuan = false;

    // 声明okhttp对象
    OkHttpClient client;
    private String Token = "";
    private String deviceToken = "";//推送设备
    private String userId = "0";
    private String imei = "";
    private String appChannel = "";
    public static int MY_PERMISSION_REQUEST_CODE = 10023;

    /**
     * getOkhttp and getClient return the same field, which stays null until setClient is called.
     */
    public OkHttpClient getOkhttp() {
        return client;
    }

    /**
     * Returns null before onCreate has run, because the static reference is assigned there.
     */
    public static App getApp() {
        return app;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public String getAppChannel() {
        // Falls back to MyUtils.getQuDao() whenever no channel is stored; for example, after
        // setAppChannel("") the fallback value is returned.
        return TextUtils.isEmpty(appChannel) ? MyUtils.getQuDao() : appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getUserId_2() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published first so that anything called later, in this method or
        // elsewhere, can reach it through getApp().
        app = this;
        APK_DOWN_PATH = getFilesDir() + "/zhuanzhuandashi/sjhf/apk/";
        MyLogUtils.isDebug = false;

        /** 初始化普通统计*/
        UMConfigure.setLogEnabled(false);
        // preInit runs before init, and both get the same app key and channel string.
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APPKEY", "Umeng");
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        /** 设置页面统计*/
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        FileDownloader.setup(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so getApp() is still null at this point; the base context must be
        // attached before MultiDex.install uses it.
        super.attachBaseContext(base);
        //分包库
        MultiDex.install(this);
        //初始化的方法
        BindDialogManager2.initialize(this);
    }
}
