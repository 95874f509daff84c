/*
 * Renders one row per order attribute entry in a recycler list. onCreateViewHolder inflates the
 * row layout, and MyHolder binds its five text views through ButterKnife. BindViewHolder then
 * fills them from the list entry at that position. The supply flag decides whether the model gets
 * a "(新增)" suffix and how an empty extras list is shown. The pump flag picks the yes or no text.
 * Both amount strings are parsed as floats, so they must hold numbers.
 */
package com.garrotix.app.finance.demand.adapter;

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
import com.garrotix.app.finance.demand.bean.OrderAttrAdapterInfo;

public class OrderAttrAdapter extends BaseRecyclerViewAdapter<OrderAttrAdapterInfo, OrderAttrAdapter.MyHolder> {

    public OrderAttrAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderAttrAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.order_attr_adapter, parent, false);
        return new OrderAttrAdapter.MyHolder(v);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        OrderAttrAdapterInfo info = list.get(position);
        int is_supply = info.getIs_supply();
        // Supply values 0 and 1 show the model as is and 2 appends the new marker. Any other value
        // sets no model text at all.
        switch (is_supply) {
            case 0:
            case 1:
                holder.tv_model.setText(info.getModel());
                break;
            case 2://新增
                holder.tv_model.setText(info.getModel() + "(新增)");
                break;
        }

        // Float.parseFloat throws on null or non-numeric text. The parsed value is printed back as
        // a float, so an amount of "12" is shown as "12.0 立方".
        float complete_amount = Float.parseFloat(info.getComplete_amount());
        holder.tv_complete_amount.setText("已完成方量：" + complete_amount + " 立方");

        float amount = Float.parseFloat(info.getAmount());
        holder.tv_accomplish.setText("预计方量：" + amount + " 立方");

        // With no attributes, supply 0 or 1 shows "无" and supply 2 shows "---". Other supply
        // values set nothing.
        if (ListUtil.isEmpty(info.getOrder_attr())) {
            switch (is_supply) {
                case 0:
                case 1:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2://新增
                    holder.tv_aff.setText("其它：---");
                    break;
            }
        } else {
            String str = "";
            // Joins the attribute names with commas but adds none after the last one, so names A,
            // B and C give "其它：A,B,C".
            for (int i = 0; i < info.getOrder_attr().size(); i++) {
                str += info.getOrder_attr().get(i).getAttr_name();
                if (i < info.getOrder_attr().size() - 1) {
                    str += ",";
                }
            }
            holder.tv_aff.setText("其它：" + str);
        }

        int is_beng = info.getIs_beng();
        // Pump value 1 shows yes and 2 shows no. Any other value leaves the text unset.
        switch (is_beng) {
            case 1:
                holder.tv_type.setText("泵送：是");
                break;
            case 2:
                holder.tv_type.setText("泵送：否");
                break;
        }
    }

    /**
     * Holds the row's text views. ButterKnife fills the annotated fields from itemView when the
     * holder is constructed.
     */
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

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
