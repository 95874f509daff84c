/*
 * Shows one order line per row: the model (with an "added" marker when is_supply is 2), completed
 * and expected volumes in cubic metres, the names of its order attributes joined by commas, and
 * whether it is pumped. All text comes from OrderAttrAdapterInfo during BindViewHolder, and the
 * adapter registers no click listeners.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.OrderAttrAdapterInfo;

public class OrderAttrAdapter extends BaseRecyclerViewAdapter<OrderAttrAdapterInfo, OrderAttrAdapter.MyHolder> {

    public OrderAttrAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.order_attr_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        OrderAttrAdapterInfo info = list.get(position);
        int is_supply = info.getIs_supply();
        // is_supply 0 and 1 both show the bare model, and 2 appends the added marker, so model C30
        // becomes C30(新增). Any other value sets no text.
        switch (is_supply) {
            case 0:
                holder.tv_model.setText(info.getModel());
                break;
            case 1:
                holder.tv_model.setText(info.getModel());
                break;
            case 2:
                holder.tv_model.setText(info.getModel() + "(新增)");
                break;
        }
        //已完成方量
        float complete_amount = Float.parseFloat(info.getComplete_amount());
        // getComplete_amount must hold a numeric string, or Float.parseFloat throws
        // NumberFormatException. A value like "12.50" is shown as 12.5, because the float is
        // printed without trailing zeros.
        holder.tv_complete_amount.setText("已完成方量：" + complete_amount + " 立方");

        //预计方量
        float amount = Float.parseFloat(info.getAmount());
        // The expected amount is parsed the same way, so "8" is shown as 8.0.
        holder.tv_accomplish.setText("预计方量：" + amount + " 立方");
        //其它
        if (ListUtil.isEmpty(info.getOrder_attr())) {
            // With no attributes, is_supply 0 or 1 shows none while 2 shows dashes.
            switch (is_supply) {
                case 0:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 1:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：---");
                    break;
            }
        } else {
            //有其它数据
            String orderAttr = "";
            // Joins attribute names with commas and no trailing comma, so names A, B and C give
            // A,B,C.
            for (int i = 0; i < info.getOrder_attr().size(); i++) {
                String attrName = info.getOrder_attr().get(i).getAttr_name();
                orderAttr += attrName;
                if (i < info.getOrder_attr().size() - 1) {
                    orderAttr += ",";
                }
            }
            holder.tv_aff.setText("其它：" + orderAttr);
        }
        int is_beng = info.getIs_beng();
        // is_beng 1 means pumped and 2 means not pumped. Other values leave tv_type unchanged.
        switch (is_beng) {
            case 1:
                holder.tv_type.setText("泵送：是");
                break;
            case 2:
                holder.tv_type.setText("泵送：否");
                break;
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_complete_amount)
        TextView tv_complete_amount;
        @BindView(R.id.tv_accomplish)
        TextView tv_accomplish;
        @BindView(R.id.tv_aff)
        TextView tv_aff;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
