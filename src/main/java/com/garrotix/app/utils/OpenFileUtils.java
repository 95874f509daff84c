/*
 * Opens a local file in another app: the path becomes a FileProvider content uri with read
 * permission, and the type is guessed from the extension. A toast is shown if no app can handle
 * it.
 */
package com.garrotix.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.satsna.utils.utils.ToastUtil;

import java.io.File;

/**
 * 用其它应用打开本地文件
 */
public class OpenFileUtils {

    public static void openFileNew(String path, Context context) {
        Uri uri = FileProvider.getUriForFile(context, "com.garrotix.app.fileProvider", new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An unknown or missing type falls back to the any-type pattern, so the intent is still
        // sent.
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortshow(context, "没有可以打开该文件的应用");
        }
    }
}
