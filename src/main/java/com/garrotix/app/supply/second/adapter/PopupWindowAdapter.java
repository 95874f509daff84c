/*
 * Lists order attributes as rows of name and price. onCreateViewHolder inflates the popup row
 * layout into a MyHolder whose views ButterKnife binds. BindViewHolder reads the attribute at the
 * position from the base class's list. The item type is ORDER_ATTR from the build.audit bean, not
 * from the supply bean package.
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

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.audit.bean.ToAuditAdapterInfo;

public class PopupWindowAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo.ORDER_ATTR, PopupWindowAdapter.MyHolder> {


    public PopupWindowAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.popup_window_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ToAuditAdapterInfo.ORDER_ATTR order_attr = list.get(position);
        // The price is shown as returned, followed by a yuan suffix, so a price of 30 shows "30
        // 元".
        holder.tv_money.setText(order_attr.getPrice() + " 元");
        String attr_name = order_attr.getAttr_name();
        holder.tv_name.setText(attr_name);

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
