/*
 * Starts an external scanner through an implicit intent, and shows a toast instead when no
 * installed app handles the scan action.
 */
package com.garrotix.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.satsna.utils.utils.ToastUtil;

/**
 * 扫描二维码：交给能处理扫码 action 的应用，结果以 requestCode 5858、RESULT_OK 和 extra "codedContent" 回到调用页
 */
public class QRCodeUtil {

    public static final int REQUEST_CODE_SCAN = 5858;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public static void startActivity(Activity activity) {
        try {
            // The caller's onActivityResult must match REQUEST_CODE_SCAN to pick up the scan
            // result.
            activity.startActivityForResult(new Intent(ACTION_SCAN), REQUEST_CODE_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortshow(activity, "未找到扫码应用");
        }
    }
}
