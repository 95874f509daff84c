/*
 * Shows per-model usage in a RecyclerView, one row per item from status_ofcheck_adapter.
 * BindViewHolder parses the estimated and completed amounts from strings into floats before
 * labelling them in 立方, and it shows the price string as is or -- when it is empty. No click
 * handling is attached.
 */
package com.garrotix.app.finance.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.audit.bean.StatusOfCheckAdapterInfo;

public class StatusOfCheckAdapter extends BaseRecyclerViewAdapter<StatusOfCheckAdapterInfo, StatusOfCheckAdapter.MyHolder> {

    public StatusOfCheckAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.status_ofcheck_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        StatusOfCheckAdapterInfo statusOfCheckAdapterInfo = list.get(position);


        holder.tv_model.setText(statusOfCheckAdapterInfo.getModel());
        // Float.parseFloat turns the string into a float, and concatenation prints it back, so an
        // amount of "12" shows as 预估方量：12.0 立方. A non-numeric string throws NumberFormatException
        // and a null one throws NullPointerException, which ends the bind early.
        float amount = Float.parseFloat(statusOfCheckAdapterInfo.getAmount());
        holder.tv_amount.setText("预估方量：" + amount + " 立方");
        // complete_amount follows the same parse-and-print path, so "3.5" shows as 使用方量：3.5 立方,
        // and the same exceptions apply to bad input.
        float complete_amount = Float.parseFloat(statusOfCheckAdapterInfo.getComplete_amount());
        holder.tv_complete_amount.setText("使用方量：" + complete_amount + " 立方");
        // StringUtils.isEmpty counts both null and a zero-length price as empty and shows --
        // instead. Any other price string is shown unchanged, with no parsing or unit.
        if (StringUtils.isEmpty(statusOfCheckAdapterInfo.getPrice())) {
            holder.tv_price.setText("--");
        } else {
            holder.tv_price.setText(statusOfCheckAdapterInfo.getPrice());
        }


    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_complete_amount)
        TextView tv_complete_amount;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
