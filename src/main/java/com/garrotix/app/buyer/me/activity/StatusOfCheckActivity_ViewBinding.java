/*
 * Connects StatusOfCheckActivity's annotated fields and click handler to its views: the
 * constructor finds each view in the source view, assigns it to the activity's field, and sends
 * clicks on the icon, return and address views to the activity's onClick. The three clicked views
 * are kept in fields so unbind can later remove their listeners. unbind clears the activity's
 * fields and can run only once; a second call throws.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class StatusOfCheckActivity_ViewBinding implements Unbinder {
  private StatusOfCheckActivity target;

  private View view7f08002f;

  private View view7f080200;

  private View view7f080161;

  public StatusOfCheckActivity_ViewBinding(StatusOfCheckActivity target) {
    // With one argument, the activity's decor view is the root searched for every view.
    this(target, target.getWindow().getDecorView());
  }

  public StatusOfCheckActivity_ViewBinding(final StatusOfCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // every bound field is non-null after construction.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // ima_icon is both a field and a click source, so the found view is cast for the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f080161 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_check_user = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tv_check_user'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Return and ll_site have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StatusOfCheckActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_supplier = null;
    target.tv_start_time = null;
    target.tv_site = null;
    target.tv_instructions = null;
    target.ll_image = null;
    target.ima_icon = null;
    target.tv_check_user = null;
    target.rv_img = null;
    target.rv_list = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
  }
}
