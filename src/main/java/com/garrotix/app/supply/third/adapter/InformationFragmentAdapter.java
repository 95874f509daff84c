/*
 * RecyclerView adapter that shows one row per information entry, with its name, its phone and a
 * delete label. The list, the inflater and mOnViewClickListener come from BaseRecyclerViewAdapter.
 * onCreateViewHolder inflates a row and wraps it in MyHolder, whose constructor binds the views.
 * BindViewHolder fills the text and forwards delete taps to the shared listener with type 0. It
 * shows the delete label only when PermissionUtil.isAuthority(11) returns true.
 */
package com.garrotix.app.supply.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.third.bean.InformationFragmentAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class InformationFragmentAdapter extends BaseRecyclerViewAdapter<InformationFragmentAdapterInfo, InformationFragmentAdapter.MyHolder> {

    public InformationFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public InformationFragmentAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.information_fragment_adapter, parent, false);
        return new InformationFragmentAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(InformationFragmentAdapter.MyHolder holder, final int position) {
        InformationFragmentAdapterInfo info = list.get(position);
        holder.tv_name.setText(info.getName());
        holder.tv_phone.setText(info.getPhone());

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, and mOnViewClickListener must be set
                // on this adapter before a delete tap arrives.
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
        // Visibility is set in both branches on every bind because holders are recycled. Without
        // the else branch, a reused row could keep the label of an earlier row. GONE also removes
        // the label's space.
        if (PermissionUtil.isAuthority(11)) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }

    }

    /**
     * The fields are package-visible so that the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
