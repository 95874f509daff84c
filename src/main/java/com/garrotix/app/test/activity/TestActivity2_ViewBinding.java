/*
 * ButterKnife binding that routes clicks on bt_test to TestActivity2.test and removes that
 * listener on unbind.
 */
package com.garrotix.app.test.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class TestActivity2_ViewBinding implements Unbinder {
  private TestActivity2 target;

  private View btTestView;

  public TestActivity2_ViewBinding(TestActivity2 target) {
    // The one-argument form searches the activity's whole window decor view for the button.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity2_ViewBinding(final TestActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_test, "method 'test'");
    btTestView = view;
    // The debouncing listener ignores further clicks until the main thread has finished the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the reference that the anonymous class holds to the activity.
    btTestView.setOnClickListener(null);
    btTestView = null;
  }
}
