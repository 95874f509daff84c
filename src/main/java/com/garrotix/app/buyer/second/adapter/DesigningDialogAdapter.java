/*
 * Lists designs by name in a RecyclerView, one text row per DesigningDialogAdapterInfo held by the
 * base class. onCreateViewHolder inflates the same supervisor_dialog_adapter row layout that
 * FinanceDialogAdapter uses. MyHolder binds the title view through ButterKnife, and BindViewHolder
 * writes the item's design name into it.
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
import com.garrotix.app.buyer.second.bean.DesigningDialogAdapterInfo;

public class DesigningDialogAdapter extends BaseRecyclerViewAdapter<DesigningDialogAdapterInfo, DesigningDialogAdapter.MyHolder> {
    public DesigningDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.supervisor_dialog_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        DesigningDialogAdapterInfo info = list.get(position);
        // Set on every bind, so a reused holder never keeps the previous item's name.
        holder.tv_title.setText(info.getDesign_name());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
