// Stand-in for the private com.satsna.utils library's GlideUtil, written from the app's calls: image loads
// handed on to Glide 4 with the placeholder, error and fallback images given to init.
package com.satsna.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    private static RequestOptions options = new RequestOptions();

    /** Images shown while loading, when the load fails, and when the url is null. */
    public static void init(int placeholderId, int errorId, int fallbackId) {
        options = new RequestOptions().placeholder(placeholderId).error(errorId).fallback(fallbackId);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
