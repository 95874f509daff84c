/*
 * Lists ModelAdapterInfo order lines. Each row shows a concrete model label, an amount in cubic
 * meters, the extra attribute names and whether pumping is used. BindViewHolder builds every text
 * from the item at the given position in the inherited list. It joins the item's order_attr names
 * into one comma-separated string. The only action is tv_delete, which reports the row position
 * with code 0 to the inherited click listener.
 */
package com.garrotix.app.build.me.adapter;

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
import com.garrotix.app.build.me.bean.ModelAdapterInfo;

public class ModelArrayAdapter extends BaseRecyclerViewAdapter<ModelAdapterInfo, ModelArrayAdapter.MyHolder> {
    public ModelArrayAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.model_array_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ModelAdapterInfo bean = list.get(position);

        holder.tv_model.setText("混凝土型号：" + bean.getModel());
        // amount is inserted as returned, so a null amount shows the text null between the label
        // and the unit.
        String amount = bean.getAmount();
        holder.tv_amount.setText("用量：" + amount + " 立方");

        // An empty attribute list shows a fixed none label instead of an empty string after the
        // prefix.
        if (ListUtil.isEmpty(bean.getOrder_attr())) {
            holder.tv_attr_name.setText("其它：无");
        } else {
            String name = "";
            // A comma follows every name except the last. Names A, B, C give A,B,C; a single name
            // A gives just A, with no comma.
            for (int i = 0; i < bean.getOrder_attr().size(); i++) {
                name = name + bean.getOrder_attr().get(i).getAttr_name();
                if (i < bean.getOrder_attr().size() - 1) {
                    name = name + ",";
                }
            }
            holder.tv_attr_name.setText("其它：" + name);
        }

        // getIs_beng supplies the value shown in tv_is_rise: 1 maps to the yes label and 2 to the
        // no label.
        int is_rise = bean.getIs_beng();
        // Only 1 and 2 are mapped. Any other value clears the text.
        switch (is_rise) {
            case 1:
                holder.tv_is_rise.setText("泵送：是");
                break;
            case 2:
                holder.tv_is_rise.setText("泵送：否");
                break;
            default:
                holder.tv_is_rise.setText("");
                break;
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_attr_name)
        TextView tv_attr_name;
        @BindView(R.id.tv_is_rise)
        TextView tv_is_rise;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
