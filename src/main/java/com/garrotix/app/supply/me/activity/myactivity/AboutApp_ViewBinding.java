/*
 * Connects AboutApp's tv_version field and its three clickable views to the layout, and undoes
 * that connection in unbind. Every click goes to AboutApp.onClick, which dispatches on the view
 * id. The clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AboutApp_ViewBinding implements Unbinder {
  private AboutApp target;

  private View viewReturn;

  private View viewPolicy;

  private View viewAgreement;

  public AboutApp_ViewBinding(AboutApp target) {
    // Without an explicit source, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutApp_ViewBinding(final AboutApp target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    // Butterknife's debouncing listener ignores further clicks until it is re-enabled on the main
    // thread, so taps landing together call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutApp target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
  }
}
