/*
 * Binds AddCustomIdentityActivity's annotated fields to views in its layout and sends clicks on
 * seven views to its single onClick. The constructor looks up each view, and lookup fails when a
 * view is missing or has the wrong type. The constructor stores each clickable view in a field so
 * unbind can later detach it. unbind clears the activity's view fields and every listener, and it
 * may run only once.
 */
package com.garrotix.app.supply.third.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddCustomIdentityActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, which is how a second unbind is
     * detected.
     */
    private AddCustomIdentityActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. Return, ll_sz and
     * tv_submit have no field on the activity, so these fields are the only references to them
     * here.
     */
    private View view2131230767;
    private View view2131231360;
    private View view2131231361;
    private View view2131231103;
    private View view2131231108;
    private View view2131231240;
    private View view2131231751;

    public AddCustomIdentityActivity_ViewBinding(AddCustomIdentityActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        // onCreate calls ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AddCustomIdentityActivity_ViewBinding(final AddCustomIdentityActivity target, View source) {
        this.target = target;

        View view;
        // Passes a description of the field that names it in the failure if the lookup or type
        // check fails.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_compile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'et_compile'", EditText.class);
        // A view that is both a field and a click target is found once, cast to its type, stored,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
        target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", ImageView.class);
        view2131231360 = view;
        // The debouncing wrapper filters out rapid repeat clicks and forwards to onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
        target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", ImageView.class);
        view2131231361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", EditText.class);
        target.et_id_num = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
        target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_certificate, "field 'iv_delete_certificate' and method 'onClick'");
        target.iv_delete_certificate = Utils.castView(view, R.id.iv_delete_certificate, "field 'iv_delete_certificate'", ImageView.class);
        view2131231108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // Return, ll_sz and tv_submit are bound only for clicks, so nothing is assigned on the
        // activity.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view2131230767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz, "method 'onClick'");
        view2131231240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131231751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCustomIdentityActivity target = this.target;
        // A second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity no longer holds its views.
        target.et_phone = null;
        target.et_name = null;
        target.et_compile = null;
        target.rb_1 = null;
        target.rb_2 = null;
        target.tv_supplier_name = null;
        target.et_id_num = null;
        target.ll_add = null;
        target.iv_certificate = null;
        target.iv_delete_certificate = null;
        target.tv_text = null;

        // Removing each listener drops its inner-class reference to the activity before the view
        // reference itself is cleared.
        view2131231360.setOnClickListener(null);
        view2131231360 = null;
        view2131231361.setOnClickListener(null);
        view2131231361 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131231108.setOnClickListener(null);
        view2131231108 = null;
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
        view2131231240.setOnClickListener(null);
        view2131231240 = null;
        view2131231751.setOnClickListener(null);
        view2131231751 = null;
    }
}
