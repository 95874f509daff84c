/*
 * Shows a list of UserDefinedAdapterInfo entries as rows, each with a company title and an image
 * marking whether the entry is checked. It uses the project_adapter row layout and binds views
 * through ButterKnife in MyHolder. BindViewHolder reads each item from the base adapter's list.
 */
package com.garrotix.app.supply.me.adapter;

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
import com.garrotix.app.supply.me.bean.UserDefinedAdapterInfo;

public class UserDefinedAdapter extends BaseRecyclerViewAdapter<UserDefinedAdapterInfo, UserDefinedAdapter.MyHolder> {
    public UserDefinedAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.project_adapter, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        UserDefinedAdapterInfo userDefinedAdapterInfo = list.get(position);
        holder.tv_title.setText(userDefinedAdapterInfo.getCompany());
        // Both branches set the image on every bind, so a recycled row always shows the current
        // item's checked state rather than an earlier one's.
        if(userDefinedAdapterInfo.isCheck()){
            holder.iv_image.setImageResource(R.mipmap.iv_default2);
        }else{
            holder.iv_image.setImageResource(R.mipmap.iv_oval2);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_image2)
        ImageView iv_image2;
        @BindView(R.id.tv_type)
        TextView tv_type;

        /**
         * Binding happens once per holder, when the row is created, not on each rebind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
