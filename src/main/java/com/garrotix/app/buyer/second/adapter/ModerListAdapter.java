/*
 * Shows a list of model names from ModelAdapterInfo, inflating model_list_adapter for each row and
 * setting only tv_model. ModelAdapter uses the same item class, but unlike it, this adapter
 * ignores the checked flag and registers no listeners.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;

public class ModerListAdapter extends BaseRecyclerViewAdapter<ModelAdapterInfo, ModerListAdapter.MyHolder> {

    public ModerListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.model_list_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        ModelAdapterInfo info = list.get(position);
        // Only the text is set, so a row carries no per-item state beyond the model name.
        holder.tv_model.setText(info.getModel());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model)
        TextView tv_model;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
