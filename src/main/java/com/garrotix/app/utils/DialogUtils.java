/*
 * Logs the user out: clears stored user data, finishes every tracked activity, then starts the
 * selection screen using the given activity as context.
 */
package com.garrotix.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.garrotix.app.manager.ActivityManager;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.login.SelectActivity;

/**
 * 登录失效处理
 */
public class DialogUtils {

    /**
     * 清除登录信息，关闭所有页面并回到身份选择页
     */
    public static void accountOut(Activity activity) {
        UserManager.getInstance().clear();
        ActivityManager.getInstance().finishAll();
        activity.startActivity(new Intent(activity, SelectActivity.class));
    }
}
