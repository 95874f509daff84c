/*
 * Binds TrainNumberInformationActivity's sliding tab bar and pager fields, and routes Return
 * clicks to its onClick. unbind clears both fields and removes the listener, and it throws if the
 * bindings were already cleared.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class TrainNumberInformationActivity_ViewBinding implements Unbinder {

    private TrainNumberInformationActivity target;

    private View returnView;

    public TrainNumberInformationActivity_ViewBinding(TrainNumberInformationActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public TrainNumberInformationActivity_ViewBinding(TrainNumberInformationActivity target, View source) {
        this.target = target;

        // Both lookups throw when the id is missing or the view has another type. The layout
        // therefore needs a SlidingTabLayout at ctl and a ViewPager at vp.
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
