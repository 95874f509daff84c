/*
 * Connects AddEngineerActivity to its layout. The four text fields are found by id, and the back
 * and submit views get click listeners that forward to the activity's onClick. The one-argument
 * constructor searches from the window's decor view, so it must run after setContentView. unbind
 * sets the fields to null, removes both listeners and throws if called a second time.
 */
package com.garrotix.app.other.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddEngineerActivity_ViewBinding implements Unbinder {
    private AddEngineerActivity target;

    /**
     * These views are kept so unbind can remove the listeners attached to them.
     */
    private View view2131230767;
    private View view2131231711;

    public AddEngineerActivity_ViewBinding(AddEngineerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddEngineerActivity_ViewBinding(final AddEngineerActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
        target.et_grade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'et_grade'", TextView.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view2131230767 = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the
        // main thread, so a fast double tap on submit calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
        view2131231711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddEngineerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_name = null;
        target.et_grade = null;
        target.et_number = null;

        view2131230767.setOnClickListener(null);
        view2131230767 = null;
        view2131231711.setOnClickListener(null);
        view2131231711 = null;
    }
}
