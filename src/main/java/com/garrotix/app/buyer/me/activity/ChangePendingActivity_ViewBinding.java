/*
 * Binds the extra views of the pending-review screen on top of what
 * HaveBeenChangedActivity_ViewBinding binds, and routes taps on tv_submit, rb and rb2 to
 * ChangePendingActivity.onClick. It keeps those three clickable views so unbind can detach their
 * listeners before handing over to the base unbind.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

/**
 * Extending the base binding lets one object bind and release both the shared fields and this
 * screen's own.
 */
public class ChangePendingActivity_ViewBinding extends HaveBeenChangedActivity_ViewBinding {
  /**
   * Kept apart from the base binding's target so this class can clear its own fields and detect a
   * second unbind.
   */
  private ChangePendingActivity target;

  private View viewTvSubmit;

  private View viewRb;

  private View viewRb2;

  public ChangePendingActivity_ViewBinding(ChangePendingActivity target) {
    // With no source given, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePendingActivity_ViewBinding(final ChangePendingActivity target, View source) {
    // super runs first, so the base fields are already bound when this constructor adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    // tv_submit is needed both as a field, for hiding it, and as a click source, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_editText = Utils.findRequiredViewAsType(source, R.id.rl_editText, "field 'rl_editText'", RelativeLayout.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    // rb and rb2 are not fields on the activity; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.rb, "method 'onClick'");
    viewRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onClick'");
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePendingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_up_data = null;
    target.tv_submit = null;
    target.rl_editText = null;
    target.edit_text = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRb.setOnClickListener(null);
    viewRb = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
