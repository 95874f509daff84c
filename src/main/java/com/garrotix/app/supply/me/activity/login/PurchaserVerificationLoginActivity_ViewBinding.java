/*
 * Connects the verification-login screen's views to its activity. It stores the two input fields
 * and the code label in the activity's fields, and sends clicks from five views to the activity's
 * one onClick through debounced listeners. unbind undoes both steps and may run only once.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PurchaserVerificationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private PurchaserVerificationLoginActivity target;

  /**
   * Each of these views is kept only so unbind can detach the listener set on it.
   */
  private View view7f0a00c2;

  private View view7f0a01a5;

  private View view7f0a0206;

  private View view7f0a01a7;

  private View view7f0a01d4;

  public PurchaserVerificationLoginActivity_ViewBinding(PurchaserVerificationLoginActivity target) {
    // Searches under the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaserVerificationLoginActivity_ViewBinding(final PurchaserVerificationLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes this throw, naming the field in the message.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a double tap gives one onClick call. The view is passed through so the activity
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon, "method 'onClick'");
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_to_login, "method 'onClick'");
    view7f0a0206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f0a01a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is both a stored field and a click source, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0a01d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaserVerificationLoginActivity target = this.target;
    // A second unbind throws rather than acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the activity holding no views after unbind.
    target.et_number = null;
    target.et_auth_code = null;
    target.tv_get_code = null;

    // Each listener is removed because it holds the activity.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a0206.setOnClickListener(null);
    view7f0a0206 = null;
    view7f0a01a7.setOnClickListener(null);
    view7f0a01a7 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
  }
}
