/*
 * Connects a KnotParagraphListingActivity to its layout. The constructor looks up the tab strip
 * and the pager by id into the activity's ctl and vp fields. It also routes clicks on the Return
 * view to the activity's onClick through a debouncing listener. unbind reverses all of this and
 * works once per binding: a second call throws IllegalStateException.
 */
package com.garrotix.app.build.audit.activity.money;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class KnotParagraphListingActivity_ViewBinding implements Unbinder {
    private KnotParagraphListingActivity target;

    private View view2131230767;

    public KnotParagraphListingActivity_ViewBinding(KnotParagraphListingActivity target) {
        // Binds against the window's decor view, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public KnotParagraphListingActivity_ViewBinding(final KnotParagraphListingActivity target, View source) {
        this.target = target;

        View view;
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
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
        KnotParagraphListingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;

        view2131230767.setOnClickListener(null);
        view2131230767 = null;
    }
}
