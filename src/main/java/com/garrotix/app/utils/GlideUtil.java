/*
 * Forwards image loading to the utility library's Glide helper with the same context, url and
 * view.
 */
package com.garrotix.app.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载，使用初始化服务设置的占位图
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        com.satsna.utils.glide.GlideUtil.load(context, url, imageView);
    }
}
