/*
 * Connects the reception-confirmation screen's views to its activity. The constructor fills the
 * activity's text, input, list, layout and plain View fields by id. It then sets debounced click
 * listeners on seven views, five of which are also stored as typed fields, all calling the
 * activity's one onClick. unbind clears every field and listener and may run only once.
 */
package com.garrotix.app.supply.me.activity.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ConfirmationOfReceptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private ConfirmationOfReceptionActivity target;

  /**
   * One field per click source. unbind needs them to detach listeners, including from views the
   * activity does not store itself, such as the back view and ll_site.
   */
  private View view7f0a00c2;

  private View view7f0a00bd;

  private View view7f0a00c3;

  private View view7f0a017f;

  private View view7f0a00d4;

  private View view7f0a016a;

  private View view7f0a00d6;

  public ConfirmationOfReceptionActivity_ViewBinding(ConfirmationOfReceptionActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationOfReceptionActivity_ViewBinding(final ConfirmationOfReceptionActivity target, View source) {
    // Lookups run in order, and the first missing or mistyped view throws, leaving the later
    // fields unset.
    this.target = target;

    View view;
    // These lookups only store views and set no listeners, so unbind just nulls them.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
    target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
    target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
    target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.tv_actually_amount = Utils.findRequiredViewAsType(source, R.id.tv_actually_amount, "field 'tv_actually_amount'", TextView.class);
    // The EditText and the RecyclerView are stored as their own types; their content is not
    // touched here.
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The ll_ containers must be LinearLayouts and rl_editText a RelativeLayout; switching the
    // layout to another container type makes these lookups throw.
    target.ll_reject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'll_reject'", LinearLayout.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
    target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    target.tv_feedback_party = Utils.findRequiredViewAsType(source, R.id.tv_feedback_party, "field 'tv_feedback_party'", TextView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    target.tv_feedback_time = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tv_feedback_time'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
    target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.rl_editText = Utils.findRequiredViewAsType(source, R.id.rl_editText, "field 'rl_editText'", RelativeLayout.class);
    // view4 to view7 are kept as plain View, so no type check or cast is made for them.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    // The back view only forwards clicks; it is held in view7f0a00c2, not on the activity.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ima_icon is found once for both roles: cast to ImageView for the field, and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_site is only a click target; the activity has no matching field.
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ce_ion and tv_submit follow the same pattern: stored as TextView and forwarded to
    // onClick, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_ce_ion, "field 'tv_ce_ion' and method 'onClick'");
    target.tv_ce_ion = Utils.castView(view, R.id.tv_ce_ion, "field 'tv_ce_ion'", TextView.class);
    view7f0a017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A RadioButton toggles its checked state before its click listener runs, so onClick already
    // sees the new state of rb and rb_1.
    view = Utils.findRequiredView(source, R.id.rb, "field 'rb' and method 'onClick'");
    target.rb = Utils.castView(view, R.id.rb, "field 'rb'", RadioButton.class);
    view7f0a016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb_1 gets its own listener, but both radio buttons reach the same onClick.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationOfReceptionActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every stored view, including the five click views that are also fields, so the
    // activity holds no views after unbind.
    target.ima_icon = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_way = null;
    target.tv_create_time = null;
    target.tv_site = null;
    target.tv_start_time = null;
    target.tv_order_time = null;
    target.tv_rates = null;
    target.tv_with_rates = null;
    target.tv_aging = null;
    target.tv_with_aging = null;
    target.tv_compe = null;
    target.tv_compensate = null;
    target.tv_comp = null;
    target.tv_explain = null;
    target.tv_quit = null;
    target.tv_actually_amount = null;
    target.tv_ce_ion = null;
    target.tv_submit = null;
    target.edit_text = null;
    target.rv_list = null;
    target.ll_reject = null;
    target.ll_fourth = null;
    target.ll_compensate = null;
    target.ll_comp = null;
    target.ll_feedback = null;
    target.tv_feedback_party = null;
    target.tv_feedback = null;
    target.tv_feedback_time = null;
    target.tv_special = null;
    target.ll_with_rates = null;
    target.ll_with_aging = null;
    target.ll_explain = null;
    target.rl_editText = null;
    target.rb = null;
    target.rb_1 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;

    // Detaching each listener drops its reference to the activity, and then the view reference
    // itself is cleared.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a017f.setOnClickListener(null);
    view7f0a017f = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
