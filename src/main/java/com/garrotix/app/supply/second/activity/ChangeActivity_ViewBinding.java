/*
 * Binds a ChangeActivity to its layout by looking up twenty views by resource id, storing them in
 * the activity's fields and attaching click listeners. Eleven views forward clicks to the single
 * target.onClick, so that method must tell them apart by the clicked view's id. The
 * listener-carrying views are also kept here, so unbind can later clear the activity's fields and
 * detach every listener. Binding happens once in a constructor, and unbind may run only once after
 * it.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ChangeActivity target;

  /**
   * Views that receive a click listener, kept so unbind can remove each listener; Return,
   * ll_end_time and tv_submit have no activity field, so these are the only references to them.
   */
  private View imageIconView;
  private View imageIcon3View;
  private View ivIconView;
  private View ivIcon3View;
  private View bgIconView;
  private View bgIcon3View;
  private View tvTimeView;
  private View tvStartTimeView;
  private View returnView;
  private View llEndTimeView;
  private View tvSubmitView;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set, or the required lookups fail.
   */
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException if its id is absent under source, and
   * the quoted description names the field or method in that error.
   */
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    imageIconView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so two quick taps only call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through unchanged; every listener here calls this same method.
        target.onClick(clicked);
      }
    });
    // The second and fourth icon in each group (image, iv, bg) is bound as a field only, with no
    // click listener; only the first and third are clickable.
    target.image_icon2 = Utils.findRequiredViewAsType(source, R.id.image_icon2, "field 'image_icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_icon3, "field 'image_icon3' and method 'onClick'");
    target.image_icon3 = Utils.castView(view, R.id.image_icon3, "field 'image_icon3'", ImageView.class);
    imageIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image_icon4 = Utils.findRequiredViewAsType(source, R.id.image_icon4, "field 'image_icon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'onClick'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon3, "field 'iv_icon3' and method 'onClick'");
    target.iv_icon3 = Utils.castView(view, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    ivIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_icon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'iv_icon4'", ImageView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bg_icon, "field 'bg_icon' and method 'onClick'");
    target.bg_icon = Utils.castView(view, R.id.bg_icon, "field 'bg_icon'", ImageView.class);
    bgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bg_icon2 = Utils.findRequiredViewAsType(source, R.id.bg_icon2, "field 'bg_icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bg_icon3, "field 'bg_icon3' and method 'onClick'");
    target.bg_icon3 = Utils.castView(view, R.id.bg_icon3, "field 'bg_icon3'", ImageView.class);
    bgIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bg_icon4 = Utils.findRequiredViewAsType(source, R.id.bg_icon4, "field 'bg_icon4'", ImageView.class);
    // Both input fields are bound for reading and writing only; no listener is attached to them.
    target.et_percent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'et_percent'", EditText.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_end_time has a field but no listener, while ll_end_time below gets a listener but no
    // field.
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Found only to attach a listener, so the view is never cast and the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_submit is the last required lookup; if any earlier lookup throws, the constructor stops
    // and the remaining views are left unbound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so it can be cleared before the activity's fields are
    // reset.
    ChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the remaining work means any later unbind call fails at the check
    // above.
    this.target = null;

    // Resets every activity view field so the activity no longer points at the layout's views.
    target.rv = null;
    target.image_icon = null;
    target.image_icon2 = null;
    target.image_icon3 = null;
    target.image_icon4 = null;
    target.iv_icon = null;
    target.iv_icon2 = null;
    target.iv_icon3 = null;
    target.iv_icon4 = null;
    target.ll_data = null;
    target.ll_up_data = null;
    target.bg_icon = null;
    target.bg_icon2 = null;
    target.bg_icon3 = null;
    target.bg_icon4 = null;
    target.et_percent = null;
    target.et_text = null;
    target.tv_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Each listener's anonymous class holds the activity as target, so detaching it stops the view
    // from keeping the activity reachable.
    imageIconView.setOnClickListener(null);
    imageIconView = null;
    imageIcon3View.setOnClickListener(null);
    imageIcon3View = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivIcon3View.setOnClickListener(null);
    ivIcon3View = null;
    bgIconView.setOnClickListener(null);
    bgIconView = null;
    bgIcon3View.setOnClickListener(null);
    bgIcon3View = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
