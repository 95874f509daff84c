/*
 * Connects BuyerServiceActivity to its layout. The phone, QQ and WeChat TextViews are each
 * assigned to the activity's fields and given click listeners, while the Return view only gets a
 * listener. Every listener is a DebouncingOnClickListener forwarding to the activity's onClick.
 * Each clicked view is kept in a field so unbind can remove its listener and clear the activity's
 * references, once.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BuyerServiceActivity_ViewBinding implements Unbinder {
    private BuyerServiceActivity target;

    private View view2131231786;
    private View view2131231709;
    private View view2131231692;
    private View view2131230767;

    public BuyerServiceActivity_ViewBinding(BuyerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyerServiceActivity_ViewBinding(final BuyerServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView fetches the view once and uses it both as the
        // field value and as the click source. A missing or wrongly typed view fails here with the
        // quoted description.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view2131231786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
        target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        view2131231709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onClick'");
        target.tv_wx = Utils.castView(view, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        view2131231692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view2131230767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyerServiceActivity target = this.target;
        // Setting target to null first makes any later unbind call throw instead of touching the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.tv_qq = null;
        target.tv_wx = null;

        // Listeners are removed as well as the fields, so the views no longer hold anonymous
        // listeners that refer to the activity.
        view2131231786.setOnClickListener(null);
        view2131231786 = null;
        view2131231709.setOnClickListener(null);
        view2131231709 = null;
        view2131231692.setOnClickListener(null);
        view2131231692 = null;
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
    }
}
