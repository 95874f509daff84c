/*
 * Sends taps on eleven views of the identity-choice screen to one onClick method on the activity,
 * and detaches them again. The constructor looks up each required view by id under the given root
 * view and keeps it in a field. It then attaches a debouncing listener that passes the tapped view
 * to target.onClick, so the activity tells the views apart by their ids. unbind undoes this: it
 * clears the target first, so a second call throws, then removes each listener and drops each view
 * reference.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class IdentityChoiceActivity_ViewBinding implements Unbinder {
    /**
     * Also marks whether the bindings are live: unbind sets it to null, and a second unbind then
     * throws instead of touching view fields that are already cleared.
     */
    private IdentityChoiceActivity target;

    /**
     * Each view field keeps a view found in the constructor only so unbind can remove its listener
     * later; all eleven are set together in the constructor and cleared together in unbind.
     */
    private View view7f08002f;
    private View view7f0801e1;
    private View view7f0801fe;
    private View view7f0801f8;
    private View view7f080207;
    private View view7f0801ff;
    private View view7f0801e5;
    private View view7f080202;
    private View view7f080201;
    private View view7f0801dd;
    private View view7f0801ca;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's layout can be
     * found; the activity's content view must already be set, or the first required lookup fails.
     */
    public IdentityChoiceActivity_ViewBinding(IdentityChoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdentityChoiceActivity_ViewBinding(final IdentityChoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the id and the bound method when
        // the view is absent, so a layout without this id stops binding here instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap reaches onClick once; the same pattern
        // repeats for every view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jl, "method 'onClick'");
        view7f0801e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sgf, "method 'onClick'");
        view7f0801fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purchasing, "method 'onClick'");
        view7f0801f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_supplier, "method 'onClick'");
        view7f080207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sgf_zdy, "method 'onClick'");
        view7f0801ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_manage_zdy, "method 'onClick'");
        view7f0801e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sjy, "method 'onClick'");
        view7f080202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sj, "method 'onClick'");
        view7f080201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gz_sj, "method 'onClick'");
        view7f0801dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cw, "method 'onClick'");
        view7f0801ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The check has to come before any field is read, because after a first unbind every view
        // field is null and calling setOnClickListener on them would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous listener, which holds the final target
        // parameter, so the views no longer keep the activity reachable after unbind.
        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
        view7f0801fe.setOnClickListener(null);
        view7f0801fe = null;
        view7f0801f8.setOnClickListener(null);
        view7f0801f8 = null;
        view7f080207.setOnClickListener(null);
        view7f080207 = null;
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
        view7f0801e5.setOnClickListener(null);
        view7f0801e5 = null;
        view7f080202.setOnClickListener(null);
        view7f080202 = null;
        view7f080201.setOnClickListener(null);
        view7f080201 = null;
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
        view7f0801ca.setOnClickListener(null);
        view7f0801ca = null;
    }
}
