/*
 * Looks up the views of a ToQuoteActivity layout by resource id, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's single onClick method. The
 * constructor does all lookups and listener wiring at once, and unbind later undoes both. The
 * target field links the two: it is set by the constructor and cleared by unbind, so the
 * constructor must run first and unbind may run only once.
 */
package com.garrotix.app.trackaudit.second.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToQuoteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind treats a null here as proof that the bindings were already cleared
   * and throws.
   */
  private ToQuoteActivity target;

  /**
   * The three click targets are kept here, apart from the activity's fields, only so unbind can
   * detach their listeners later.
   */
  private View returnView;

  private View llSiteView;

  private View llOfferView;

  /**
   * Searches the whole window from its decor view, so it must run after the activity's content
   * view is set. Otherwise the required lookups below find nothing and fail.
   */
  public ToQuoteActivity_ViewBinding(ToQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source. The quoted description names the
   * missing field or method in that error, and the AsType variants also fail when the found view
   * is not of the given class.
   */
  public ToQuoteActivity_ViewBinding(final ToQuoteActivity target, View source) {
    this.target = target;

    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // view through view7 are stored as plain View with no cast, so any widget type with that id is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
    target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_quote_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_quote_time_limit, "field 'tv_quote_time_limit'", TextView.class);
    target.tv_subtrancion_time = Utils.findRequiredViewAsType(source, R.id.tv_subtrancion_time, "field 'tv_subtrancion_time'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
    target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
    target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
    target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
    target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    // One local is reused for all three click targets, and each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    // The debouncing listener drops clicks that arrive before clicks are re-enabled on the main
    // thread, so a fast double tap calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The Return, ll_site and ll_offer views all call the same onClick, so the activity must
        // tell them apart by clickedView's id.
        target.onClick(clickedView);
      }
    });
    // Lookups and wiring run in source order, so a missing ll_site id throws after Return's
    // listener is already attached.
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    llSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offer, "method 'onClick'");
    llOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local and then nulled before any other work, so a second unbind
    // hits the null check and throws instead of clearing twice.
    ToQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so it no longer
    // holds the view tree after unbind. Reading any of these fields afterwards yields null.
    target.tv_subject_name = null;
    target.tv_name1 = null;
    target.ll_name = null;
    target.view = null;
    target.tv_name2 = null;
    target.ll_name2 = null;
    target.view2 = null;
    target.tv_name3 = null;
    target.ll_name3 = null;
    target.view3 = null;
    target.tv_expect_total = null;
    target.tv_developer = null;
    target.tv_subject_address = null;
    target.tv_subject_type = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_quote_time_limit = null;
    target.tv_subtrancion_time = null;
    target.tv_model = null;
    target.rv = null;
    target.ll_project = null;
    target.tv_way = null;
    target.ll_with_aging = null;
    target.tv_with_rates = null;
    target.tv_with_aging = null;
    target.ll_explain = null;
    target.tv_explain = null;
    target.ll_with_rates = null;
    target.tv_rates = null;
    target.tv_aging = null;
    target.ll_compensate = null;
    target.tv_compe = null;
    target.tv_compensate = null;
    target.ll_comp = null;
    target.tv_quit = null;
    target.tv_comp = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;

    // Each anonymous listener holds the activity through target, so it is removed from its view
    // before the stored reference is dropped. This breaks the path from the views back to the
    // activity.
    returnView.setOnClickListener(null);
    returnView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
    llOfferView.setOnClickListener(null);
    llOfferView = null;
  }
}
