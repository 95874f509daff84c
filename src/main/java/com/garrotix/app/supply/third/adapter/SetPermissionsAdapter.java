/*
 * RecyclerView adapter that lists ModelAdapterInfo items as permission rows. Each row shows its
 * permission text and a checked or unchecked icon. Rows are inflated from publish_project_adapter,
 * and the data list comes from BaseRecyclerViewAdapter. The adapter only displays the checked
 * state; no click handling is set here.
 */
package com.garrotix.app.supply.third.adapter;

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
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;

public class SetPermissionsAdapter extends BaseRecyclerViewAdapter<ModelAdapterInfo, SetPermissionsAdapter.MyHolder> {

    public SetPermissionsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.publish_project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ModelAdapterInfo info = list.get(position);
        holder.tv_model.setText(info.getPermission());
        // Both branches set an image, so a recycled holder never keeps the icon of the row it
        // showed before. isChecked true gives ig_check, and false gives ig_check2.
        if (info.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        }else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
