/*
 * Connects Main4Activity's twelve tab views to its fields and sends taps on the four tab
 * containers to its onClick, as ButterKnife.bind does for the activity. The constructor does all
 * the lookups from a source view, using the window's decor view when only the activity is given,
 * and unbind undoes every field assignment and listener. The four container views are kept here so
 * that unbind can detach their listeners.
 */
package com.garrotix.app.build.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Main4Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings have already been released.
   */
  private Main4Activity target;

  private View firstClickView;
  private View ordersClickView;
  private View fourthClickView;
  private View meClickView;

  public Main4Activity_ViewBinding(Main4Activity target) {
    // The decor view is the root of the whole window, so every id in activity_main4 can be found
    // from it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public Main4Activity_ViewBinding(final Main4Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. The container is fetched
    // as a plain View first so the same object can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    firstClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'll_orders' and method 'onClick'");
    target.ll_orders = Utils.castView(view, R.id.ll_orders, "field 'll_orders'", LinearLayout.class);
    ordersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_fourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'iv_fourth'", ImageView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'll_me' and method 'onClick'");
    target.ll_me = Utils.castView(view, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    meClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
  }

  @Override
  public void unbind() {
    Main4Activity target = this.target;
    // A second call to unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_first = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_orders = null;
    target.iv_orders = null;
    target.tv_orders = null;
    target.ll_fourth = null;
    target.iv_fourth = null;
    target.tv_fourth = null;
    target.ll_me = null;
    target.iv_me = null;
    target.tv_me = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    ordersClickView.setOnClickListener(null);
    ordersClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    meClickView.setOnClickListener(null);
    meClickView = null;
  }
}
