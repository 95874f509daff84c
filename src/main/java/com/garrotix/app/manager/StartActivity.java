/*
 * Runs the launch screen. On first start it asks the user to accept the usage and privacy terms.
 * It then asks a server for the current Android version, and either counts down to the login
 * selection screen or downloads and installs an update. onCreate builds the countdown handler and
 * every dialog before init chooses between the terms dialog and the version check, because both
 * paths show those dialogs. Acceptance is saved in the sp preferences, so later launches go
 * straight to getVersion; the version reply fills loadPath, which downloadApp reads. A finished
 * download must pass a signature check against the installed app before the installer starts and
 * this process exits.
 */
package com.garrotix.app.manager;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Seconds left on the splash countdown; startTimer decrements it once per second and the
     * handler shows it in tv_time.
     */
    private int countSeconds = 5;
    /**
     * Set to 1 when the user taps the skip area, so the countdown's end message does not open
     * SelectActivity a second time.
     */
    public int agtype = 0;
    /**
     * Created in onCreate on the main thread, so messages posted from the Timer thread are handled
     * on the thread that owns the views.
     */
    private Handler handler;
    /**
     * Countdown timer, null while not running; startTimer creates it, and it is cancelled and
     * cleared when the countdown ends or the activity is destroyed.
     */
    Timer timer;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_code)
    TextView tv_code;

    //升级版本更新提示框,对话框
    private Dialog upgradeAppDialog;
    private StringCallback stringCallback;
    /**
     * Download address of the update package, filled from the version reply; downloadApp returns
     * without doing anything while it is empty.
     */
    String loadPath;
    Dialog dialogDownload;
    TextView tv_version_of, tv_content, tv_progress_left;
    ProgressBar download_progress;
    /**
     * Built on the first download and reused, so every attempt writes to the same app.apk under
     * ConfigInfo.DOWNLOAD_PATH, the file getVersion deletes.
     */
    FileCallback fileCallBack;
    /**
     * Shared failure dialog for the version check, missing storage permission and failed
     * downloads; its text is changed with setContent before some of these shows.
     */
    private MaterialDialog failDialog;

    //隐私协议弹框
    View customDialogView;
    /**
     * First terms dialog, shown by init when no agreement flag is stored.
     */
    Dialog customDialog;
    TextView tv_dispose, tv_affirm, tv_site, tv_private;

    //隐私确定弹框
    View CustomDialogView;
    /**
     * Second terms dialog, shown only after the first is declined; declining here exits the app.
     */
    Dialog CustomDialog;
    TextView tv_dispose2, tv_affirm2, tv_site2, tv_private2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        // Binding must come before the handler and the version callback touch tv_time or tv_code.
        ButterKnife.bind(this);
        initSystemBar(true);

        // what 1 refreshes the seconds label; what 2 ends the countdown and leaves for
        // SelectActivity unless the skip click already did.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        tv_time.setText(countSeconds + "s");
                        break;
                    case 2:
                        if (agtype != 1) {
                            countSeconds = 0;
                            startActivity(SelectActivity.class);
                            finish();
                        }
                        break;
                }
            }
        };
        // Every dialog is built before init, because init and the callbacks it starts show
        // customDialog, dialogDownload and failDialog without null checks.
        initDialog();
        initDownloadDialog();
        EntranceDialog();
        Dialog();
        init();
    }

    /**
     * @Title: EntranceDialog
     * @Description: 隐私协议确定对话框
     */
    private void EntranceDialog() {
        // 获取Dialog布局
        customDialogView = getLayoutInflater().inflate(R.layout.entrance_dialog,
                null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_site = customDialogView.findViewById(R.id.tv_site);
        tv_private = customDialogView.findViewById(R.id.tv_private);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                Bundle bundle;
                switch (v.getId()) {
                    case R.id.tv_affirm://确认
                        // Accepting stores the agreement before the version check, so this dialog
                        // does not appear on later launches.
                        customDialog.dismiss();
                        saveAgreePrivateAgreement();
                        getVersion();
                        break;
                    case R.id.tv_dispose://放弃
                        customDialog.dismiss();
                        // Declining opens the second dialog instead of leaving at once.
                        CustomDialog.show();
                        break;
                    case R.id.tv_site://使用协议
                        // Class picks which agreement TollingAgreementActivity titles and loads (1
                        // usage, 2 privacy); type 2 is passed on to its request unchanged.
                        intent = new Intent(context, TollingAgreementActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("Class", 1);
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_private://隐私协议
                        intent = new Intent(context, TollingAgreementActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("Class", 2);
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                }

            }
        };
        tv_affirm.setOnClickListener(listener);
        tv_dispose.setOnClickListener(listener);
        tv_site.setOnClickListener(listener);
        tv_private.setOnClickListener(listener);

        // 创建自定义样式Dialog
        customDialog = new Dialog(context, R.style.dialog_transparent);
        // 为Dialog设置布局
        customDialog.setContentView(customDialogView);


        WindowManager.LayoutParams attributes = customDialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is 90% of the screen, e.g. 972 px on a 1080 px wide screen; height follows the
        // content.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(attributes);

    }

    /**
     * @Title: Dialog
     * @Description: 隐私协议确定对话框
     */
    private void Dialog() {
        // 获取Dialog布局
        CustomDialogView = getLayoutInflater().inflate(R.layout.dialog_text,
                null);
        tv_affirm2 = CustomDialogView.findViewById(R.id.tv_affirm2);
        tv_dispose2 = CustomDialogView.findViewById(R.id.tv_dispose2);
        tv_site2 = CustomDialogView.findViewById(R.id.tv_site2);
        tv_private2 = CustomDialogView.findViewById(R.id.tv_private2);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                Bundle bundle;
                switch (v.getId()) {
                    case R.id.tv_affirm2://确认
                        CustomDialog.dismiss();
                        saveAgreePrivateAgreement();
                        getVersion();
                        break;
                    case R.id.tv_dispose2://放弃
                        // Declining a second time ends the activity and the whole process.
                        onExitAppEvent();
                        break;
                    case R.id.tv_site2://使用协议
                        intent = new Intent(context, TollingAgreementActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("Class", 1);
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_private2://隐私协议
                        intent = new Intent(context, TollingAgreementActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("Class", 2);
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                }

            }
        };
        tv_affirm2.setOnClickListener(listener);
        tv_dispose2.setOnClickListener(listener);
        tv_site2.setOnClickListener(listener);
        tv_private2.setOnClickListener(listener);

        // 创建自定义样式Dialog
        CustomDialog = new Dialog(context, R.style.dialog_transparent);
        // 为Dialog设置布局
        CustomDialog.setContentView(CustomDialogView);
        WindowManager.LayoutParams attributes = CustomDialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        CustomDialog.getWindow().setAttributes(attributes);

    }


    private void init() {
        // The flag is written only by saveAgreePrivateAgreement; when absent it reads false, so a
        // fresh install sees the terms dialog.
        if (sp.getBoolean("isAgreePrivateAgreement", false)) {
            getVersion();
        }else {
            customDialog.show();
        }

    }


    /**
     * 权限请求操作
     **/
    private void requestPermission() {
        // The flag is set before asking and reset on denial, so a granted request is not repeated,
        // while a denied one can be asked again on the next download attempt.
        if (sp.getBoolean("firstRequestPermission", false)) {
            return;
        }
        sp.edit().putBoolean("firstRequestPermission", true).commit();

        String[] permissions = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Hides the permission failure message that downloadApp showed and restarts the
                // download now that writing is allowed.
                failDialog.dismiss();

                downloadApp();
            }

            @Override
            public void onDenied() {
                sp.edit().putBoolean("firstRequestPermission", false).commit();
                LogUtil.e(tag, "授权失败");
            }
        }).request();
    }

    @OnClick({R.id.ll_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                // Marks the countdown as skipped so the handler's end message does not start
                // SelectActivity again.
                agtype = 1;
                startActivity(SelectActivity.class);
                finish();
                break;
        }
    }

    private void startTimer() {
        if (null == timer) {
            timer = new Timer();
        }
        // With countSeconds starting at 5, the task runs at 0 ms and then every 1000 ms; the ticks
        // at 0 to 4 s show 4s down to 0s, and the tick at 5 s sees -1 and posts the end message.
        TimerTask timeTask = new TimerTask() {

            @Override
            public void run() {

                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // Stops this task and the whole timer so no further end messages are posted;
                    // clearing the field lets a later startTimer create a new Timer.
                    cancel();
                    Timer current = timer;
                    if (current != null) {
                        current.cancel();
                    }
                    timer = null;
                }
            }
        };
        timer.schedule(timeTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps further ticks from posting countdown messages after the activity
        // is gone.
        Timer current = timer;
        if (current != null) {
            current.cancel();
        }
        timer = null;
        super.onDestroy();
    }


    public void onExitAppEvent() {
        exitApp();
    }

    /**
     * Deletes any earlier update package, then posts to the version endpoint; the reply either
     * starts the countdown or starts an update download. The callback is built once and reused by
     * every retry.
     */
    public void getVersion() {
        //删除之前的版本
        File apkFile = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");

        if (apkFile.exists()) {
            apkFile.delete();
        }

        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonOb = JSON.parseObject(response.body());

                    // A null result here, a missing body object or an empty version all fall back
                    // to the normal countdown instead of an update.
                    if (null == jsonOb) {
                        startTimer();
                        return;
                    }

                    // Fallback used if the installed package cannot be looked up; the server
                    // version is then compared against it.
                    String versionName = "1.0.1";
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        tv_code.setText("V " + versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }

                    JSONObject body = jsonOb.getJSONObject("body");
                    if (null == body) {
                        startTimer();
                        return;
                    }

                    // The keys are read exactly as spelled. loadPath is stored before the version
                    // checks, so it is set whenever a body object exists.
                    loadPath = body.getString("andriod_update");
                    String version = body.getString("andriod_version");
                    if (StringUtils.isEmpty(version)) {
                        startTimer();
                        return;
                    }

                    // Plain string equality: any difference triggers the download, not only a
                    // higher server version, e.g. installed 1.0.2 against server 1.0.1 still
                    // downloads.
                    if (versionName.equals(version)) {
                        startTimer();
                    } else {
                        dialogDownload.show();
                        downloadApp();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                    // Its retry button calls getVersion again and its cancel button exits the app.
                    failDialog.show();
                }
            };
        }
        PostRequest<String> request = OkGo.<String>post("https://mobile.appserver.example/test_api/Index/get_version")
                .tag(this);

        request.execute(stringCallback);
    }


    /**
     * Builds the upgrade prompt and failDialog; the key listener consumes back presses that have
     * no repeat count and is attached to failDialog, so back does not close it.
     */
    private void initDialog() {
        //==============下载升级提示对话框===================================
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽手机返回键的监听处理
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ? true : false;
            }
        };

        //升级按钮的点击事件监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_upgrade:
                        // Closes the prompt and opens the progress dialog before the download
                        // starts, so the progress callbacks update a visible dialog.
                        upgradeAppDialog.dismiss();
                        dialogDownload.show();
                        downloadApp();
                        break;
                }
            }
        };

        //升级提示对话框
        final View viewUpgradeApp = this.getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        viewUpgradeApp.findViewById(R.id.bt_upgrade).setOnClickListener(onClickListener);
        //当前版本号和升级版本号
        tv_version_of = viewUpgradeApp.findViewById(R.id.tv_version_of);

        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(viewUpgradeApp);
        WindowManager.LayoutParams attributes = upgradeAppDialog.getWindow().getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // autoDismiss(false) and no outside cancel mean only the button handler below closes this
        // dialog.
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        // Retry restarts from the version check, even after a download failure,
                        // which fetches loadPath again before downloading; any other button exits
                        // the app.
                        if (which == DialogAction.POSITIVE) {
                            getVersion();
                        } else {
                            exitApp();
                        }
                    }
                })
                .build();

        failDialog.setOnKeyListener(onKeyListener);
        //============下载提示对话框end=========================
    }


    //=================初始化更新对话框===========================================
    public void initDownloadDialog() {
        //==============下载升级提示对话框===================================
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽手机返回键的监听处理
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ? true : false;
            }
        };

        //确认按钮的点击事件监听器
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The progress dialog offers no way out; its confirm button only asks the user
                    // to wait.
                    case R.id.tv_confirm:
                        ToastUtil.shortshow(context, "更新中,请稍等...");
                        break;
                }
            }
        };

        //下载进度对话框
        final View viewUpgradeApp = this.getLayoutInflater().inflate(R.layout.layout_dialog_downloading_app, null);
        viewUpgradeApp.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
        //下载状态和进度
        tv_content = viewUpgradeApp.findViewById(R.id.tv_content);
        tv_progress_left = viewUpgradeApp.findViewById(R.id.tv_progress_left);
        download_progress = viewUpgradeApp.findViewById(R.id.download_progress);

        dialogDownload = new Dialog(context, R.style.dialog_transparent_close_true);
        dialogDownload.setContentView(viewUpgradeApp);
        WindowManager.LayoutParams attributes = dialogDownload.getWindow().getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Back is consumed as in failDialog, so the download dialog stays up until a result
        // callback closes it.
        dialogDownload.setOnKeyListener(onKeyListener);
        //============下载提示对话框end=========================
    }


    /**
     * Needs loadPath from a version reply and write permission; without permission it shows
     * failDialog and asks, and onGranted calls this method again.
     */
    public void downloadApp() {
        if (StringUtils.isEmpty(loadPath)) {
            LogUtil.e(tag, "app下载地址为空");
            return;
        }

        if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            requestPermission();
            return;
        }

        if (fileCallBack == null) {
            fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, "app.apk") {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);

                    tv_content.setText("下载中,请稍后...");
                    // fraction runs from 0 to 1, so 0.376 becomes 37 after truncation; the same
                    // value drives the bar and the percentage label.
                    int current = (int) (progress.fraction * 100);

                    download_progress.setProgress(current);
                    tv_progress_left.setText(current + "%");
                }

                @Override
                public void onError(Response<File> response) {
                    ToastUtil.shortshow(context, "下载失败");
                    tv_content.setText("下载失败");
                    dialogDownload.dismiss();

                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    File apkFile = response.body();

                    // The package is installed only if its signer set matches the installed app's;
                    // otherwise the file is removed and handled like a download error.
                    if (!isSignedWithAppCertificate(apkFile)) {
                        if (apkFile != null) {
                            apkFile.delete();
                        }
                        ToastUtil.shortshow(context, "下载失败");
                        tv_content.setText("下载失败");
                        dialogDownload.dismiss();

                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        return;
                    }

                    ToastUtil.shortshow(context, "下载成功");
                    tv_content.setText("下载成功");
                    dialogDownload.dismiss();

                    Uri uri;
                    Intent intent = new Intent();
                    // From Android N on, file URIs may not be handed to another app, so a
                    // FileProvider content URI with a one-off read grant is used instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //参数二 :跟Manifest.xml里面的provider的authorities属性要保持一致
                        uri = FileProvider.getUriForFile(context, "com.garrotix.app.fileProvider", apkFile);
                        //对目标应用临时授权该Uri所代表的文件
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(apkFile);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);

                    // The app exits right after handing the package to the installer.
                    exitApp();
                }
            };
        }


        // When external storage is not mounted, nothing is requested and only a toast reports it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            GetRequest<File> request = OkGo.<File>get(loadPath)
                    .tag(this); // 请求的 tag, 主要用于取消对应的请求
            request.execute(fileCallBack);
        } else {
            ToastUtil.shortshow(context, "存储器异常");
        }
    }

    /**
     * Compares the signers as sets, so order and duplicates do not matter: archive {A} matches
     * installed {A}, but archive {A, B} against {A} does not. A missing file, an unreadable
     * archive or no signatures on either side gives false.
     */
    private boolean isSignedWithAppCertificate(File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(tag, e.getMessage());
            return false;
        }
    }

    /**
     * Finishes the activity and ends the process, so no countdown or pending callback continues
     * afterward.
     */
    private void exitApp() {
        LogUtil.e(tag, "exitApp");
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * 保存隐私协议状态
     */
    private void saveAgreePrivateAgreement() {
        // commit writes synchronously, so the flag is stored before the version check that
        // follows.
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isAgreePrivateAgreement", true);
        edit.commit();
    }
}
