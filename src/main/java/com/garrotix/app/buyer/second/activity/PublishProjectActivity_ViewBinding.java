/*
 * Binds the views of the project publishing screen's layout to fields of PublishProjectActivity
 * and sends clicks on twenty-two of those views to the activity's single onClick method. The
 * constructor looks up each id under a root view, checks its type and stores it in an activity
 * field. For each clickable id it also attaches a debouncing listener and keeps its own reference
 * to that view. unbind reverses this work by clearing every activity field and detaching every
 * listener. Construction must happen after the layout is inflated, and unbind may run only once
 * per instance.
 */
package com.garrotix.app.buyer.second.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

/**
 * Implements Unbinder so the owner can hold this single object and release all the bindings with
 * one call.
 */
public class PublishProjectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it once and unbind sets it to
   * null; unbind then treats null as its sign that the bindings are already cleared.
   */
  private PublishProjectActivity target;

  /**
   * Each private View field below holds a clickable view only so that unbind can remove its
   * listener. For ids such as Return or tv_submit the activity has no field, so this is the only
   * reference the binding keeps.
   */
  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View rb4View;

  private View rb5View;

  private View ivImgView;

  private View ivImg2View;

  private View tvAddView;

  private View ivImg3View;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvTimeView;

  private View returnView;

  private View llAssignView;

  private View llSupervisorView;

  private View llDocumentView;

  private View tvSubmitView;

  private View llDesigningView;

  private View llAuditView;

  private View llTrackAuditView;

  private View llFinanceView;

  private View icSysView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view. Otherwise the required lookups below throw an exception that names the missing
   * field.
   */
  public PublishProjectActivity_ViewBinding(PublishProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids below. Every lookup is required, so a missing
   * id, or a view of a different type, throws at that point. Fields assigned before that point
   * stay set, so the activity is left partly bound.
   */
  public PublishProjectActivity_ViewBinding(final PublishProjectActivity target, View source) {
    this.target = target;

    // Plain fields use findRequiredViewAsType, which does the lookup and the type check in one
    // call. The quoted description is used only in the error message when the id is missing or has
    // the wrong class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_designing = Utils.findRequiredViewAsType(source, R.id.tv_designing, "field 'tv_designing'", TextView.class);
    target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    target.tv_track_audit = Utils.findRequiredViewAsType(source, R.id.tv_track_audit, "field 'tv_track_audit'", TextView.class);
    target.tv_finance = Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'tv_finance'", TextView.class);
    target.et_name3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'et_name3'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    // Holder reused for views that need both a field and a listener. The untyped lookup comes
    // first so that the same View object can be cast for the field, saved for unbind and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    // castView checks the found view against ImageView, so the rb_ ids are bound as images. A
    // layout that declares one of them as a different widget type fails here.
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", ImageView.class);
    rb1View = view;
    // Every listener passes the clicked view to the same target.onClick, which has to tell the
    // sources apart by id. The debouncing base class drops a further click that arrives before its
    // re-enable step has run on the main thread. A fast double tap on, for example, tv_submit
    // therefore normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter captured by the anonymous listener. Each
        // attached listener keeps the activity reachable from its view until unbind detaches it.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", ImageView.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb_3' and method 'onClick'");
    target.rb_3 = Utils.castView(view, R.id.rb_3, "field 'rb_3'", ImageView.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'rb_4' and method 'onClick'");
    target.rb_4 = Utils.castView(view, R.id.rb_4, "field 'rb_4'", ImageView.class);
    rb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb_5' and method 'onClick'");
    target.rb_5 = Utils.castView(view, R.id.rb_5, "field 'rb_5'", ImageView.class);
    rb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The order of lookups does not change the result. It only decides which missing id is
    // reported first, because the first failed lookup stops the constructor.
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_money, ll_explain, ll_site and ll_fcfre are bound as LinearLayout fields without
    // listeners. In contrast, ll_assign and the other ll_ ids further down get listeners but no
    // fields.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.edit_time = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'edit_time'", EditText.class);
    target.et_text2 = Utils.findRequiredViewAsType(source, R.id.et_text2, "field 'et_text2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'iv_img2' and method 'onClick'");
    target.iv_img2 = Utils.castView(view, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.et_text3 = Utils.findRequiredViewAsType(source, R.id.et_text3, "field 'et_text3'", EditText.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
    target.ll_site = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'll_site'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'iv_img3' and method 'onClick'");
    target.iv_img3 = Utils.castView(view, R.id.iv_img3, "field 'iv_img3'", ImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_fcfre = Utils.findRequiredViewAsType(source, R.id.ll_fcfre, "field 'll_fcfre'", LinearLayout.class);
    target.et_text4 = Utils.findRequiredViewAsType(source, R.id.et_text4, "field 'et_text4'", EditText.class);
    target.et_text5 = Utils.findRequiredViewAsType(source, R.id.et_text5, "field 'et_text5'", EditText.class);
    target.et_text6 = Utils.findRequiredViewAsType(source, R.id.et_text6, "field 'et_text6'", EditText.class);
    target.et_text7 = Utils.findRequiredViewAsType(source, R.id.et_text7, "field 'et_text7'", EditText.class);
    target.et_explain2 = Utils.findRequiredViewAsType(source, R.id.et_explain2, "field 'et_explain2'", EditText.class);
    target.et_Invitation_code = Utils.findRequiredViewAsType(source, R.id.et_Invitation_code, "field 'et_Invitation_code'", EditText.class);
    // Seven RecyclerViews are bound here: rv, rv2, rv_model and rv_check through rv_check4. This
    // class sets no adapter or layout manager on them, so the activity has to attach those itself.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv_model = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rv_model'", RecyclerView.class);
    target.rv_check = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rv_check'", RecyclerView.class);
    target.rv_check2 = Utils.findRequiredViewAsType(source, R.id.rv_check2, "field 'rv_check2'", RecyclerView.class);
    target.rv_check3 = Utils.findRequiredViewAsType(source, R.id.rv_check3, "field 'rv_check3'", RecyclerView.class);
    target.rv_check4 = Utils.findRequiredViewAsType(source, R.id.rv_check4, "field 'rv_check4'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // From here to the end of the constructor, ids are bound for clicks only. No activity field
    // receives them, and each description string mentions only the method.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assign, "method 'onClick'");
    llAssignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supervisor, "method 'onClick'");
    llSupervisorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_document, "method 'onClick'");
    llDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_designing, "method 'onClick'");
    llDesigningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit, "method 'onClick'");
    llAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_track_audit, "method 'onClick'");
    llTrackAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finance, "method 'onClick'");
    llFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_sys, "method 'onClick'");
    icSysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException instead of doing nothing, because the first call
   * already cleared target.
   */
  @Override
  public void unbind() {
    // Copies target to a local variable so the instance field can be cleared at once while the
    // resets below can still reach the activity.
    PublishProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this point the binding counts as unbound, which makes any repeated call fail at the
    // check above.
    this.target = null;

    // Setting the activity fields to null releases its references to the bound views. After this,
    // any code in the activity that reads these fields sees null.
    target.tv_name = null;
    target.tv_name2 = null;
    target.tv_designing = null;
    target.tv_audit = null;
    target.tv_track_audit = null;
    target.tv_finance = null;
    target.et_name3 = null;
    target.et_number = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.rb_4 = null;
    target.rb_5 = null;
    target.et_site = null;
    target.iv_img = null;
    target.ll_money = null;
    target.edit_time = null;
    target.et_text2 = null;
    target.iv_img2 = null;
    target.ll_explain = null;
    target.et_text3 = null;
    target.et_explain = null;
    target.ll_site = null;
    target.tv_add = null;
    target.iv_img3 = null;
    target.ll_fcfre = null;
    target.et_text4 = null;
    target.et_text5 = null;
    target.et_text6 = null;
    target.et_text7 = null;
    target.et_explain2 = null;
    target.et_Invitation_code = null;
    target.rv = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_time = null;
    target.rv2 = null;
    target.rv_model = null;
    target.rv_check = null;
    target.rv_check2 = null;
    target.rv_check3 = null;
    target.rv_check4 = null;
    target.scrollView = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. Each of the 22 saved view references is then dropped as well.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llAssignView.setOnClickListener(null);
    llAssignView = null;
    llSupervisorView.setOnClickListener(null);
    llSupervisorView = null;
    llDocumentView.setOnClickListener(null);
    llDocumentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llDesigningView.setOnClickListener(null);
    llDesigningView = null;
    llAuditView.setOnClickListener(null);
    llAuditView = null;
    llTrackAuditView.setOnClickListener(null);
    llTrackAuditView = null;
    llFinanceView.setOnClickListener(null);
    llFinanceView = null;
    icSysView.setOnClickListener(null);
    icSysView = null;
  }
}
