/*
 * Lists PostDemandAdapterInfo entries as rows from post_demand_adapter, each showing one line of
 * text: the item's supplier value. It attaches no click listener, so a tap on a row does not reach
 * the inherited listener.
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

public class PostDemandAdapter extends BaseRecyclerViewAdapter<PostDemandAdapterInfo, PostDemandAdapter.MyHolder> {
    public PostDemandAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.post_demand_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PostDemandAdapterInfo bean=list.get(position);
        // tv_title is filled from getSupplier, and it is the only view set for each row.
        holder.tv_title.setText(bean.getSupplier());

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
