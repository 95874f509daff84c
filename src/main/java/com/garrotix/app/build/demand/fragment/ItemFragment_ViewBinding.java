/*
 * Connects ItemFragment's tab bar and pager fields to views looked up by id in the given root,
 * failing if either is missing or of the wrong type. unbind nulls both fields and throws if called
 * a second time.
 */
package com.garrotix.app.build.demand.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class ItemFragment_ViewBinding implements Unbinder {
	private ItemFragment target;

	public ItemFragment_ViewBinding(ItemFragment target, View source) {
		this.target = target;

		target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		ItemFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ctl = null;
		target.vp = null;
	}
}
