/*
 * Adds a thin horizontal progress bar to the top of the WebView. A WebChromeClient installed in
 * the constructor moves the bar with the page load progress.
 */
package com.garrotix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height is 3 dp in pixels, so at density 2.0 it is 6 px; the x and y of 0,0 in the
        // WebView's absolute layout params pin the bar to the top left.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less. A later
                // setWebChromeClient call replaces this client, and the bar then stops updating.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
