/*
 * Wires AddReceivingClerkActivity to its layout. The constructor looks up the phone and name
 * EditTexts and routes clicks on the Return and submit views to the activity's onClick through
 * debouncing listeners, and unbind undoes all of it. The two View fields keep the clicked views so
 * unbind can detach their listeners. unbind may run only once per binding.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddReceivingClerkActivity_ViewBinding implements Unbinder {
    private AddReceivingClerkActivity target;

    private View view2131230767;
    private View view2131232050;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public AddReceivingClerkActivity_ViewBinding(AddReceivingClerkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddReceivingClerkActivity_ViewBinding(final AddReceivingClerkActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // Return has no field in the activity and is looked up only to attach the click forwarder.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view2131230767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131232050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddReceivingClerkActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_name = null;

        view2131230767.setOnClickListener(null);
        view2131230767 = null;
        view2131232050.setOnClickListener(null);
        view2131232050 = null;
    }
}
