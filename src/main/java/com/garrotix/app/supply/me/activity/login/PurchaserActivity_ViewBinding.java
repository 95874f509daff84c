/*
 * Connects PurchaserActivity to its layout. It looks up the two EditTexts and assigns them to the
 * activity's fields, and gives each of five clickable views a debouncing listener that forwards to
 * target.onClick. The views are kept in fields so unbind can detach their listeners later. unbind
 * clears the activity's fields and may run only once.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PurchaserActivity_ViewBinding implements Unbinder {
  private PurchaserActivity target;

  private View view7f080318;

  private View view7f0803a2;

  private View view7f0803eb;

  private View view7f0803a1;

  private View view7f0803f6;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public PurchaserActivity_ViewBinding(PurchaserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaserActivity_ViewBinding(final PurchaserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
    view7f080318 = view;
    // The debouncing listener ignores rapid repeat clicks before passing the click on, which helps
    // keep a double tap from firing two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon, "method 'onClick'");
    view7f0803a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrieve_password, "method 'onClick'");
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f0803a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_message, "method 'onClick'");
    view7f0803f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaserActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number = null;
    target.et_password = null;

    // Removing each listener drops the views' references to target through the anonymous classes.
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f0803a2.setOnClickListener(null);
    view7f0803a2 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0803a1.setOnClickListener(null);
    view7f0803a1 = null;
    view7f0803f6.setOnClickListener(null);
    view7f0803f6 = null;
  }
}
