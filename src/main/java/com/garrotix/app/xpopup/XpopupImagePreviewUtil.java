/*
 * Shows an image in a full-screen black dialog. A FIT_CENTER ImageView is the dialog's only
 * content, Glide loads the url into it, and the dialog is shown at once. The tapped view's current
 * drawable serves as the placeholder while the full image loads.
 */
package com.garrotix.app.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 全屏查看图片
 */
public class XpopupImagePreviewUtil {

    /**
     * @param srcView       被点击的图片
     * @param url           大图地址（网络地址或本地路径）
     * @param dismissOnTap  点击大图是否关闭
     */
    public static void imagePreview(Context context, ImageView srcView, String url, boolean dismissOnTap) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // When dismissOnTap is false, no click listener is set on the picture.
        if (dismissOnTap) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(imageView);
        // The placeholder is read from srcView when this runs, so the tapped thumbnail appears
        // first and is replaced when the load completes.
        Glide.with(context).load(url).placeholder(srcView.getDrawable()).into(imageView);
        dialog.show();
    }
}
