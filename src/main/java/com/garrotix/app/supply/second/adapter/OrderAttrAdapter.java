/*
 * Shows one row per supplied order item in a RecyclerView: the model, the completed and expected
 * volumes in cubic metres, a comma-joined list of extra attributes, and a pumping flag.
 * onCreateViewHolder inflates the row layout into a MyHolder, whose views ButterKnife binds.
 * BindViewHolder then fills those views from the item at the given position in the base class's
 * list. The is_supply value picks both the model suffix and the placeholder shown when there are
 * no attributes.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.OrderAttrAdapterInfo;

public class OrderAttrAdapter extends BaseRecyclerViewAdapter<OrderAttrAdapterInfo, OrderAttrAdapter.MyHolder> {

    public OrderAttrAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.order_attr_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        OrderAttrAdapterInfo info = list.get(position);
        // Case 1 has no break and falls into case 0, so 0 and 1 both show the bare model. Value 2
        // appends a "new" marker, and any other value sets nothing here.
        switch (info.getIs_supply()) {
            case 1:
                holder.tv_model.setText(info.getModel());
            case 0:
                holder.tv_model.setText(info.getModel());
                break;
            case 2:
                holder.tv_model.setText(info.getModel() + "(新增)");
                break;
        }
        // Float.parseFloat throws on a null or non-numeric string. An amount of "12" prints as
        // "12.0".
        float complete_amount = Float.parseFloat(info.getComplete_amount());
        holder.tv_complete_amount.setText("已完成方量：" + complete_amount + " 立方");
        float amount = Float.parseFloat(info.getAmount());
        holder.tv_accomplish.setText("预计方量：" + amount + " 立方");
        // With no attributes, is_supply 0 or 1 shows a "none" placeholder and 2 shows a dash
        // placeholder.
        if (ListUtil.isEmpty(info.getOrder_attr())) {
            switch (info.getIs_supply()) {
                case 1:
                    holder.tv_aff.setText("其它：无");
                case 0:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：---");
                    break;

            }
        } else {
            String money = "";
            // Separators go only between names, so attributes A, B and C give "A,B,C" with no
            // trailing comma.
            for (int i = 0; i < info.getOrder_attr().size(); i++) {
                String attr_name = info.getOrder_attr().get(i).getAttr_name();
                money = money + attr_name;
                if (i < info.getOrder_attr().size() - 1) {
                    money = money + ",";
                }

            }
            holder.tv_aff.setText("其它：" + money);
        }
        // Only 1 and 2 set the pumping text. Other values clear it.
        switch (info.getIs_beng()) {
            case 1:
                holder.tv_type.setText("泵送：是");
                break;
            case 2:
                holder.tv_type.setText("泵送：否");
                break;
            default:
                holder.tv_type.setText("");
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

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }
}
