/*
 * Binds ToQuoteActivity's view fields to views under a root and routes taps on the Return and
 * ll_site views to the activity's onClick, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one looks up every
 * id. A missing id or a view of the wrong type makes Utils throw during binding. unbind clears the
 * activity's fields and both listeners and may run only once.
 */
package com.garrotix.app.design.second.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToQuoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is what makes a second unbind throw.
   */
  private ToQuoteActivity target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View viewReturn;

  private View viewLlSite;

  public ToQuoteActivity_ViewBinding(ToQuoteActivity target) {
    // The decor view is the root, so each id is searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ToQuoteActivity_ViewBinding(final ToQuoteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the given class; the quoted text
    // names the field in that error.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // view, view2 and view3 are taken as plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_subtrancion_time = Utils.findRequiredViewAsType(source, R.id.tv_subtrancion_time, "field 'tv_subtrancion_time'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
    target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_quote_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_quote_time_limit, "field 'tv_quote_time_limit'", TextView.class);
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
    // Looked up only to attach a click listener; the text says it serves the onClick method.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    // The debouncing listener drops a tap that comes too soon after another; both views share
    // target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    viewLlSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToQuoteActivity target = this.target;
    // Calling unbind again after a successful call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields, so any later unbind fails at the check above.
    this.target = null;

    target.tv_subject_name = null;
    target.tv_name1 = null;
    target.ll_name = null;
    target.view = null;
    target.tv_model = null;
    target.tv_subtrancion_time = null;
    target.tv_name2 = null;
    target.ll_name2 = null;
    target.view2 = null;
    target.tv_name3 = null;
    target.ll_name3 = null;
    target.view3 = null;
    target.tv_expect_total = null;
    target.tv_developer = null;
    target.tv_subject_address = null;
    target.tv_subject_type = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rv = null;
    target.tv_quote_time_limit = null;
    target.ll_project = null;

    // Removing the listener before dropping the reference stops the view from still calling into
    // the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewLlSite.setOnClickListener(null);
    viewLlSite = null;
  }
}
