/*
 * Creates a LoadingDialog with the given loading text but does not show it; showing and dismissing
 * it are left to the caller.
 */
package com.garrotix.app.photo;

import android.content.Context;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/**
 * 上传等待框
 */
public class LoadingDialogUtils {

    public static LoadingDialog getDialog(Context context, String text) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setLoadingText(text);
        return dialog;
    }
}
