/*
 * Lists suppliers found by a search as selectable rows. BindViewHolder reads the item at the
 * position from the inherited list, shows the checked or unchecked icon from its isChecked flag,
 * and writes company and distance. It passes taps on the icon to the inherited click listener with
 * the position and code 0. Nothing here toggles the flag, so the icon changes only after the
 * listener's owner updates the item and the row is bound again.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.SearchSupplierAdapterInfo;

/**
 * 供应商搜索BaseRecyclerViewAdapter
 */
public class SearchSupplierAdapter extends BaseRecyclerViewAdapter<SearchSupplierAdapterInfo, com.garrotix.app.buyer.second.adapter.SearchSupplierAdapter.MyHolder> {
    public SearchSupplierAdapter(Context context) {
        super(context);
    }

    @Override
    public com.garrotix.app.buyer.second.adapter.SearchSupplierAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_supplier_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(com.garrotix.app.buyer.second.adapter.SearchSupplierAdapter.MyHolder holder, final int position) {


        final SearchSupplierAdapterInfo info = list.get(position);

        // Both branches set the image, so a recycled holder never keeps the icon of the item it
        // showed before.
        if(info.isChecked()){
            holder.iv_check.setImageResource(R.drawable.ig_check);
        }else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }

        holder.tv_name.setText(info.getCompany());//供应商名
        holder.tv_km.setText(info.getDistance());//距离
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field must be set before the first tap, since it is called without
                // a null check.
                mOnViewClickListener.onViewClick(view, position, 0);

            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_km)
        TextView tv_km;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
