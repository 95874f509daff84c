/*
 * Binds AccomplishActivity to its layout. The constructor looks up each required view by id,
 * assigns the activity's fields, and routes clicks on ima_icon, Return, ll_site and tv_check to
 * target.onClick through debouncing listeners. unbind clears those fields and the four listeners,
 * and may be called only once per instance because a second call throws IllegalStateException. The
 * set of click ids must stay in step with the @OnClick list on the activity.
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

public class AccomplishActivity_ViewBinding implements Unbinder {
  private AccomplishActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; Return, ll_site and tv_check
   * have no matching field on the activity.
   */
  private View imaIconView;

  private View returnView;

  private View llSiteView;

  private View tvCheckView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public AccomplishActivity_ViewBinding(AccomplishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccomplishActivity_ViewBinding(final AccomplishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted description
    // names the field in the message.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_surplus_time = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tv_surplus_time'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // ima_icon is found once as a View, cast for the field, and kept untyped for its listener.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    imaIconView = view;
    // Debouncing drops a click that arrives too soon after another; the shared onClick tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    llSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_check has no field and only feeds onClick, which passes the order id on to the next
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccomplishActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_time = null;
    target.tv_start_time = null;
    target.tv_surplus_time = null;
    target.tv_site = null;
    target.tv_account = null;
    target.tv_special = null;
    target.ll_fourth = null;
    target.tv_supplier = null;
    target.tv_type = null;
    target.ima_icon = null;
    target.rv_list = null;

    // Detaching the listeners releases the activity that each anonymous listener captured.
    imaIconView.setOnClickListener(null);
    imaIconView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
