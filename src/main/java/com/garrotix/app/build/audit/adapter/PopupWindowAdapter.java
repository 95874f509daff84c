/*
 * Lists the ORDER_ATTR entries of a ToAuditAdapterInfo, one row each with an attribute name and a
 * price. onCreateViewHolder inflates the popup row layout into a MyHolder bound by ButterKnife,
 * and BindViewHolder copies one entry's values into it. Rows set no click handling.
 */
package com.garrotix.app.build.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.audit.bean.ToAuditAdapterInfo;

public class PopupWindowAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo.ORDER_ATTR, PopupWindowAdapter.MyHolder> {

    public PopupWindowAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.popup_window_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ToAuditAdapterInfo.ORDER_ATTR order_attr = list.get(position);
        // The price is concatenated as getPrice returns it, followed by a yuan suffix; e.g. a
        // price of 12.5 shows as "12.5 元".
        holder.tv_money.setText(order_attr.getPrice() + " 元");
        holder.tv_name.setText(order_attr.getAttr_name());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
