/*
 * Connects AddActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up eleven fields and gives seven views a debouncing listener that forwards to
 * target.onClick. Return, ll_sz and tv_submit get only the listener. unbind reverses all of it and
 * may run only once.
 */
package com.garrotix.app.buyer.third.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a second call.
     */
    private AddActivity target;

    private View rb1View;
    private View rb2View;
    private View ivCertificateView;
    private View ivDeleteCertificateView;
    private View returnView;
    /**
     * Kept only so unbind can remove the listener; these views have no field on the target.
     */
    private View llSzView;
    private View tvSubmitView;

    public AddActivity_ViewBinding(AddActivity target) {
        // Without a source view, the lookup uses the activity window's decor view, so it must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AddActivity_ViewBinding(final AddActivity target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the error that is thrown if the id is missing or
        // the view has another type.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_compile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'et_compile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
        target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", ImageView.class);
        rb1View = view;
        // ButterKnife's debouncing listener swallows rapid repeat clicks, so a double tap on
        // submit or upload runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
        target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", ImageView.class);
        rb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", EditText.class);
        target.et_id_num = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
        target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
        ivCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_certificate, "field 'iv_delete_certificate' and method 'onClick'");
        target.iv_delete_certificate = Utils.castView(view, R.id.iv_delete_certificate, "field 'iv_delete_certificate'", ImageView.class);
        ivDeleteCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz, "method 'onClick'");
        llSzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddActivity target = this.target;
        // A second unbind fails loudly instead of running again on views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners breaks the link from each view back to the activity, so a view
        // that outlives the activity does not keep it in memory.
        rb1View.setOnClickListener(null);
        rb1View = null;
        rb2View.setOnClickListener(null);
        rb2View = null;
        ivCertificateView.setOnClickListener(null);
        ivCertificateView = null;
        ivDeleteCertificateView.setOnClickListener(null);
        ivDeleteCertificateView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        llSzView.setOnClickListener(null);
        llSzView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
