/*
 * Connects ProjectDetailsActivity's annotated view fields and its click handler to the inflated
 * views. The constructor looks up each required view by id under the source view, assigns it to
 * the activity's field, and routes clicks on the delete, edit and back views to target.onClick
 * through debouncing listeners. Each clickable view is kept so that unbind can detach its
 * listener. unbind also clears the fields, and it may run only once.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;
import com.youth.banner.Banner;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
    private ProjectDetailsActivity target;

    private View view2131230767;
    private View view2131231590;
    private View view2131231716;

    public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        // The view is found and cast in two steps because the same view backs both a field and the
        // click method.
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        view2131231590 = view;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_redact, "field 'tv_redact' and method 'onClick'");
        target.tv_redact = Utils.castView(view, R.id.tv_redact, "field 'tv_redact'", TextView.class);
        view2131231716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view has no field; it is bound only for its click.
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
        ProjectDetailsActivity target = this.target;
        // Calling unbind a second time throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tv_name = null;
        target.tv_text = null;
        target.tv_time = null;
        target.tv_delete = null;
        target.tv_redact = null;

        // Removing the listeners drops their references to the activity.
        view2131231590.setOnClickListener(null);
        view2131231590 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131230767.setOnClickListener(null);
        view2131230767 = null;
    }
}
