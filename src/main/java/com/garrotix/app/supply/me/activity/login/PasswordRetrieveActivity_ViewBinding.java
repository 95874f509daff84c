/*
 * Binds PasswordRetrieveActivity's five input fields by view id and routes clicks on the code,
 * back and submit views to its onClick; unbind undoes both. The one-argument constructor searches
 * the activity's window decor view, while the two-argument one takes any root view. Each listener
 * is a DebouncingOnClickListener. The clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PasswordRetrieveActivity_ViewBinding implements Unbinder {
  private PasswordRetrieveActivity target;

  private View view2131231629;

  private View view2131230767;

  private View view2131231649;

  @UiThread
  public PasswordRetrieveActivity_ViewBinding(PasswordRetrieveActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRetrieveActivity_ViewBinding(final PasswordRetrieveActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or has
    // another type.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    // tv_get_code is both a field and a click source, so it is looked up once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_ok = Utils.findRequiredViewAsType(source, R.id.et_password_ok, "field 'et_password_ok'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRetrieveActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number = null;
    target.et_auth_code = null;
    target.tv_get_code = null;
    target.et_password = null;
    target.et_password_ok = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
  }
}
