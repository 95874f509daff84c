/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, casts it
 * into the matching fragment field and routes clicks on five views to HomeFragment.onClick through
 * debouncing listeners. It keeps its own references to those clickable views so that unbind can
 * detach the listeners after nulling the fragment fields. A second unbind call fails fast.
 */
package com.garrotix.app.supply.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * These are held only for unbind; rlNewsView is the sole reference to the rl_news view because
   * the fragment has no field for it.
   */
  private View imaIconView;
  private View tvPerfectView;
  private View tvMoreView;
  private View llNewsView;
  private View rlNewsView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // A required lookup throws if the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    imaIconView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // This keeps a quick double tap from opening two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'tv_perfect' and method 'onClick'");
    target.tv_perfect = Utils.castView(view, R.id.tv_perfect, "field 'tv_perfect'", TextView.class);
    tvPerfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_items = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tv_items'", TextView.class);
    target.tv_need = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
    target.tv_train = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tv_train'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_set_text = Utils.findRequiredViewAsType(source, R.id.tv_set_text, "field 'tv_set_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'll_news' and method 'onClick'");
    target.ll_news = Utils.castView(view, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only; the fragment tells it apart from ll_news by view id.
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onClick'");
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against unbinding twice, which would otherwise reach the listener removals below on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_size = null;
    target.tv_text = null;
    target.ll_image = null;
    target.ima_icon = null;
    target.tv_perfect = null;
    target.tv_more = null;
    target.tv_name = null;
    target.tv_items = null;
    target.tv_need = null;
    target.tv_train = null;
    target.tv_number = null;
    target.tv_set_text = null;
    target.ll_news = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment through its onClick.
    imaIconView.setOnClickListener(null);
    imaIconView = null;
    tvPerfectView.setOnClickListener(null);
    tvPerfectView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
  }
}
