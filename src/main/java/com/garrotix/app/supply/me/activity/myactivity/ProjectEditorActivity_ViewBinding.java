/*
 * Binds ProjectEditorActivity's two text fields and its photo list by id, and routes clicks on the
 * back and save views to target.onClick through debouncing listeners. The clickable views are kept
 * so that unbind can detach their listeners. unbind also nulls the fields, and it throws if called
 * a second time.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ProjectEditorActivity_ViewBinding implements Unbinder {
    private ProjectEditorActivity target;

    private View view2131230767;
    private View view2131231728;

    public ProjectEditorActivity_ViewBinding(ProjectEditorActivity target) {
        // The decor view is the search root, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectEditorActivity_ViewBinding(final ProjectEditorActivity target, View source) {
        this.target = target;

        View view;
        target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view2131230767 = view;
        // Debouncing drops a click that arrives right after another, so a fast double tap on back
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131231728 = view;
        // A quick second tap on save is dropped as well, on top of the upload flag checked in the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectEditorActivity target = this.target;
        // The cleared target marks the bindings as released; a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_text = null;
        target.et_name = null;
        target.rv_list = null;

        // Removing the listeners drops their references to the activity.
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
        view2131231728.setOnClickListener(null);
        view2131231728 = null;
    }
}
