/*
 * Lists ToAuditAdapterInfo.ORDER_ATTR entries; each row shows the attribute name and its price
 * followed by the yuan unit. The adapter sets only text and registers no listeners.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;

public class PopupWindowAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo.ORDER_ATTR, PopupWindowAdapter.MyHolder> {

    public PopupWindowAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.popup_window_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        ToAuditAdapterInfo.ORDER_ATTR attr = list.get(position);
        // The price is appended as getPrice returns it, followed by a space and the unit, with no
        // formatting or rounding.
        holder.tv_money.setText(attr.getPrice() + " 元");
        holder.tv_name.setText(attr.getAttr_name());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
