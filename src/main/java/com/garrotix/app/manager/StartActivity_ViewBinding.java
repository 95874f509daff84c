/*
 * Connects StartActivity's views: it looks up tv_time and tv_code in the given root view and sends
 * clicks on ll_time to the activity's onClick. A debouncing listener drops rapid repeat clicks.
 * unbind undoes all of this and may run only once.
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

/**
 * 启动页面的视图绑定
 */
public class StartActivity_ViewBinding implements Unbinder {

    private StartActivity target;

    /**
     * Kept so unbind can remove the click listener from ll_time.
     */
    private View view7f08020a;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        View view;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        view7f08020a = view;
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
        StartActivity target = this.target;
        // A second unbind fails at once, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_code = null;

        view7f08020a.setOnClickListener(null);
        view7f08020a = null;
    }
}
