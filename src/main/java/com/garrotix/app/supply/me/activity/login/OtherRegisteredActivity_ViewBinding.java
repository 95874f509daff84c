/*
 * Wires OtherRegisteredActivity's views to its fields and click handling through ButterKnife. The
 * constructor finds every required view in the source hierarchy and assigns nine activity fields.
 * It attaches debouncing listeners to five views, all forwarding to the activity's single onClick.
 * unbind undoes this once by nulling the activity fields, removing each listener and releasing its
 * own view references.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OtherRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private OtherRegisteredActivity target;

  private View cbCheckView;

  private View tvGetCodeView;

  private View tvLoginView;

  /**
   * Return and tv_user_agreement have no activity field; these references exist only so unbind can
   * detach their listeners.
   */
  private View returnView;

  private View tvUserAgreementView;

  public OtherRegisteredActivity_ViewBinding(OtherRegisteredActivity target) {
    // Searches the window's decor view, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public OtherRegisteredActivity_ViewBinding(final OtherRegisteredActivity target, View source) {
    this.target = target;

    View view;
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ed_number = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'ed_number'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_ok = Utils.findRequiredViewAsType(source, R.id.et_password_ok, "field 'et_password_ok'", EditText.class);
    // The checkbox gets a click listener, so onClick sees each tap after the box has toggled and
    // can read the new isChecked state.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cb_check' and method 'onClick'");
    target.cb_check = Utils.castView(view, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    cbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The string passed with each lookup names the field and method, so a missing or wrong-typed
    // view is reported against them.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherRegisteredActivity target = this.target;
    // Calling unbind twice throws rather than reaching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select = null;
    target.et_name = null;
    target.ed_number = null;
    target.et_auth_code = null;
    target.et_password = null;
    target.et_password_ok = null;
    target.cb_check = null;
    target.tv_get_code = null;
    target.tv_login = null;

    // Listeners are removed as well as references dropped, so the views no longer call back into
    // the released activity.
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
  }
}
