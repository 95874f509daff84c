/*
 * Wires seven clickable views in SetActivity's layout to the activity's single onClick, which
 * branches on the view id. No activity fields are assigned. Each view is kept here only so unbind
 * can remove its listener. The confirm and cancel buttons of the logout dialog are not bound here,
 * because they live in a separately inflated view that SetActivity wires itself.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View view8bb;
    private View view8ec;
    private View view8d3;
    private View view8d4;
    private View view8c7;
    private View view8e2;
    private View view7f0801d1;

    public SetActivity_ViewBinding(SetActivity target) {
        // The window's decor view is used as the lookup root, so this must run after
        // setContentView has set the layout.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // If an id is missing from the layout, findRequiredView throws with the text "method
        // 'onClick'", so the failure shows at bind time.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view8bb = view;
        // Each debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        view8ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carriage, "method 'onClick'");
        view8d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alter, "method 'onClick'");
        view8d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_app, "method 'onClick'");
        view8c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicking this view only shows the prebuilt logout dialog. The sign-out request starts
        // from the dialog's own confirm button.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view8e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download_management, "method 'onClick'");
        view7f0801d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // target is cleared first, so a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only listeners are removed and references dropped, since this binding never assigned any
        // activity fields.
        view8bb.setOnClickListener(null);
        view8bb = null;
        view8ec.setOnClickListener(null);
        view8ec = null;
        view8d3.setOnClickListener(null);
        view8d3 = null;
        view8d4.setOnClickListener(null);
        view8d4 = null;
        view8c7.setOnClickListener(null);
        view8c7 = null;
        view8e2.setOnClickListener(null);
        view8e2 = null;

        // The download-management row is released the same way as the other six views.
        view7f0801d1.setOnClickListener(null);
        view7f0801d1 = null;

    }
}
