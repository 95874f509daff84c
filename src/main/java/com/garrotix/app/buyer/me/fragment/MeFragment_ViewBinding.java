/*
 * Connects MeFragment to its inflated layout. The constructor finds each bound view, assigns it to
 * the fragment's fields and sends clicks on the ten listed rows to MeFragment.onClick. Each
 * clickable view is also kept in a field here so that unbind can remove its listener. unbind then
 * nulls the fragment's fields and these references, and it can be called only once.
 */
package com.garrotix.app.buyer.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * These clickable views are held so that unbind can detach their listeners; ll_me is both one
     * of these and a fragment field.
     */
    private View view2131231207;
    private View view2131231229;
    private View view2131231206;
    private View view2131231218;
    private View view2131231199;
    private View view2131231232;
    private View view2131231202;
    private View view2131231174;
    private View view2131231210;
    private View view2131231168;

    /**
     * Each findRequired call throws with the quoted description if the id is absent from source,
     * so the layout must contain every one of these ids.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
        target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // ll_me is looked up once, cast to LinearLayout for the fragment field and given the click
        // listener, because it is both bound and clickable.
        view = Utils.findRequiredView(source, R.id.ll_me, "field 'll_me' and method 'onClick'");
        target.ll_me = Utils.castView(view, R.id.ll_me, "field 'll_me'", LinearLayout.class);
        view2131231206 = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until a reset posted
        // to the main thread has run, so a double tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        // ll_site and the rows after it have no field in the fragment, so the view is stored only
        // in this class, for unbind.
        view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
        view2131231232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_issued_audit, "method 'onClick'");
        view2131231199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complete_review, "method 'onClick'");
        view2131231174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_changes_audit, "method 'onClick'");
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kind_audit, "method 'onClick'");
        view2131231202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nra, "method 'onClick'");
        view2131231218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        view2131231207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
        view2131231229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last click binding; all ten forward to the same onClick, which switches on the view
        // id.
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
        view2131231210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the layout's views.
        target.tv_title = null;
        target.tv_phone = null;
        target.tv_site = null;
        target.rl_size = null;
        target.tv_size = null;
        target.view = null;
        target.ll_me = null;
        target.view2 = null;

        // Removing each listener drops its reference to the fragment, so a view that outlives the
        // binding no longer calls onClick.
        view2131231206.setOnClickListener(null);
        view2131231206 = null;
        view2131231232.setOnClickListener(null);
        view2131231232 = null;
        view2131231199.setOnClickListener(null);
        view2131231199 = null;
        view2131231174.setOnClickListener(null);
        view2131231174 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
        view2131231202.setOnClickListener(null);
        view2131231202 = null;
        view2131231218.setOnClickListener(null);
        view2131231218 = null;
        view2131231207.setOnClickListener(null);
        view2131231207 = null;
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
        view2131231210.setOnClickListener(null);
        view2131231210 = null;
    }
}
