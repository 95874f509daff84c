/*
 * Binds TrainNumberInformationActivity's tab strip and pager fields and sends clicks on the Return
 * view to its onClick. The constructor looks each view up by id and throws if one is missing.
 * unbind may run only once; it nulls both fields and detaches the click listener.
 */
package com.garrotix.app.build.audit.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class TrainNumberInformationActivity_ViewBinding implements Unbinder {
    private TrainNumberInformationActivity target;

    public TrainNumberInformationActivity_ViewBinding(TrainNumberInformationActivity target) {
        // Searches from the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public TrainNumberInformationActivity_ViewBinding(TrainNumberInformationActivity target, View source) {
        this.target = target;

        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Return is only a click target; it is stored so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrainNumberInformationActivity target = this.target;
        // A second unbind throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }

    private View returnView;
}
