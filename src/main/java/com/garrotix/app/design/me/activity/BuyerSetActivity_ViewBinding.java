/*
 * Connects seven clickable views in BuyerSetActivity's layout to its single onClick method. The
 * constructor looks up each id under the given root and installs a debouncing listener that
 * forwards the clicked view, so onClick tells the rows apart by view id. unbind removes every
 * listener and drops the references, and it may run only once.
 */
package com.garrotix.app.design.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BuyerSetActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detect a second call; the listeners use the constructor's final
     * target parameter instead.
     */
    private BuyerSetActivity target;

    private View returnView;
    private View llServiceView;
    private View llCarriageView;
    private View llAlterView;
    private View llAppView;
    private View tvSubmitView;
    private View llDownloadManagementView;

    public BuyerSetActivity_ViewBinding(BuyerSetActivity target) {
        // Searches the window's decor view, so the layout must already be set, as it is by
        // setContentView before ButterKnife.bind in BuyerSetActivity.
        this(target, target.getWindow().getDecorView());
    }

    public BuyerSetActivity_ViewBinding(final BuyerSetActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException that names "method 'onClick'" when the
        // id is missing, so every one of these ids must exist in the layout.
        returnView = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap does not open a screen twice.
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llServiceView = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        llServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llCarriageView = Utils.findRequiredView(source, R.id.ll_carriage, "method 'onClick'");
        llCarriageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llAlterView = Utils.findRequiredView(source, R.id.ll_alter, "method 'onClick'");
        llAlterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llAppView = Utils.findRequiredView(source, R.id.ll_app, "method 'onClick'");
        llAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llDownloadManagementView = Utils.findRequiredView(source, R.id.ll_download_management, "method 'onClick'");
        llDownloadManagementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing each listener drops the activity reference held by its anonymous class.
        returnView.setOnClickListener(null);
        returnView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        llCarriageView.setOnClickListener(null);
        llCarriageView = null;
        llAlterView.setOnClickListener(null);
        llAlterView = null;
        llAppView.setOnClickListener(null);
        llAppView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llDownloadManagementView.setOnClickListener(null);
        llDownloadManagementView = null;
    }
}
