/*
 * Wires the views of AddQualificationActivity's layout into its fields and routes four clicks to
 * its onClick. The constructor looks up each view under the given root and fails if a required id
 * is missing or has the wrong type. It then attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses this and may be called only once.
 */
package com.garrotix.app.design.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private AddQualificationActivity target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View ivCertificateView;

  private View ivDeleteCertificateView;

  private View returnView;

  private View tvConView;

  public AddQualificationActivity_ViewBinding(AddQualificationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddQualificationActivity_ViewBinding(final AddQualificationActivity target, View source) {
    this.target = target;

    View view;
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.et_text2 = Utils.findRequiredViewAsType(source, R.id.et_text2, "field 'et_text2'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    ivCertificateView = view;
    // Every bound view forwards to the same onClick, which switches on the view id.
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
    // Return and tv_con have no field in the activity; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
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
    AddQualificationActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;
    target.et_text2 = null;
    target.tv_title = null;
    target.iv_certificate = null;
    target.iv_delete_certificate = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the forwarding listeners.
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    ivDeleteCertificateView.setOnClickListener(null);
    ivDeleteCertificateView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tvConView.setOnClickListener(null);
    tvConView = null;
  }
}
