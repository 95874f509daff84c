/*
 * Connects DesignQualificationActivity to its layout: it looks up xrv and tv_hint by id and routes
 * clicks on Return and tv_add to the activity's onClick. unbind later undoes all of it.
 */
package com.garrotix.app.trackaudit.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class DesignQualificationActivity_ViewBinding implements Unbinder {
  private DesignQualificationActivity target;

  private View view7f08002f;

  private View view7f08032c;

  public DesignQualificationActivity_ViewBinding(DesignQualificationActivity target) {
    // Uses the activity's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  public DesignQualificationActivity_ViewBinding(final DesignQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f08032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DesignQualificationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f08032c.setOnClickListener(null);
    view7f08032c = null;
  }
}
