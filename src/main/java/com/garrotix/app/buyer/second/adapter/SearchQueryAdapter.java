/*
 * Lists supplier entries, each with a delete icon. BindViewHolder writes the company and distance
 * of the item at the position. A tap on the icon goes to the inherited click listener with that
 * position and code 0, and removing the item from the list is left to the listener.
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

public class SearchQueryAdapter extends BaseRecyclerViewAdapter<SearchSupplierAdapterInfo, SearchQueryAdapter.MyHolder> {
    public SearchQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_quter_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final SearchSupplierAdapterInfo info = list.get(position);

        holder.tv_name.setText(info.getCompany());//供应商名
        holder.tv_km.setText(info.getDistance());//距离

        // Each bind of a recycled holder sets a new listener in place of the old one, so a tap
        // reports the position from the most recent bind.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the tapped view, the captured position and the code 0, and
                // must be set before the first tap since there is no null check.
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });



    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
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
