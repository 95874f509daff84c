/*
 * Binds a CheckPendingAdapter.MyHolder to its row view. The constructor looks up nine TextViews
 * and the nested RecyclerView rv_list by id and stores them in the holder, and unbind sets all ten
 * back to null. Each lookup is required and typed, so a missing id or a view of the wrong class
 * throws during construction, before BindViewHolder ever reaches that field.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class CheckPendingAdapter$MyHolder_ViewBinding implements Unbinder {
    private CheckPendingAdapter.MyHolder target;

    public CheckPendingAdapter$MyHolder_ViewBinding(CheckPendingAdapter.MyHolder target, View source) {
        this.target = target;

        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
        target.tv_is_beng = Utils.findRequiredViewAsType(source, R.id.tv_is_beng, "field 'tv_is_beng'", TextView.class);
        // rv_list must be a RecyclerView or a subclass of it. CheckPendingAdapter later gives it a
        // layout manager and a CheckListAdapter.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_guide_price = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tv_guide_price'", TextView.class);
        target.tv_is_rise = Utils.findRequiredViewAsType(source, R.id.tv_is_rise, "field 'tv_is_rise'", TextView.class);
        target.tv_alter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tv_alter'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckPendingAdapter.MyHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_position = null;
        target.tv_model = null;
        target.tv_complete_amount = null;
        target.tv_is_beng = null;
        target.rv_list = null;
        target.tv_guide_price = null;
        target.tv_is_rise = null;
        target.tv_alter = null;
        target.tv_price = null;
        target.tv_money = null;
    }
}
