/*
 * Looks up QuoteInformationActivity's quote list and reject text view inside a source view and
 * assigns them to the activity's fields. It also routes debounced clicks on the Return view to the
 * activity's onClick. unbind nulls those fields and detaches the listener, and it may run only
 * once per binding.
 */
package com.garrotix.app.audit.second.activity.demand;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class QuoteInformationActivity_ViewBinding implements Unbinder {
  private QuoteInformationActivity target;

  private View view2131230767;

  @UiThread
  public QuoteInformationActivity_ViewBinding(QuoteInformationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteInformationActivity_ViewBinding(final QuoteInformationActivity target, View source) {
    this.target = target;

    View view;
    target.rv_quote = Utils.findRequiredViewAsType(source, R.id.rv_quote, "field 'rv_quote'", RecyclerView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    // The Return view is kept so that unbind can clear its listener without going through the
    // activity.
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteInformationActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_quote = null;
    target.tv_reject = null;

    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
