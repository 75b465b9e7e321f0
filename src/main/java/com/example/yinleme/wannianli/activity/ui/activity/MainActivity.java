/*
 * Hosts the app's four bottom-tab pages and its in-app update flow. onCreate copies the bundled
 * database when its check fails, builds the page map and shows page 0, then wires the radio group
 * so each checked tab swaps pages through checkNumber and switchFragment, which hide the current
 * page and add or show the target in one transaction. checkVersion queries the server off the main
 * thread and, when a newer version code comes back, either offers to install an APK already on
 * disk whose MD5 matches or offers to download it. The download dialog then hands the finished
 * file to installApk, which checks the MD5 again before installing. The isQuanXian flag, set from
 * the permission result, gates the download offer.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.CPCategoryDao;
import com.example.yinleme.wannianli.DataBaseUtil;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.fragment.CalendarFragment1;
import com.example.yinleme.wannianli.activity.ui.fragment.MeFragemnt;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.kt.AlmanacFragment;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.UpDataBean;
import com.example.yinleme.wannianli.event.CalendarEvent;
import com.example.yinleme.wannianli.event.MainEvent;
import com.example.yinleme.wannianli.manager.BindDialogManager2;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.Files;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is a bare BasePresent from createPresenter; spUtils, mApp, showDialog and
 * dismissDialog used below come from the base class.
 */
public class MainActivity extends BaseActivity<BasePresent> {

    //界面端状态栏高度
    @Bind(R.id.layout_status_height)
    View layoutStatusHeight;
    //主页底部导航
    @Bind(R.id.main_shouye)
    RadioButton mainShouye;
    @Bind(R.id.main_files)
    RadioButton mainFiles;
    @Bind(R.id.main_tian_qi)
    RadioButton mainTianQi;
    @Bind(R.id.main_me)
    RadioButton mainMe;
    @Bind(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;


    int oldId;
    /**
     * Key of the page now shown; it starts at 0 because initFrag shows page 0, so the first tab at
     * launch does not trigger a second switch.
     */
    int oldCheckNumber = 0;
    /**
     * Maps page key to fragment; the keys are 0, 1, 2 and 4, and checkNumber must only get one of
     * them, since a missing key yields null and switchFragment calls isAdded on it.
     */
    private HashMap<Integer, Fragment> fragments;
    /**
     * Starts as a placeholder that is never added, so the first switchFragment call has something
     * to hide.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Time of the last back press that showed the exit hint, in milliseconds; starting at 0 makes
     * the first press always show the hint.
     */
    long touchTime = 0;
    public String[] permissions;
    public DataBaseUtil dataBaseUtil;
    public CPCategoryDao cpCategoryDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFrag adds new pages, so the saved ones are not restored beside them.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //设置主页的Fragment
        fragments = new HashMap<>();
        oldId = R.id.main_shouye;
        dataBaseUtil = new DataBaseUtil(this);
        // When the check fails, the bundled database is copied; an IOException is only logged and
        // startup goes on.
        if (!dataBaseUtil.checkDataBase()) {
            try {
                dataBaseUtil.copyDataBase();
            } catch (IOException e) {
                MyLogUtils.d("copyDataBase", e + "");
            }
        }
        // Must come after the fragments map is created above, since initFrag fills it.
        initFrag();
        // Restores a non-empty saved token into the application object.
        if (!TextUtils.isEmpty(spUtils.getString("token"))) {
            mApp.setToken(spUtils.getString("token"));
        }

        mainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case logs an analytics event (none for the last tab), records the tab and
                // switches only when the page key differs from the one shown.
                switch (checkedId) {
                    case R.id.main_shouye:
                        MobclickAgent.onEvent(MainActivity.this, "enter_calendar_page");
                        oldId = R.id.main_shouye;
                        if (oldCheckNumber != 0) {
                            checkNumber(0);
                        }
                        break;
                    case R.id.main_files:
                        MobclickAgent.onEvent(MainActivity.this, "enter_yellow_calendar_page");
                        oldId = R.id.main_files;
                        if (oldCheckNumber != 1) {
                            checkNumber(1);
                        }
                        break;
                    case R.id.main_tian_qi:
                        MobclickAgent.onEvent(MainActivity.this, "enter_weather_page");
                        oldId = R.id.main_tian_qi;
                        if (oldCheckNumber != 2) {
                            checkNumber(2);
                        }
                        break;
                    case R.id.main_me:
                        oldId = R.id.main_me;
                        if (oldCheckNumber != 4) {
                            checkNumber(4);
                        }
                        break;
                }
            }
        });


        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            permissions = new String[] {Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE};
        }else {
            permissions = new String[] {Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE};
        }

        // Runtime permissions exist from Android 6.0; below that they are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断版本是否大于6.0
            MyUtils.requestPermissions(this,permissions);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Posts a new CalendarEvent on every start, including each return to this screen from
        // another one.
        EventBus.getDefault().post(new CalendarEvent());
    }

    /**
     * Looks up the page for the key, shows it, then records the key so the listener can skip a
     * repeated switch.
     */
    private void checkNumber(int Number) {

        Fragment fragment = fragments.get(Number);
        switchFragment(fragment);
        oldCheckNumber = Number;

    }


    /**
     * 切换fragment
     *
     * @param targetFragment 显示的Fragment
     */
    private void switchFragment(Fragment targetFragment) {
        // One transaction hides the shown page and either adds the target into fragment_content
        // the first time or just shows it afterwards, so pages keep their state across tab
        // switches instead of being recreated. commitAllowingStateLoss lets this run even after
        // state has been saved, at the cost that the change may be absent from a restored state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_content, targetFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        }
        // Updated only after the commit is queued; the next switch hides this page.
        currentFragment = targetFragment;
    }

    /**
     * 初始化Fragment
     */
    private void initFrag() {
        fragments.put(0, new CalendarFragment1());
        fragments.put(1, new AlmanacFragment());
        fragments.put(2, new WeatherFragment());
        fragments.put(4, new MeFragemnt());
        // Shows page 0 at once, which matches the initial oldCheckNumber of 0.
        switchFragment(fragments.get(0));
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A second press less than 2000 ms after the hint exits: presses at 10000 ms and 11500 ms
        // exit, while a second press at 12500 ms only shows the hint again and restarts the
        // window.
        if ((currentTime - touchTime) >= 2000) {
            MyToastUtils.showToast("再按一次退出软件!");
            touchTime = currentTime;
        } else {
            // Notifies the analytics agent before the activity finishes.
            MobclickAgent.onKillProcess(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent sees when this screen is in
        // front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    // 清除Dialog绑定缓存
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BindDialogManager2.cleanData();
        // A running update download stops with the screen whose views its listener updates.
        FileDownloader.getImpl().pauseAll();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the READ_EXTERNAL_STORAGE grant is checked, through the package manager rather than
        // grantResults; isQuanXian becomes true on a grant and is not set back to false here.
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            PackageManager pm = getPackageManager();
            int has = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, this.getPackageName());
            if (has == PackageManager.PERMISSION_GRANTED) {
                isQuanXian = true;
            }
        }
    }






    /**
     * Shows the loading dialog, then queries the update API for this channel on an io thread and
     * handles the reply on the main thread.
     */
    public void checkVersion(){
        String appChannel = mApp.getAppChannel();
        showDialog();
        ApiManage.getApi().checkVersion(appChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UpDataBean>() {
                    @Override
                    public void accept(UpDataBean myBean) throws Exception {
                        dismissDialog();
                        if (myBean != null) {
                            // Code 1 marks a successful reply; any other code shows the server's
                            // message instead.
                            if (myBean.getCode() == 1) {
                                if (myBean.getData() != null) {
                                    // An update is offered only when the server's version code is
                                    // strictly greater than the installed one.
                                    if ((myBean.getData().getVersion_code()) > AppUtils.getAppVersionCode()) {
                                        //apk文件下载到本地的路径
                                        //判断是否存在
                                        String filepath = App.APK_DOWN_PATH + "zzds" + myBean.getData().getVersion_code() + ".apk";
                                        File file = new File(filepath);
                                        // A file already on disk is reused only if its MD5 matches
                                        // the server's; a partial or stale file is deleted so a
                                        // download starts clean.
                                        if (file.exists() && Files.VerifyFile(file, myBean.getData().getMd5(), Files.VerifierType.md5)) {
                                            showUpDataDialog("install", myBean, filepath);
                                        } else {
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            // The download offer needs both a non-empty URL and
                                            // the storage grant; with the grant but no URL,
                                            // nothing is shown.
                                            if (!TextUtils.isEmpty(myBean.getData().getDownloadurl())&&isQuanXian) {
                                                showUpDataDialog("down", myBean, filepath);
                                            }else {

                                                if (!isQuanXian) {
                                                    MyToastUtils.showToast("请开启存储权限!");
                                                }
                                            }
                                        }

                                    } else {
                                        MyToastUtils.showToast("当前已经是最新版本!");
                                    }
                                } else {
                                    MyToastUtils.showToast("未获取到版本信息!");
                                }
                            } else {
                                MyToastUtils.showToast(myBean.getMsg());
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                // After doOnError has told the user, the error ends the stream as an empty bean.
                .onErrorReturn((Throwable throwable) -> new UpDataBean())
                .subscribe();
    }



    /**
     * Reused across calls; each showUpDataDialog call sets its content view again, so the views
     * found and listeners set below are new each time.
     */
    AlertDialog upDataDlg;
    AlertDialog dlg;
    /**
     * Storage grant flag; false until onRequestPermissionsResult sees READ_EXTERNAL_STORAGE
     * granted.
     */
    boolean isQuanXian;


    public void showUpDataDialog(String type,UpDataBean bean,String path){
        if (upDataDlg==null){
            upDataDlg = new AlertDialog.Builder(this).create();
        }
        // show() comes before setting the window's content, since AlertDialog installs its own
        // layout when first shown and would otherwise replace the custom one.
        upDataDlg.show();
        upDataDlg.setCanceledOnTouchOutside(false);
        // The dialog can only be closed through its own buttons.
        upDataDlg.setCancelable(false);
        Window window = upDataDlg.getWindow();
        window.setContentView(R.layout.dialog_updata);
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clearing these flags lets the dialog window take focus and the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView dialog_updata_ok =  window.findViewById(R.id.dialog_updata_ok);
        ImageView dialog_updata_cancel = window.findViewById(R.id.dialog_updata_cancel);
        //下载
        LinearLayout dialog_updata_progressbar_layout = window.findViewById(R.id.dialog_updata_progressbar_layout);
        ProgressBar dialog_updata_progressbar = window.findViewById(R.id.dialog_updata_progressbar);
        TextView dialog_updata_progressbar_txt = window.findViewById(R.id.dialog_updata_progressbar_txt);

        TextView dialog_updata_version = window.findViewById(R.id.dialog_updata_version);
        TextView dialog_updata_content = window.findViewById(R.id.dialog_updata_content);
        //判断是否是安装
        if ("install".equals(type)){
            dialog_updata_ok.setText("开始安装");
        }
        // getData() is non-null here because checkVersion only calls this method after checking
        // it.
        dialog_updata_version.setText("V" + (bean.getData().getVersion_name()));
        dialog_updata_content.setText(Html.fromHtml(bean.getData().getContent()));
        dialog_updata_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //做出提示逻辑
                showExitHint("是否确定取消更新?",upDataDlg);
            }
        });
        dialog_updata_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is checked rather than type, so a finished download, which sets the
                // install label, is installed on a later tap without downloading again.
                if ("开始安装".equals(dialog_updata_ok.getText().toString())){
                    installApk(new File(path),bean.getData().getMd5(),upDataDlg);
                }else{
                    //1.显示下载进度
                    dialog_updata_progressbar_layout.setVisibility(View.VISIBLE);
                    // Hiding and disabling the button keeps a second tap from starting a second
                    // download.
                    dialog_updata_ok.setVisibility(View.GONE);
                    //2.按钮不能点击
                    dialog_updata_ok.setEnabled(false);
                    //3.开始下载
                    FileDownloader.getImpl().create(bean.getData().getDownloadurl()+"").setPath(path)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            // The bar's maximum is the total byte count, so progress can pass raw
                            // byte counts.
                            dialog_updata_progressbar.setMax(totalBytes);
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            dialog_updata_progressbar.setProgress(soFarBytes);
                            upDataJinDu(dialog_updata_progressbar_txt, soFarBytes, totalBytes);
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            //1.进度置满
                            dialog_updata_progressbar.setMax(100);
                            dialog_updata_progressbar.setProgress(100);
                            //2.按钮设置成安装
                            dialog_updata_ok.setText("开始安装");
                            //3.解开按钮
                            dialog_updata_ok.setEnabled(true);
                            //4.隐藏进度条  按钮显示
                            dialog_updata_progressbar_layout.setVisibility(View.GONE);
                            dialog_updata_ok.setVisibility(View.VISIBLE);
                            // Installs right away; if that stops for the install permission, the
                            // button already carries the install label, so a later tap retries
                            // without downloading.
                            installApk(new File(path),bean.getData().getMd5(),upDataDlg);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            MyToastUtils.showToast("下载出错!");
                            MyLogUtils.d("下载APK错误",e+"");
                            // On error the dialog closes; a later checkVersion call deletes any
                            // file whose MD5 does not match and can offer the download again.
                            upDataDlg.dismiss();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
                }
            }
        });

    }



    /**
     * 开始安装
     */
    private void installApk(File file,String Md5,AlertDialog dlg){
        // A missing file does nothing and leaves the dialog open.
        if (file.exists()){
            //校验md5文件有效性
            if(Files.VerifyFile(file,Md5,Files.VerifierType.md5)){
                // From Android 8.0 installing needs the per-app unknown-sources grant; without it
                // the user is sent to its settings screen and the method returns with the dialog
                // still open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasInstallPermission = MyUtils.isHasInstallPermissionWithO();
                    if(!hasInstallPermission){
                        MyToastUtils.showToast("请打开允许安装未知来源应用权限!");
                        MyUtils.startInstallPermissionSettingActivity();
                        return;
                    }
                }
                AppUtils.installApp(file);
            }else{
                // A mismatching file is deleted and the dialog closed, so the next check starts
                // over with a fresh download.
                MyToastUtils.showToast("APK文件MD5校验失败!");
                dlg.dismiss();
                file.delete();
            }

        }
    }

    /**
     * Both counts zero leaves the text unchanged; otherwise now/all is scaled to a truncated whole
     * percent, so 1023 of 2048 bytes gives 49.95 and shows 49%.
     */
    private void upDataJinDu(TextView textView,int now,int all){
        if (now == 0 && all == 0) {
        } else {
            int speedInt = (int) ((float) now / all * 100);
            textView.setText(speedInt + "%");
        }
    }

    /**
     * Reused for every confirmation; like upDataDlg it gets a new content view on each call.
     */
    AlertDialog hintDialog;
    private void showExitHint(String title, AlertDialog dlg) {
        if (hintDialog == null) {
            hintDialog = new AlertDialog.Builder(this).create();
        }
        hintDialog.show();
        // Unlike the update dialog, this one closes on an outside touch or the back key.
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setCancelable(true);
        Window window = hintDialog.getWindow();
        window.setContentView(R.layout.dialog_caozuo_hint);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView dialog_caozuo_hint_text = window.findViewById(R.id.dialog_caozuo_hint_text);
        TextView dialog_caozuo_hint_ok = window.findViewById(R.id.dialog_caozuo_hint_ok);
        TextView dialog_caozuo_hint_cancel = window.findViewById(R.id.dialog_caozuo_hint_cancel);
        dialog_caozuo_hint_text.setText(title);
        dialog_caozuo_hint_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();

            }
        });
        dialog_caozuo_hint_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // Confirming clears the downloader's stored task data and then closes the update
                // dialog passed in.
                FileDownloader.getImpl().clearAllTaskData();
                dlg.dismiss();
            }
        });

    }



    /**********
     * event
     *********/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(MainEvent mainEvent) {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


}
