/*
 * Binds ConfirmedActivity to its layout. The constructor looks up each required view by id, fills
 * the activity's fields, and sends clicks on ima_icon, Return and ll_site to target.onClick
 * through debouncing listeners. unbind nulls the fields and removes the three listeners; calling
 * it again throws IllegalStateException. These three click ids must stay in step with the
 * activity's @OnClick list.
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

public class ConfirmedActivity_ViewBinding implements Unbinder {
  private ConfirmedActivity target;

  /**
   * Held only so unbind can remove the listener; the next two fields serve Return and ll_site,
   * which have no field on the activity.
   */
  private View view7f090224;

  private View view7f090734;

  private View view7f0902d9;

  /**
   * Uses the decor view as the root, so the content view must be set before binding.
   */
  public ConfirmedActivity_ViewBinding(ConfirmedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmedActivity_ViewBinding(final ConfirmedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field from the
    // description string.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    // ima_icon is looked up once, cast for the field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f090224 = view;
    // Debouncing drops a click that arrives too soon after another; the single onClick tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmedActivity target = this.target;
    // Clearing target first makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_time = null;
    target.tv_start_time = null;
    target.tv_account = null;
    target.tv_supplier = null;
    target.tv_type = null;
    target.tv_special = null;
    target.ll_fourth = null;
    target.ima_icon = null;
    target.tv_site = null;
    target.rv_list = null;

    // Removing the listeners frees the activity that each anonymous listener captured.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
  }
}
