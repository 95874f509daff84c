/*
 * Shows per-model volume rows: each StatusOfCheckAdapterInfo in the inherited list yields a model
 * name, an estimated and a used volume in cubic metres, and a price or a placeholder. Rows use
 * ButterKnife-bound MyHolder views and have no click handling.
 */
package com.garrotix.app.other.audit.adapter;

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
import com.garrotix.app.other.audit.bean.StatusOfCheckAdapterInfo;

public class StatusOfCheckAdapter extends BaseRecyclerViewAdapter<StatusOfCheckAdapterInfo, StatusOfCheckAdapter.MyHolder> {


    public StatusOfCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = inflater.inflate(R.layout.status_ofcheck_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        StatusOfCheckAdapterInfo item = list.get(position);
        holder.tv_model.setText(item.getModel());
        // The amount text goes through Float.parseFloat, so a null string throws
        // NullPointerException and non-numeric text throws NumberFormatException. Valid text is
        // re-rendered as a float, so 12 becomes 12.0; the used amount below follows the same
        // rules.
        float amount = Float.parseFloat(item.getAmount());
        holder.tv_amount.setText("预估方量：" + amount + " 立方");
        float complete_amount = Float.parseFloat(item.getComplete_amount());
        holder.tv_complete_amount.setText("使用方量：" + complete_amount + " 立方");

        // A null or empty price shows two dashes. Any other text, including whitespace only, is
        // shown unchanged.
        if(StringUtils.isEmpty(item.getPrice())){
            holder.tv_price.setText("--");
        }else{
            holder.tv_price.setText(item.getPrice());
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
