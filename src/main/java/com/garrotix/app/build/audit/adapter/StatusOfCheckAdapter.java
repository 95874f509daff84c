/*
 * Shows per-model volume figures as RecyclerView rows: model, estimated volume, used volume and
 * price. onCreateViewHolder inflates the row layout into a MyHolder bound by ButterKnife.
 * BindViewHolder formats one entry into its four labels and adds no click handling.
 */
package com.garrotix.app.build.audit.adapter;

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
import com.garrotix.app.build.audit.bean.StatusOfCheckAdapterInfo;

public class StatusOfCheckAdapter extends BaseRecyclerViewAdapter<StatusOfCheckAdapterInfo, StatusOfCheckAdapter.MyHolder> {

    public StatusOfCheckAdapter(Context context) {
        super(context);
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
        // Parsing to float before concatenation changes the shown text: a stored "12" becomes
        // 12.0, giving 预估方量：12.0 立方. A non-numeric string throws NumberFormatException and a null
        // throws NullPointerException, so both amount strings must be numeric.
        float amount = Float.parseFloat(statusOfCheckAdapterInfo.getAmount());
        holder.tv_amount.setText("预估方量：" + amount + " 立方");
        float complete_amount = Float.parseFloat(statusOfCheckAdapterInfo.getComplete_amount());
        holder.tv_complete_amount.setText("使用方量：" + complete_amount + " 立方");
        // An empty or null price shows "--" instead; otherwise the price string is shown
        // unchanged, with no unit appended.
        if (StringUtils.isEmpty(statusOfCheckAdapterInfo.getPrice())) {
            holder.tv_price.setText("--");
        } else {
            holder.tv_price.setText(statusOfCheckAdapterInfo.getPrice() );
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
