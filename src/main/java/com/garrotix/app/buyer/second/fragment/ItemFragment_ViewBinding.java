/*
 * Connects ItemFragment's tab strip, pager and publish button to views in a given root and routes
 * clicks on the button to ItemFragment.onClick. It keeps the button view separately so unbind can
 * remove the listener after clearing the fields; a second unbind throws.
 */
package com.garrotix.app.buyer.second.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class ItemFragment_ViewBinding implements Unbinder {
    private ItemFragment target;

    /**
     * Kept so unbind can detach the click listener even after target.tv_publish has been set to
     * null.
     */
    private View publishView;

    public ItemFragment_ViewBinding(final ItemFragment target, View source) {
        this.target = target;

        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        View view;
        // The view is fetched once and then cast, so a missing id or a wrong view class both fail
        // here with a message naming the field and the click method.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClick'");
        target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        publishView = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops repeated clicks that
        // arrive in quick succession before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;
        target.tv_publish = null;

        // Removing the listener drops the anonymous class's hold on the fragment, which outlives
        // the cleared target field.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
