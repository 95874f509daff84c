/*
 * Lists PostDemandAdapterInfo items and shows only each item's subject name, in a row inflated
 * from the post_demand_adapter layout. The items come from the list held by
 * BaseRecyclerViewAdapter. Each MyHolder fills its single TextView through ButterKnife when it is
 * created.
 */
package com.garrotix.app.build.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.bean.PostDemandAdapterInfo;

public class SupplierAdapter extends BaseRecyclerViewAdapter<PostDemandAdapterInfo, SupplierAdapter.MyHolder> {

    public SupplierAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.post_demand_adapter, parent, false);
        return new SupplierAdapter.MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(SupplierAdapter.MyHolder holder, final int position) {
        PostDemandAdapterInfo info = list.get(position);
        // The position indexes straight into the base adapter's list, so it must be below that
        // list's size.
        holder.tv_title.setText(info.getSubject_name());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its view once, not again every
            // time it is rebound to another item.
            ButterKnife.bind(this, itemView);
        }
    }
}
