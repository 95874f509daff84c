/*
 * Shows a list of ChangeAdapterInfo rows, each a checkbox beside its model text. Rows are inflated
 * from change_adapter and their views are bound in the holder. Each check toggle is passed, with
 * the row's position, to the inherited mOnViewCheckedChangeListener.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.ChangeAdapterInfo;

public class ChangeAdapter extends BaseRecyclerViewAdapter<ChangeAdapterInfo, ChangeAdapter.MyHolder> {

    public ChangeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.change_adapter, parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_check)
        CheckBox bt_check;
        @BindView(R.id.tv_model)
        TextView tv_model;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        ChangeAdapterInfo info = list.get(position);
        // The old listener is removed before the reset, so setChecked(false) on a recycled row
        // does not report a change for the item that row showed before; every bind starts the box
        // unchecked.
        holder.bt_check.setOnCheckedChangeListener(null);
        holder.bt_check.setChecked(false);
        holder.tv_model.setText(info.getModel());

        holder.bt_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mOnViewCheckedChangeListener.onViewCheckedChanged(compoundButton, position, b);
            }
        });
    }
}
