/*
 * ButterKnife view binding for CompletedAuditActivity. The constructor assigns fourteen views to
 * the activity's fields and routes clicks on five views (tv_submit, ima_icon, Return, rb, rb2) to
 * target.onClick. A missing id makes binding throw IllegalStateException. Each clickable view is
 * kept in its own field, so unbind can remove all five listeners after it nulls the activity's
 * fields. A second unbind is refused.
 */
package com.garrotix.app.build.audit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class CompletedAuditActivity_ViewBinding implements Unbinder {
  private CompletedAuditActivity target;

  /**
   * The five view fields hold the click targets in binding order: tv_submit, ima_icon, Return, rb,
   * rb2.
   */
  private View view2131230943;

  private View view2131230817;

  private View view2131231099;

  private View view2131231100;

  private View view2131231101;

  public CompletedAuditActivity_ViewBinding(CompletedAuditActivity target) {
    // Binds against the decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CompletedAuditActivity_ViewBinding(final CompletedAuditActivity target, View source) {
    this.target = target;

    View view;
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    // tv_submit is both a field and a click target, so it is looked up once and then cast, and the
    // same view serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131230943 = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so one tap
    // gives at most one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.rl_editText = Utils.findRequiredViewAsType(source, R.id.rl_editText, "field 'rl_editText'", RelativeLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // ima_icon is both the popup anchor field and a click target, so it uses the same
    // find-then-cast pattern.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Return, rb and rb2 are bound only for clicks, and the activity gets no fields for them.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's onClick sets manage_check to 1 for rb and to 2 for rb2.
    view = Utils.findRequiredView(source, R.id.rb, "method 'onClick'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onClick'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletedAuditActivity target = this.target;
    // unbind can run only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_up_data = null;
    target.tv_submit = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_supplier = null;
    target.tv_start_time = null;
    target.tv_instructions = null;
    target.edit_text = null;
    target.rl_editText = null;
    target.ll_image = null;
    target.ima_icon = null;
    target.rv_adr = null;
    target.rv_img = null;
    target.rv_list = null;

    // Removing each listener stops the views from keeping a reference to the activity after
    // unbind.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
  }
}
