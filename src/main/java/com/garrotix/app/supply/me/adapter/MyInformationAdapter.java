/*
 * Shows MyInformationAdapterInfo entries as read-only rows of the my_infomation_adapter layout.
 * onCreateViewHolder inflates a row and MyHolder binds tv_model and tv_number through ButterKnife.
 * BindViewHolder copies the entry's model and amount into them. No click handling is set up here.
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
import com.garrotix.app.supply.me.bean.MyInformationAdapterInfo;

public class MyInformationAdapter extends BaseRecyclerViewAdapter<MyInformationAdapterInfo, MyInformationAdapter.MyHolder> {
    public MyInformationAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_infomation_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder,  int position) {
        MyInformationAdapterInfo information = list.get(position);
        holder.tv_model.setText(information.getModel());
        // The model and amount are passed to setText as returned, with no formatting or empty
        // check in this method.
        holder.tv_number.setText(information.getAmount());
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_number)
        TextView tv_number;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
