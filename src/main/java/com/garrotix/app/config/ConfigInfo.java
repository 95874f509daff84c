/*
 * Holds app-wide constants: the package name, IDs and keys for third-party payment, login and
 * analytics services, a debug flag with the activity class used in debug mode, and folder paths
 * under external storage.
 */
package com.garrotix.app.config;

import android.os.Environment;

import com.garrotix.app.test.activity.TestActivity2;

/**
 * 文件中包含一些参数配置
 */

public class ConfigInfo {
    // 包名
    public static final String PACKAGE_NAME = "com.garrotix.app";
    /**
     * The ID and secret values here are passed to the matching third-party SDKs elsewhere.
     */
    public static final String ALIPAY_APPID = "YOUR_ALIPAY_APPID";

    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";

    // 用户信息参数
    public static final String USER_INFO = "UserInfo";

    // 是否是debug模式
    public static final boolean isDebug = false;

    // debug模式的类名
    public static final String debugClass = TestActivity2.class.getName();


    //文件夹目录
    public static final String COMPRESS_PATH = Environment.getExternalStorageDirectory() + "/tzh/compress/";
    /**
     * Each path is built once, when the class loads, from the external storage root and a fixed
     * subfolder, and ends with a slash so callers can append a file name directly.
     */
    public static final String PIC_PATH = Environment.getExternalStorageDirectory() + "/tzh/图片/";
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/tzh/download/";

    // 友盟AppKey
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
}
