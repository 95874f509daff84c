/*
 * Shows one order-progress row per model: the model name, marked as added when is_supply is 2, the
 * completed and expected volume in cubic metres, the attribute names joined by commas, and whether
 * the concrete is pumped. All values come from the OrderAttrAdapterInfo at the bound position. No
 * click listener is set, and nothing is shared between rows.
 */
package com.garrotix.app.build.demand.adapter;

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
import com.garrotix.app.build.demand.bean.OrderAttrAdapterInfo;

/**
 * 订单进度
 */
public class OrderAttrAdapter extends BaseRecyclerViewAdapter<OrderAttrAdapterInfo, OrderAttrAdapter.MyHolder> {

    public OrderAttrAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderAttrAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_attr_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        OrderAttrAdapterInfo bean = list.get(position);

        // 是否是补充型标号
        // is_supply 0和1的型号名称不带是否补充
        int is_supply = bean.getIs_supply();
        switch (is_supply) {
            case 0:
            case 1:
                holder.tv_model.setText(bean.getModel());
                break;
            case 2:
                // Supplemental entries get a suffix, so model "C30" is shown as "C30(新增)"; an
                // is_supply outside 0 to 2 leaves tv_model with its earlier text.
                holder.tv_model.setText(bean.getModel() + "(新增)");
                break;
            default:
        }
        // Both amounts are parsed as float, so "12" is shown as "12.0". A non-numeric string makes
        // parseFloat throw NumberFormatException, and a null one throws NullPointerException.
        float complete = Float.parseFloat(bean.getComplete_amount());
        holder.tv_complete_amount.setText("已完成方量：" + complete + " 立方");

        //  预计完成方量
        float accomplish = Float.parseFloat(bean.getAmount());
        holder.tv_accomplish.setText("预计方量：" + accomplish + " 立方");

        // 型号属性列表
        if(ListUtil.isEmpty(bean.getOrder_attr())) {
            switch (is_supply) {
                case 0:
                case 1:
                    // With no attributes, values 0 and 1 show "无" (none) while added rows show
                    // "---".
                    holder.tv_aff.setText("其它：" + "无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：" + "---");
                    break;
                default:
            }
        } else {
            // Builds a comma list with no trailing comma: names A, B, C become "A,B,C" because a
            // comma is added after every name but the last.
            String orderAttr = "";
            for(int i = 0; i < bean.getOrder_attr().size(); i++) {
                orderAttr += bean.getOrder_attr().get(i).getAttr_name();
                if(i < bean.getOrder_attr().size() - 1) {
                    orderAttr += ",";
                }
            }
            holder.tv_aff.setText("其它：" +orderAttr);

        }

        // 是否泵送
        switch (bean.getIs_beng()) {
            case 1:
                holder.tv_type.setText("泵送：是");
                break;
            case 2:
                holder.tv_type.setText("泵送：否");
                break;
            // Any is_beng other than 1 (yes) or 2 (no) clears the label instead of leaving old
            // text.
            default:
                holder.tv_type.setText("");
        }


    }

    /**
     * Holder for the five text views, filled by ButterKnife.bind through
     * OrderAttrAdapter$MyHolder_ViewBinding.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model) TextView tv_model;
        @BindView(R.id.tv_complete_amount) TextView tv_complete_amount;
        @BindView(R.id.tv_accomplish) TextView tv_accomplish;
        @BindView(R.id.tv_aff) TextView tv_aff;
        @BindView(R.id.tv_type) TextView tv_type;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
