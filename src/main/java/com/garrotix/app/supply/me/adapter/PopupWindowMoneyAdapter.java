/*
 * Lists ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR entries as name and price rows. It
 * inflates popup_window_adapter, the same layout PopupWindowAdapter uses, and fills it the same
 * way, differing only in the item type. A change to that layout's ids therefore affects both
 * adapters.
 */
package com.garrotix.app.supply.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.ConfirmationOfReceptionAdapterInfo;

public class PopupWindowMoneyAdapter extends BaseRecyclerViewAdapter<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR, PopupWindowMoneyAdapter.MyHolder> {

    public PopupWindowMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.popup_window_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR info = list.get(position);
        // Price text is built by concatenating the getter's value with " 元", so a price of 30 is
        // shown as "30 元". tv_name gets the attribute name unchanged.
        holder.tv_money.setText(info.getPrice()+" 元");
        holder.tv_name.setText(info.getAttr_name());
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
