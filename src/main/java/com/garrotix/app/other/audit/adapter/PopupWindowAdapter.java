/*
 * Lists ToAuditAdapterInfo.ORDER_ATTR entries as rows of attribute name and price, inflating each
 * row into a ButterKnife-bound MyHolder. Unlike the audit lists in this package, it attaches no
 * click listener.
 */
package com.garrotix.app.other.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;

public class PopupWindowAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo.ORDER_ATTR, PopupWindowAdapter.MyHolder> {


    public PopupWindowAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = inflater.inflate(R.layout.popup_window_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(PopupWindowAdapter.MyHolder holder, int position) {
        ToAuditAdapterInfo.ORDER_ATTR item = list.get(position);

        // The price is concatenated exactly as its getter returns it, followed by a space and the
        // yuan unit, with no number formatting; a price of 12.5 shows as 12.5 元.
        holder.tv_money.setText(item.getPrice()+" 元");
        holder.tv_name.setText(item.getAttr_name());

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
