/*
 * Binds EngineeringDesignActivity's views for ButterKnife. The constructor looks up the two text
 * fields and the image list by id, stores them in the activity, then routes clicks on Return and
 * tv_save to the activity's onClick through debouncing listeners. unbind reverses all of this and
 * may run only once.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class EngineeringDesignActivity_ViewBinding implements Unbinder {
	private EngineeringDesignActivity target;

	/**
	 * Kept so unbind can detach the listener from the Return view; the next field does the same
	 * for tv_save.
	 */
	private View view7f08002f;
	private View view7f0803f0;

	public EngineeringDesignActivity_ViewBinding(EngineeringDesignActivity target) {
		// With no view given, lookups search the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public EngineeringDesignActivity_ViewBinding(final EngineeringDesignActivity target, View source) {
		this.target = target;

		View view;
		target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
		view7f08002f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
		view7f0803f0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EngineeringDesignActivity target = this.target;
		// A second call finds target null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_text = null;
		target.et_name = null;
		target.rv_img = null;

		view7f08002f.setOnClickListener(null);
		view7f08002f = null;
		view7f0803f0.setOnClickListener(null);
		view7f0803f0 = null;
	}
}
