/*
 * Links Shortlist2Activity's text fields, row layouts and divider views to the views in its
 * window. Taps on ll_offer, Return and ll_site all go to the same onClick, which receives the
 * tapped view to tell them apart. ll_offer is both a field and a tap target, while Return and
 * ll_site are tap targets only. unbind sets each bound field back to null, removes the three
 * listeners, and throws on a second call.
 */
package com.garrotix.app.trackaudit.second.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Shortlist2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a repeated unbind is detected.
   */
  private Shortlist2Activity target;

  /**
   * The three tap targets are kept only so unbind can remove their listeners.
   */
  private View llOfferClickView;
  private View returnClickView;
  private View llSiteClickView;

  public Shortlist2Activity_ViewBinding(Shortlist2Activity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Shortlist2Activity_ViewBinding(final Shortlist2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change that breaks a field fails as soon as the
    // screen binds.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);

    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // view, view2 and view3 are bound as plain View, so any view type with these ids fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);

    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");

    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");

    // These detail fields are set only here; the activity reads them after binding.
    target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
    target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);

    // Found once and used two ways: castView checks that it is a LinearLayout for the field, and
    // the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_offer, "field 'll_offer' and method 'onClick'");
    target.ll_offer = Utils.castView(view, R.id.ll_offer, "field 'll_offer'", LinearLayout.class);
    llOfferClickView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // one burst of taps reaches onClick once.
    llOfferClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    // The way, rate, aging and explanation rows are all required; a layout without any one of them
    // fails here.
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
    target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
    target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);


    // The compensation rows and texts follow the same rule: a missing or wrongly typed view
    // throws.
    target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
    target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
    target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    // view4 to view7 are plain View lookups, like the earlier dividers.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");

    // Return has no field; only its view is held, so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnClickView = view;
    returnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_site is a tap target only and shares onClick with the other two views.
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    llSiteClickView = view;
    llSiteClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Shortlist2Activity target = this.target;
    // A second call finds target null and throws, so unbind can succeed only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the check above stops a repeated unbind.
    this.target = null;

    // From here on each bound field is null; activity code that uses one after unbind throws
    // NullPointerException.
    target.tv_title = null;
    target.tv_subject_name = null;
    target.tv_name1 = null;
    target.ll_name = null;
    target.view = null;
    target.tv_model = null;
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
    target.ll_offer = null;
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

    // Removing the three listeners ends the views' references to the activity held by the
    // anonymous classes.
    llOfferClickView.setOnClickListener(null);
    llOfferClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    llSiteClickView.setOnClickListener(null);
    llSiteClickView = null;
  }
}
