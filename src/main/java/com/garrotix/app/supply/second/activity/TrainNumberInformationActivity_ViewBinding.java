/*
 * Injects the tab layout and pager into the ctl and vp fields of TrainNumberInformationActivity
 * and routes clicks on the Return view to its onClick. unbind nulls both fields and detaches the
 * listener, and it throws if run a second time.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class TrainNumberInformationActivity_ViewBinding implements Unbinder {
    private TrainNumberInformationActivity target;

    /**
     * The binder's only handle on the Return view, kept so unbind can remove its listener.
     */
    private View view7f08002f;

    public TrainNumberInformationActivity_ViewBinding(TrainNumberInformationActivity target) {
        // Searches the whole window, so bind only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TrainNumberInformationActivity_ViewBinding(final TrainNumberInformationActivity target, View source) {
        this.target = target;

        View view;
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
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
        TrainNumberInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;

        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
    }
}
