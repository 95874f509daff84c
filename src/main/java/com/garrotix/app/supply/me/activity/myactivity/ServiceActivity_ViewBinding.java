/*
 * Connects ServiceActivity's layout to the activity. It looks up the three contact text views and
 * the back button under a root view and stores the text views in the activity's fields. Clicks on
 * all four views go to the activity's single onClick, which branches on the view id. Each view is
 * also kept here so unbind can detach its listener and drop the reference. unbind may run only
 * once per binding.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ServiceActivity_ViewBinding implements Unbinder {
    private ServiceActivity target;

    private View view8bb;
    private View view8d2;
    private View view8d5;
    private View view7f08002f;

    public ServiceActivity_ViewBinding(ServiceActivity target) {
        // Using the window's decor view as the root covers the whole content set by
        // setContentView, so this must run after it.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an error naming this field and method if the id is absent. A
        // layout without the view therefore fails at bind time, not on a later click.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view8bb = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
        target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        view8d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onClick'");
        target.tv_wx = Utils.castView(view, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        view8d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back button has no activity field, so only its listener is set and the view kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceActivity target = this.target;
        // target is cleared first, so a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so activity code that touches them later would fail.
        target.tv_phone = null;
        target.tv_qq = null;
        target.tv_wx = null;

        view8bb.setOnClickListener(null);
        view8bb = null;
        view8d2.setOnClickListener(null);
        view8d2 = null;
        view8d5.setOnClickListener(null);
        view8d5 = null;

        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
    }
}
