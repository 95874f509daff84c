/*
 * Attaches a screen's layout views to the fields of PostDemandActivity and routes clicks on eleven
 * views to that activity's single onClick method. The constructor looks up each view by id, stores
 * it in the activity's field where one exists, and keeps a private reference to each clickable
 * view. unbind undoes all of this: it clears the activity's fields, detaches every click listener
 * and forgets the target. Construction must happen once the layout is inflated, and unbind may run
 * only once per binding.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PostDemandActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, so a null target marks the
   * binding as already cleared.
   */
  private PostDemandActivity target;

  /**
   * Private references to the clickable views, kept only so unbind can remove their listeners; the
   * activity has no field for most of them.
   */
  private View imaIconView;

  private View returnView;

  private View llSupperView;

  private View llSupervisorView;

  private View rbView;

  private View rb2View;

  private View llModelView;

  private View tvAddView;

  private View llStartTimeView;

  private View llEndTimeView;

  private View tvSubmitView;

  @UiThread
  public PostDemandActivity_ViewBinding(PostDemandActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // inflated layout; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDemandActivity_ViewBinding(final PostDemandActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.et_search_address = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'et_search_address'", EditText.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.et_max = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'et_max'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    // ima_icon is both a field and a click source, so it is found once, then cast and also kept in
    // imaIconView.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    imaIconView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // target.onClick, which must tell sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Return has no field in the activity; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supper, "method 'onClick'");
    llSupperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supervisor, "method 'onClick'");
    llSupervisorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb, "method 'onClick'");
    rbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onClick'");
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onClick'");
    llModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit follows the same pattern: its click reaches onClick like every other bound view,
    // so adding a clickable id here also needs a matching case in the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDemandActivity target = this.target;
    // A second call to unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the shared field first; the local copy is used for the remaining clean-up.
    this.target = null;

    // Nulls every view field so the activity keeps no references to its views after unbind.
    target.tv_supplier_name = null;
    target.tv_name = null;
    target.tv_name2 = null;
    target.et_search_address = null;
    target.tv_model = null;
    target.et_max = null;
    target.rv_list = null;
    target.edit_text = null;
    target.ima_icon = null;
    target.tv_set = null;
    target.rv = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.scrollView = null;

    // Removes each listener before dropping the view, because the anonymous listeners capture
    // target and would otherwise keep the activity reachable from the view.
    imaIconView.setOnClickListener(null);
    imaIconView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llSupperView.setOnClickListener(null);
    llSupperView = null;
    llSupervisorView.setOnClickListener(null);
    llSupervisorView = null;
    rbView.setOnClickListener(null);
    rbView = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    llModelView.setOnClickListener(null);
    llModelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
