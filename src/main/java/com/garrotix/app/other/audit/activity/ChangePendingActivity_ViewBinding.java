/*
 * Connects ChangePendingActivity's annotated fields to the views under a source view and forwards
 * clicks on tv_submit, Return, rb and rb2 to target.onClick. The constructor stores each clicked
 * view in its own field so unbind can remove the listeners later. unbind nulls the target's view
 * fields and may run only once.
 */
package com.garrotix.app.other.audit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChangePendingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private ChangePendingActivity target;

  private View view7f08002f;

  private View view7f08027f;

  private View view7f080407;

  private View view7f08027e;

  /**
   * Uses the activity window's decor view as the root to search for every id.
   */
  public ChangePendingActivity_ViewBinding(ChangePendingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePendingActivity_ViewBinding(final ChangePendingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the layout has no view with the id, so every id bound here must
    // exist in the source hierarchy.
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    // tv_submit is both a field and a click target, so it is found once, then cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f080407 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until a reset it posts to
    // the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.rl_editText = Utils.findRequiredViewAsType(source, R.id.rl_editText, "field 'rl_editText'", RelativeLayout.class);
    target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
    // Return, rb and rb2 get click listeners only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb, "method 'onClick'");
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onClick'");
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePendingActivity target = this.target;
    // A second unbind throws rather than clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_up_data = null;
    target.tv_submit = null;
    target.tv_subject_name = null;
    target.tv_supplier = null;
    target.tv_start_time = null;
    target.tv_change = null;
    target.tv_type = null;
    target.tv_all = null;
    target.tv_deadline = null;
    target.edit_text = null;
    target.rl_editText = null;
    target.rv_adr = null;

    // Removing the listeners drops the views' references back to the activity through target.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
  }
}
