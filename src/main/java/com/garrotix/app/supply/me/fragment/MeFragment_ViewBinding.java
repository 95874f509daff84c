/*
 * Connects MeFragment to its layout. It finds each bound view by id, assigns it to the fragment's
 * field, and gives the eight menu rows a click listener that forwards to the fragment's onClick.
 * The rows are also kept in this class's own fields, because ll_site, ll_epc, ll_nra, ll_message
 * and ll_set have no field on the fragment, yet their listeners must be removed in unbind. unbind
 * may run only once: it nulls the fragment's fields and detaches every listener.
 */
package com.garrotix.app.supply.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MeFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null target means the bindings are already cleared.
     */
    private MeFragment target;

    /**
     * Each of these holds a clickable row only so that unbind can detach its listener.
     */
    private View llMeView;
    private View llPptView;
    private View llMoneyView;
    private View llSiteView;
    private View llEpcView;
    private View llNraView;
    private View llMessageView;
    private View llSetView;

    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the requested class. A layout that drops one of these ids therefore fails when binding,
        // not later.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
        target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        // One local variable is reused for each clickable row. Each row is found, cast to the
        // fragment's field type where the fragment has such a field, stored for unbind, and given
        // a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_me, "field 'll_me' and method 'onClick'");
        target.ll_me = Utils.castView(view, R.id.ll_me, "field 'll_me'", LinearLayout.class);
        llMeView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // view, view3 and view2 get a fragment field but no listener.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.ll_ppt, "field 'll_ppt' and method 'onClick'");
        target.ll_ppt = Utils.castView(view, R.id.ll_ppt, "field 'll_ppt'", LinearLayout.class);
        llPptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        view = Utils.findRequiredView(source, R.id.ll_money, "field 'll_money' and method 'onClick'");
        target.ll_money = Utils.castView(view, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        // From here on the rows are only found and given listeners. The fragment has no field for
        // them, so the matching field in this class is their only stored reference.
        view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
        llSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_epc, "method 'onClick'");
        llEpcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nra, "method 'onClick'");
        llNraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        llMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
        llSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind throws instead of acting on a target that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it holds no view references after unbind.
        target.tv_title = null;
        target.tv_phone = null;
        target.tv_site = null;
        target.rl_size = null;
        target.tv_size = null;
        target.ll_me = null;
        target.view = null;
        target.ll_ppt = null;
        target.view3 = null;
        target.ll_money = null;
        target.view2 = null;

        // Detaching each listener breaks the link from the views back to the fragment. This
        // depends on the constructor having set all eight row fields.
        llMeView.setOnClickListener(null);
        llMeView = null;
        llPptView.setOnClickListener(null);
        llPptView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llSiteView.setOnClickListener(null);
        llSiteView = null;
        llEpcView.setOnClickListener(null);
        llEpcView = null;
        llNraView.setOnClickListener(null);
        llNraView = null;
        llMessageView.setOnClickListener(null);
        llMessageView = null;
        llSetView.setOnClickListener(null);
        llSetView = null;
    }
}
