// Stand-in for the private com.satsna.utils library's LogUtil, written from the app's calls: error-level logs.
package com.satsna.utils.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** The tag is the text given, or the simple class name of any other object (a Context, say). */
    public static void e(Object tag, String msg) {
        Log.e(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), String.valueOf(msg));
    }
}
