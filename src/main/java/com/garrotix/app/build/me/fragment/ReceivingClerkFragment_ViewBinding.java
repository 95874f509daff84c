/*
 * Binds the fragment's views by id and sends clicks on ll_add to the fragment's onClick; unbind
 * clears those fields and the listener again.
 */
package com.garrotix.app.build.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class ReceivingClerkFragment_ViewBinding implements Unbinder {
  private ReceivingClerkFragment target;

  private View llAddView;



  public ReceivingClerkFragment_ViewBinding(final ReceivingClerkFragment target, View source)
{ this.target = target;
    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv,
            "field 'xrv'",
            XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint,
            "field 'tv_hint'",
            TextView.class);
    // ll_add is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_add,
            "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add,
            "field 'll_add'",
            LinearLayout.class);
    // Kept so unbind can detach the listener after the fragment's field is cleared.
    llAddView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });


  }

  @Override
  public void unbind() {
    ReceivingClerkFragment _target = target;
    // A second unbind throws, because target was set to null by the first.
    if (null == _target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    _target.xrv = null;
    _target.tv_hint = null;
    _target.ll_add = null;


    llAddView.setOnClickListener(null);
    llAddView = null;

  }
}
