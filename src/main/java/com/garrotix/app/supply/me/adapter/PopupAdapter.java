/*
 * Shows a list of PopupAdapterInfo entries, one row each with the entry's area text.
 * onCreateViewHolder inflates popup_list_adapter rows and MyHolder binds tv_site from them.
 * BindViewHolder then writes the entry at the given position into that view.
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
import com.garrotix.app.supply.me.bean.PopupAdapterInfo;

public class PopupAdapter extends BaseRecyclerViewAdapter<PopupAdapterInfo, PopupAdapter.MyHolder> {

    public PopupAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.popup_list_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Reads the entry from the base class's list, so position must be within its bounds or get
        // throws.
        PopupAdapterInfo info = list.get(position);
        holder.tv_site.setText(info.getArea());

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_site)
        TextView tv_site;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
