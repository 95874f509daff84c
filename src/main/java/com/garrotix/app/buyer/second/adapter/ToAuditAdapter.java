/*
 * Shows ToAuditAdapterInfo entries as rows, one per item, filling four text views from each entry.
 * The base adapter supplies inflater and list and calls BindViewHolder for each position.
 * onCreateViewHolder inflates the to_audit_adapter layout, and MyHolder binds its fields through
 * ButterKnife. The text shown depends on the is_supply and is_beng codes and on the order_attr
 * list.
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
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;

public class ToAuditAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo, ToAuditAdapter.MyHolder> {

    public ToAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.to_audit_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int _position) {
        ToAuditAdapterInfo info = list.get(_position);
        int is_supply = info.getIs_supply();
        // Codes 0 and 1 show the model unchanged, and 2 appends "(新增)". Any other code sets
        // nothing, so the view keeps its earlier text.
        switch (is_supply) {
            case 0:
            case 1:
                holder.tv_model.setText(info.getModel());
                break;
            case 2:
                holder.tv_model.setText(info.getModel()+"(新增)");
                break;
        }

        // The amount string is parsed as a float, so a null or non-numeric amount throws here.
        // Float formatting adds a decimal, so "12" is shown as "12.0 立方".
        float affirm = Float.parseFloat(info.getAmount());
        holder.tv_affirm.setText(affirm+" 立方");
        // With no attributes, the label depends on is_supply in the same way as the model.
        // Otherwise the attribute names are joined, so names A and B give "其它：A,B".
        if (ListUtil.isEmpty(info.getOrder_attr())) {
            switch (is_supply) {
                case 0:
                case 1:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：---");
                    break;
            }
        } else {
            String s = "";
            for (int i = 0; i < info.getOrder_attr().size(); i++) {
                s += info.getOrder_attr().get(i).getAttr_name();
                // A comma goes only between names, never after the last one.
                if (i < info.getOrder_attr().size() - 1) {
                    s += ",";
                }
            }
            holder.tv_aff.setText("其它："+s);
        }

        int is_beng = info.getIs_beng();
        // Only codes 1 and 2 set the text; any other value leaves the view's earlier text.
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
        @BindView(R.id.tv_affirm)
        TextView tv_affirm;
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
