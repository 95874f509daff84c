/*
 * Connects `ResetPasswordsActivity`'s layout to its fields and click handler. The constructor
 * finds each required view by id under `source`, stores it in the activity's field, and gives the
 * get-code, return and submit views debouncing listeners that all forward to `target.onClick`. It
 * keeps its own references to those three views so that `unbind` can remove their listeners.
 * `unbind` clears every field and listener, and it throws if it is called a second time.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ResetPasswordsActivity_ViewBinding implements Unbinder {
  private ResetPasswordsActivity target;

  private View viewGetCode;

  private View viewReturn;

  private View viewPerform;

  public ResetPasswordsActivity_ViewBinding(ResetPasswordsActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordsActivity_ViewBinding(final ResetPasswordsActivity target, View source) {
    this.target = target;

    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    View view;
    // The get-code view is both a field and a click target, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewGetCode = view;
    // The debouncing listener ignores further clicks that arrive while a click is still being
    // handled, which stops a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_ok = Utils.findRequiredViewAsType(source, R.id.et_password_ok, "field 'et_password_ok'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perform, "method 'onClick'");
    viewPerform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordsActivity target = this.target;
    // `target` doubles as the bound flag: nulling it first makes any later call throw instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number = null;
    target.et_auth_code = null;
    target.tv_get_code = null;
    target.et_password = null;
    target.et_password_ok = null;
    target.tv_type = null;

    // Detaching the listeners means the views no longer hold references back to the activity
    // through the forwarding lambdas.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewPerform.setOnClickListener(null);
    viewPerform = null;
  }
}
