/*
 * Binds TollingAgreementActivity's web view and title text by id into its fields and sends Return
 * clicks to its onClick through a debouncing listener. unbind, allowed once, clears those fields
 * and the listener.
 */
package com.garrotix.app.manager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;
import com.garrotix.app.view.ProgressWebView;

/**
 * 协议页面的视图绑定
 */
public class TollingAgreementActivity_ViewBinding implements Unbinder {

    private TollingAgreementActivity target;

    private View viewReturn;

    @UiThread
    public TollingAgreementActivity_ViewBinding(TollingAgreementActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TollingAgreementActivity_ViewBinding(final TollingAgreementActivity target, View source) {
        this.target = target;

        View view;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        // Held so unbind can remove the click listener later.
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TollingAgreementActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tv_title = null;

        viewReturn.setOnClickListener(null);
        viewReturn = null;
    }
}
