/*
 * Lists drivers, filling each row's name, phone and car number from a DriverFragmentAdapterInfo
 * entry. The delete button reports taps to mOnViewClickListener with the row position and code 0,
 * and is shown only when PermissionUtil.isAuthority(13) returns true.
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
import com.garrotix.app.supply.third.bean.DriverFragmentAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class DriverFragmentAdapter extends BaseRecyclerViewAdapter<DriverFragmentAdapterInfo, DriverFragmentAdapter.MyHolder> {

    public DriverFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.driver_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        DriverFragmentAdapterInfo bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_phone.setText(bean.getPhone());
        holder.tv_license.setText(bean.getCar_num());

        // The listener is replaced on every bind so the reported position matches the item now
        // shown; mOnViewClickListener must be set before a tap.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });

        // Visibility is set on both branches, so a recycled row never keeps the delete state of
        // its previous item.
        if (PermissionUtil.isAuthority(13)) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else {
            holder.tv_delete.setVisibility(View.GONE);
        }
    }


    /**
     * ButterKnife fills these fields from the row view in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_license)
        TextView tv_license;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
