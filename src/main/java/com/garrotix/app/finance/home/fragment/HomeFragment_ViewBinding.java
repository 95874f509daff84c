/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each annotated view in
 * source, assigns it to the matching fragment field, and routes clicks on the site row to the
 * fragment's onClick. unbind reverses this, clearing every field and the listener so nothing keeps
 * the views alive. It must run before the fragment touches any bound field, and unbind may run
 * only once.
 */
package com.garrotix.app.finance.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null target is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View llSiteView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_manage_company = Utils.findRequiredViewAsType(source, R.id.tv_manage_company, "field 'tv_manage_company'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_num = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tv_id_num'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_demander = Utils.findRequiredViewAsType(source, R.id.tv_demander, "field 'tv_demander'", TextView.class);
    target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
    target.tv_actually_amount = Utils.findRequiredViewAsType(source, R.id.tv_actually_amount, "field 'tv_actually_amount'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    llSiteView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap starts the map screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_manage_company = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_id_num = null;
    target.tv_order_count = null;
    target.tv_demander = null;
    target.tv_expect_total = null;
    target.tv_actually_amount = null;
    target.tv_subject_type = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_subject_address = null;
    target.rv = null;

    // Clearing the listener drops the reference to the fragment that the anonymous listener
    // captured.
    llSiteView.setOnClickListener(null);
    llSiteView = null;
  }
}
