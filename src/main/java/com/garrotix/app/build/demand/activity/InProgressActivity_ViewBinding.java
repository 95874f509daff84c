/*
 * Binds InProgressActivity's fields to views found by id in a given view tree. It routes four
 * clickable views (the icon, the return control, the site row and the check button) to the
 * activity's onClick. It keeps those four views in fields so unbind can detach their listeners and
 * then null every bound field on the activity. A second unbind on the same instance throws.
 */
package com.garrotix.app.build.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InProgressActivity_ViewBinding implements Unbinder {
  private InProgressActivity target;

  private View view7f0901e0;

  private View view7f0900c1;

  private View view7f09025a;

  private View view7f090328;

  /**
   * Looks up views in the window's decor view, which holds them only after setContentView.
   */
  public InProgressActivity_ViewBinding(InProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InProgressActivity_ViewBinding(final InProgressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException with the quoted field name, and
    // the fields after it stay unbound.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    // The icon is fetched once and used both for the ima_icon field and as a click source.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f0901e0 = view;
    // Clicks reach onClick with the clicked view; the debouncing wrapper ignores rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_actually_amount = Utils.findRequiredViewAsType(source, R.id.tv_actually_amount, "field 'tv_actually_amount'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // rv_list and rv_adr are bound as plain RecyclerViews, matching the field types declared in
    // InProgressActivity.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
    target.ll_adr = Utils.findRequiredViewAsType(source, R.id.ll_adr, "field 'll_adr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_check is only a click target with no field; onClick uses it to open the train number
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InProgressActivity target = this.target;
    // target is nulled on the first unbind, so this guard makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_time = null;
    target.tv_site = null;
    target.tv_start_time = null;
    target.tv_special = null;
    target.ll_fourth = null;
    target.ima_icon = null;
    target.tv_supplier = null;
    target.tv_account = null;
    target.tv_actually_amount = null;
    target.tv_type = null;
    target.rv_list = null;
    target.rv_adr = null;
    target.ll_adr = null;

    // The kept view references let listeners be removed even though ima_icon was already nulled on
    // the activity above.
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
