/*
 * Binds AbandonActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's matching field, and attaches debouncing click listeners that forward ima_icon,
 * Return and ll_site clicks to target.onClick. unbind reverses this by nulling those fields and
 * detaching the three listeners. The constructor must run after the layout is set, and unbind may
 * run only once per instance because a second call throws IllegalStateException.
 */
package com.garrotix.app.finance.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class AbandonActivity_ViewBinding implements Unbinder {
  private AbandonActivity target;

  /**
   * Keeps the ima_icon view so unbind can detach its listener. The next two fields do the same for
   * Return and ll_site, which have no field on the activity and are reachable only from here.
   */
  private View view7f080161;

  private View view7f08002f;

  private View view7f080200;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * already or the lookups fail.
   */
  public AbandonActivity_ViewBinding(AbandonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbandonActivity_ViewBinding(final AbandonActivity target, View source) {
    this.target = target;

    View view;
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    // ima_icon is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f080161 = view;
    // Each click goes to the same onClick, which tells the views apart by id. The debouncing base
    // class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_abandon = Utils.findRequiredViewAsType(source, R.id.tv_abandon, "field 'tv_abandon'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AbandonActivity target = this.target;
    // target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_time = null;
    target.tv_start_time = null;
    target.tv_site = null;
    target.tv_account = null;
    target.tv_special = null;
    target.ll_fourth = null;
    target.ima_icon = null;
    target.tv_type = null;
    target.tv_abandon = null;
    target.tv_supplier = null;
    target.rv_list = null;

    // Removing the listeners drops the hold each anonymous listener has on the activity through
    // target.
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
  }
}
