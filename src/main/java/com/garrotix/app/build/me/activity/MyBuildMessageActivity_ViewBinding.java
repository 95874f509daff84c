/*
 * Connects MyBuildMessageActivity's edit texts, text views, four RecyclerViews and ScrollView to
 * the views with matching ids under a source view. Clicks on Return, tv_psd and tv_con all go to
 * the activity's single onClick, which tells them apart by view id. unbind clears the fields,
 * detaches the three listeners and may run only once for each binding object.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyBuildMessageActivity_ViewBinding implements Unbinder {
  private MyBuildMessageActivity target;

  /**
   * This and the next two fields keep the click-only views, which have no field on the activity,
   * so unbind can still reach them.
   */
  private View returnView;

  private View tvPsdView;

  private View tvConView;

  public MyBuildMessageActivity_ViewBinding(MyBuildMessageActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run in the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public MyBuildMessageActivity_ViewBinding(final MyBuildMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has the wrong view type, so a
    // layout change surfaces at bind time rather than on first use.
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
    target.rv_list3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rv_list3'", RecyclerView.class);
    target.rv_list4 = Utils.findRequiredViewAsType(source, R.id.rv_list4, "field 'rv_list4'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // These three views are looked up only for their clicks, so the message names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    // Debounced so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psd, "method 'onClick'");
    tvPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_con, "method 'onClick'");
    tvConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBuildMessageActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbind.
    target.et_site = null;
    target.tv_name = null;
    target.tv_number = null;
    target.et_person_name = null;
    target.et_number = null;
    target.et_url = null;
    target.rv_list = null;
    target.rv_list2 = null;
    target.rv_list3 = null;
    target.rv_list4 = null;
    target.scrollView = null;

    // The listener views are detached and then dropped so neither side keeps the other reachable.
    returnView.setOnClickListener(null);
    returnView = null;
    tvPsdView.setOnClickListener(null);
    tvPsdView = null;
    tvConView.setOnClickListener(null);
    tvConView = null;
  }
}
