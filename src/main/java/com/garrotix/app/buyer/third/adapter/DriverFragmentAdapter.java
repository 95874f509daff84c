/*
 * Shows one card per driver entry, with phone, names, id number, time and a license image, using
 * the list and listener held in BaseRecyclerViewAdapter. Clicks on the delete text and on the
 * image are passed to the shared view-click listener as codes 0 and 1, and the delete text is
 * shown only when permission 12 is granted.
 */
package com.garrotix.app.buyer.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.glide.GlideUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.third.bean.DriverFragmentAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class DriverFragmentAdapter extends BaseRecyclerViewAdapter<DriverFragmentAdapterInfo, DriverFragmentAdapter.MyHolder> {

    public DriverFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from driver_fragment_adapter2 without being attached to the parent, as
        // RecyclerView needs.
        View view = inflater.inflate(R.layout.driver_fragment_adapter2, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        // The row data comes from the base class's list at this position; position must be inside
        // that list.
        DriverFragmentAdapterInfo driverFragmentAdapterInfo = list.get(position);
        holder.tv_phone.setText(driverFragmentAdapterInfo.getPhone());
        holder.tv_manage_name.setText(driverFragmentAdapterInfo.getName());
        holder.tv_develop_name.setText(driverFragmentAdapterInfo.getDevelop_name());
        holder.tv_number.setText(driverFragmentAdapterInfo.getId_num());
        holder.tv_time.setText(driverFragmentAdapterInfo.getCreate_time());
        // The image URL is the fixed host prefix followed by the entry's license path.
        GlideUtil.load(context, "https://oss.backend.example/" + driverFragmentAdapterInfo.getBusiness_license(), holder.iv_img);

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the position captured at bind time and code 0 for delete;
                // mOnViewClickListener has to be set before the first click.
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 marks a tap on the license image, so the listener can tell it apart from
                // delete.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });


        // The permission check runs on every bind, so rows reflect the current permission state
        // whenever they are redrawn.
        boolean authority_driver = PermissionUtil.isAuthority(12);
        if (authority_driver) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_manage_name)
        TextView tv_manage_name;
        @BindView(R.id.tv_develop_name)
        TextView tv_develop_name;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public MyHolder(View itemView) {
            super(itemView);
            // View fields are filled through the generated MyHolder binding when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
