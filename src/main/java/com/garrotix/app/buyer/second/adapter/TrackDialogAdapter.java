/*
 * Lists TrackDialogAdapterInfo entries, one row each, showing only the audit name in a single
 * title view. onCreateViewHolder inflates rows from the supervisor_dialog_adapter layout.
 * BindViewHolder fills each row from the base adapter's list by position.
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
import com.garrotix.app.buyer.second.bean.TrackDialogAdapterInfo;

public class TrackDialogAdapter extends BaseRecyclerViewAdapter<TrackDialogAdapterInfo, TrackDialogAdapter.MyHolder> {


    public TrackDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, so RecyclerView can attach it itself.
        View view = inflater.inflate(R.layout.supervisor_dialog_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int _position) {
        TrackDialogAdapterInfo info = list.get(_position);
        // The audit name is the only field of the entry that is shown.
        holder.tv_title.setText(info.getAudit_name());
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
