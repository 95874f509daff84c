/*
 * Binds AddFinanceActivity's fields and click handler to views found under a root view. Each field
 * is looked up by id and type, and both the Return and tv_submit views get a debouncing listener
 * that calls target.onClick. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the fields and the listeners and works only once.
 */
package com.garrotix.app.buyer.third.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddFinanceActivity_ViewBinding implements Unbinder {
  private AddFinanceActivity target;

  /**
   * The Return view is kept so unbind can remove its listener.
   */
  private View view7f08002f;

  private View view7f080407;

  public AddFinanceActivity_ViewBinding(AddFinanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFinanceActivity_ViewBinding(final AddFinanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one, which
    // limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddFinanceActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_name = null;
    target.et_person_name = null;
    target.et_number = null;
    target.rv_list = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
  }
}
