/*
 * Renders one row per OrderAttrAdapterInfo: the model name, which is marked as newly added when
 * is_supply is 2, completed and expected volumes, the attribute names joined by commas, and
 * whether pumping applies. All work happens in BindViewHolder; this adapter registers no click
 * handling.
 */
package com.garrotix.app.other.demand.adapter;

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
import com.garrotix.app.other.demand.bean.OrderAttrAdapterInfo;

public class OrderAttrAdapter extends BaseRecyclerViewAdapter<OrderAttrAdapterInfo, OrderAttrAdapter.MyHolder> {

    public OrderAttrAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_attr_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int firstPosition) {
        OrderAttrAdapterInfo info = list.get(firstPosition);
        //补供状态：2 新增
        switch (info.getIs_supply()) {
            case 0:
            case 1:
                holder.tv_model.setText(info.getModel());
                break;
            case 2:
                holder.tv_model.setText(info.getModel() + "(新增)");
                break;
        }
        // Both amounts arrive as text and are parsed as floats, so a value that is null or not
        // numeric throws here. A parsed float is printed with a decimal part, so "12" is shown as
        // "12.0".
        float complete_amount = Float.parseFloat(info.getComplete_amount());
        holder.tv_complete_amount.setText("已完成方量：" + complete_amount + " 立方");
        float amount = Float.parseFloat(info.getAmount());
        holder.tv_accomplish.setText("预计方量：" + amount + " 立方");
        // With no attributes, the placeholder depends on supply state: "无" for 0 or 1 and "---"
        // for 2.
        if (ListUtil.isEmpty(info.getOrder_attr())) {
            switch (info.getIs_supply()) {
                //补供状态：2 新增
                case 0:
                case 1:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：---");
                    break;
            }
        } else {
            String attr = "";
            // A comma follows every name except the last, so names A, B and C give "A,B,C" and a
            // single name gets no comma.
            for (int i = 0; i < info.getOrder_attr().size(); i++) {
                attr += info.getOrder_attr().get(i).getAttr_name();
                if (i < info.getOrder_attr().size() - 1) attr += ",";
            }
            holder.tv_aff.setText("其它：" + attr);
        }

        //是否泵送 1 是 2 否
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

    /**
     * The fields are filled by ButterKnife.bind through OrderAttrAdapter$MyHolder_ViewBinding,
     * which assigns them directly and so needs them not to be private.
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
