/*
 * Generated ButterKnife binder for ChangeInfoActivity. The constructor looks up six EditTexts and
 * two ImageViews in the decor view and assigns them to the activity. It wires the two icons, the
 * back control and submit to the activity's onClick through debouncing listeners. Each clicked
 * view is kept in a private field, so unbind can clear the activity's fields and remove all four
 * listeners.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  private View returnView;

  private View imageIconView;

  private View imageIcon2View;

  private View submitView;

  /**
   * Convenience constructor that binds against the activity's whole window.
   */
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has a different type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_yh = Utils.findRequiredViewAsType(source, R.id.et_yh, "field 'et_yh'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_ird = Utils.findRequiredViewAsType(source, R.id.et_ird, "field 'et_ird'", EditText.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The icons are both fields and click targets, so each view is fetched once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    imageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_icon2, "field 'image_icon2' and method 'onClick'");
    target.image_icon2 = Utils.castView(view, R.id.image_icon2, "field 'image_icon2'", ImageView.class);
    imageIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit only needs a listener, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeInfoActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_yh = null;
    target.et_account = null;
    target.et_ird = null;
    target.et_site = null;
    target.et_phone = null;
    target.image_icon = null;
    target.image_icon2 = null;

    // Removing the listeners stops the views from forwarding clicks to an activity whose fields
    // are already null.
    imageIconView.setOnClickListener(null);
    imageIconView = null;
    imageIcon2View.setOnClickListener(null);
    imageIcon2View = null;
    returnView.setOnClickListener(null);
    returnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
