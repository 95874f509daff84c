/*
 * Connects `SelectActivity`'s three role buttons to its `onClick`. The constructor finds each
 * required view under `source` and gives it a debouncing listener that forwards the click. It
 * stores those views so that `unbind` can remove the listeners later. No activity fields are
 * assigned here, because `SelectActivity` declares no bound views.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  private View viewConcreteCompany;

  private View viewPurchaser;

  private View viewOther;

  public SelectActivity_ViewBinding(SelectActivity target) {
    // Uses the window's decor view as the search root for the button ids.
    this(target, target.getWindow().getDecorView());
  }

  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails at bind time if the layout lacks this id, and the text passed in
    // names the handler for that error message.
    view = Utils.findRequiredView(source, R.id.tv_concrete_company, "method 'onClick'");
    viewConcreteCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchaser, "method 'onClick'");
    viewPurchaser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    // A second `unbind` throws, because `target` was already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing each listener drops the views' references to the activity, and nulling the fields
    // drops this object's references to the views.
    viewConcreteCompany.setOnClickListener(null);
    viewConcreteCompany = null;
    viewPurchaser.setOnClickListener(null);
    viewPurchaser = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }
}
