/*
 * Sets up the application only in its main process. It initialises the utility library, loads the
 * saved user through UserManager, adds the saved token as a common OkGo header, and starts
 * ApplicationInitializeService only once the user has agreed to the privacy agreement. The order
 * matters because addCommonHeaders reads its token from the UserManager data loaded just before
 * it.
 */
package com.garrotix.app.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.service.ApplicationInitializeService;

import java.util.List;

public class BaseApplication extends MultiDexApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        // 检查当前进程是否是主进程
        int pid = android.os.Process.myPid();
        String processAppName = getProcessName(this, pid);

        // Other processes of the app, and the null name returned when the pid cannot be found,
        // skip all initialisation.
        if (!getPackageName().equals(processAppName)) {
            return;
        }

        initApplication();
    }

    private void initApplication() {

        initUtils();

        initUserManager();
        addCommonHeaders();
        startInitService();

    }

    private void startInitService() {
        SharedPreferences sp = getSharedPreferences("UserInfo", MODE_PRIVATE);
        // The flag is read from the same "UserInfo" preferences that BaseActivity uses.
        boolean isAgreePrivateAgreement = sp.getBoolean("isAgreePrivateAgreement", false);
        //用户同意隐私协议后才初始化
        if (isAgreePrivateAgreement) {
            Intent intent = new Intent(this, ApplicationInitializeService.class);
            intent.setAction("com.garrotix.app.service.action.init_application");
            startService(intent);
        }
    }

    public void addCommonHeaders() {
        String token = UserManager.getInstance().getToken();
        // With no saved token no header is added, so requests go out without it.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    private void initLeakCanary() {
    }


    private void initUserManager() {
        UserManager.init(getApplicationContext());
        UserManager.getInstance().loadData();
    }


    private void initUtils() {
        Utils.init(this);
    }

    /**
     * Returns null when the system gives no process list or no entry matches pid.
     */
    public String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static int screenWidth;
    public static int screenHeight;

}
