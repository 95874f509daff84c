/*
 * Connects RunningActivity's annotated fields to views found under a source view, and sends clicks
 * on the icon, the back button and the examine button to target.onClick. Every lookup uses a
 * required-view helper, so a missing id fails at bind time with the field or method description
 * passed as text. unbind reverses both steps and may run only once.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class RunningActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null marks the binding as cleared.
     */
    private RunningActivity target;

    /**
     * Clicked views kept only so unbind can remove their listeners.
     */
    private View view2131231073;
    private View view2131231615;
    private View view2131230767;

    public RunningActivity_ViewBinding(RunningActivity target) {
        // The decor view is the root, so every id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RunningActivity_ViewBinding(final RunningActivity target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
        target.tv_off = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tv_off'", TextView.class);
        target.tv_predict = Utils.findRequiredViewAsType(source, R.id.tv_predict, "field 'tv_predict'", TextView.class);
        // ima_icon is both a field and a click source, so it is found once, cast for the field,
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
        target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
        view2131231073 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ll_adr = Utils.findRequiredViewAsType(source, R.id.ll_adr, "field 'll_adr'", LinearLayout.class);
        target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view2131230767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_examine, "method 'onClick'");
        view2131231615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RunningActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_name2 = null;
        target.tv_time = null;
        target.tv_time2 = null;
        target.tv_special = null;
        target.tv_off = null;
        target.tv_predict = null;
        target.ima_icon = null;
        target.ll_fourth = null;
        target.rv = null;
        target.ll_adr = null;
        target.rv_adr = null;

        // Removing the listeners drops the views' references to the target, whose fields were
        // already nulled above.
        view2131231073.setOnClickListener(null);
        view2131231073 = null;
        view2131231615.setOnClickListener(null);
        view2131231615 = null;
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
    }
}
