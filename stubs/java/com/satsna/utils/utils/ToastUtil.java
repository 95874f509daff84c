// Stand-in for the private com.satsna.utils library's ToastUtil, written from the app's calls: Android toasts.
package com.satsna.utils.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void shortshow(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortshow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longshow(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
