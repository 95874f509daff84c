/*
 * Lists AuditDialogAdapterInfo items, inflating each row from the supervisor_dialog_adapter layout
 * and showing the item's audit name as its only text.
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
import com.garrotix.app.buyer.second.bean.AuditDialogAdapterInfo;

public class AuditDialogAdapter extends BaseRecyclerViewAdapter<AuditDialogAdapterInfo, AuditDialogAdapter.MyHolder> {

    public AuditDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while still
        // using the parent's layout params.
        View view = inflater.inflate(R.layout.supervisor_dialog_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Reads by position from the base class list, so the position must be within that list's
        // size.
        AuditDialogAdapterInfo info = list.get(position);
        holder.tv_title.setText(info.getAudit_name());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyHolder(View view) {
            super(view);
            // Fills tv_title from the inflated view; BindViewHolder depends on this having run.
            ButterKnife.bind(this, view);
        }

    }
}
