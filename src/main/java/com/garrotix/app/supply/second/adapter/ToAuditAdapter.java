/*
 * Renders rows of items awaiting audit: the model with a suffix for new items, the expected volume
 * in cubic metres, the joined extra attribute names, and a pumping yes/no. onCreateViewHolder
 * inflates each row and MyHolder binds its views. BindViewHolder fills them from the base class's
 * list at the given position. is_supply drives both the model text and the empty-attribute
 * placeholder, while is_beng drives only the pumping line.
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
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;

public class ToAuditAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo, ToAuditAdapter.MyHolder> {

    public ToAuditAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.to_audit_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ToAuditAdapterInfo info = list.get(position);
        // Case 1 falls through into 0, so both show the bare model. Value 2 adds a "new" suffix,
        // and other values leave the model text as it was.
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

        // Throws NumberFormatException for non-numeric text. "8.5" shows as "8.5 立方" and "8" as
        // "8.0 立方".
        float amount = Float.parseFloat(info.getAmount());
        holder.tv_affirm.setText(amount + " 立方");
        // Collects the attribute names and is used only when the list is non-empty.
        String s = "";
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
            // Commas go only between names, so two names X and Y give "X,Y".
            for (int i = 0; i < info.getOrder_attr().size(); i++) {
                String attr_name = info.getOrder_attr().get(i).getAttr_name();
                s = s + attr_name;
                if (i < info.getOrder_attr().size() - 1) {
                    s = s + ",";
                }
            }
            holder.tv_aff.setText("其它：" + s);
        }
        // Only values 1 and 2 set the pumping text. Any other value clears it.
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
        @BindView(R.id.tv_affirm)
        TextView tv_affirm;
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
