/*
 * Binds a MyAuditMessageActivity to its views. The constructor fills eleven fields from the given
 * root: four RecyclerViews, two TextViews and five EditTexts. Clicks on Return, tv_psd and tv_con
 * all go to the activity's single onClick method, which has to tell them apart by view id. Each
 * required lookup throws if the id is absent or the view has the wrong type. unbind() may run only
 * once; it nulls every field and removes the three listeners.
 */
package com.garrotix.app.audit.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyAuditMessageActivity_ViewBinding implements Unbinder {
  private MyAuditMessageActivity target;

  /**
   * The three click targets are held as plain Views only so unbind() can clear their listeners;
   * tv_psd and tv_con have no typed field on the activity.
   */
  private View viewReturn;

  private View viewTvPsd;

  private View viewTvCon;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs.
   */
  public MyAuditMessageActivity_ViewBinding(MyAuditMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAuditMessageActivity_ViewBinding(final MyAuditMessageActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rv_list2'", RecyclerView.class);
    target.rv_list3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rv_list3'", RecyclerView.class);
    target.rv_list4 = Utils.findRequiredViewAsType(source, R.id.rv_list4, "field 'rv_list4'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.et_size = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'et_size'", EditText.class);
    target.et_size2 = Utils.findRequiredViewAsType(source, R.id.et_size2, "field 'et_size2'", EditText.class);
    // The same local view is reused for each click target, so it is saved to its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psd, "method 'onClick'");
    viewTvPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_con, "method 'onClick'");
    viewTvCon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAuditMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind() hits the exception above.
    this.target = null;

    target.rv_list = null;
    target.rv_list2 = null;
    target.rv_list3 = null;
    target.rv_list4 = null;
    target.tv_name = null;
    target.tv_number = null;
    target.et_person_name = null;
    target.et_number = null;
    target.et_url = null;
    target.et_size = null;
    target.et_size2 = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewTvPsd.setOnClickListener(null);
    viewTvPsd = null;
    viewTvCon.setOnClickListener(null);
    viewTvCon = null;
  }
}
