/*
 * Wires AddInformationActivity's views and taps. The constructor fills its six view fields from a
 * root view and routes clicks on the two image views, the back view and the submit view to its
 * onClick. unbind clears those fields and listeners again.
 */
package com.garrotix.app.buyer.third.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddInformationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AddInformationActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View ivCertificateView;
  private View ivDeleteCertificateView;
  private View returnView;
  private View submitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public AddInformationActivity_ViewBinding(AddInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInformationActivity_ViewBinding(final AddInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    ivCertificateView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_certificate, "field 'iv_delete_certificate' and method 'onClick'");
    target.iv_delete_certificate = Utils.castView(view, R.id.iv_delete_certificate, "field 'iv_delete_certificate'", ImageView.class);
    ivDeleteCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInformationActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_name = null;
    target.et_name2 = null;
    target.et_number = null;
    target.iv_certificate = null;
    target.iv_delete_certificate = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    ivDeleteCertificateView.setOnClickListener(null);
    ivDeleteCertificateView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
