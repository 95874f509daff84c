/*
 * Renders a list of InformationFragmentAdapterInfo records as rows in a RecyclerView.
 * onCreateViewHolder inflates a row, and MyHolder fills its view fields through ButterKnife.
 * BindViewHolder copies the record's text fields into the row and loads the licence image with
 * GlideUtil. It forwards delete and image taps to the base class's mOnViewClickListener, with a
 * flag that tells them apart. Whether the delete button shows depends on a permission check made
 * on every bind.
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
import com.garrotix.app.buyer.third.bean.InformationFragmentAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class InformationFragmentAdapter extends BaseRecyclerViewAdapter<InformationFragmentAdapterInfo, InformationFragmentAdapter.MyHolder> {

    public InformationFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches it
        // itself.
        View view = inflater.inflate(R.layout.information_fragment_adapter2, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        // list and context come from BaseRecyclerViewAdapter, and position indexes straight into
        // that list.
        InformationFragmentAdapterInfo info = list.get(position);
        holder.tv_name.setText(info.getName());
        holder.tv_phone.setText(info.getPhone());
        holder.tv_name2.setText(info.getManage_company());
        holder.tv_number.setText(info.getId_num());
        holder.tv_time.setText(info.getCreate_time());
        // The record holds only a path, which is appended to a fixed host to form the image URL.
        GlideUtil.load(context,"https://oss.buyer-app.example/" + info.getBusiness_license(),holder.iv_img);
        // The flag passed to the listener is 0 for the delete button and 1 for the image.
        // Receivers can switch on this flag or on the view ID.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position,0);
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });
        // Both branches set visibility, so a recycled row never keeps the delete button state of a
        // record shown in it before.
        if (PermissionUtil.isAuthority(14)){
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else {
            holder.tv_delete.setVisibility(View.GONE);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_name2)
        TextView tv_name2;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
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
            // Fills the @BindView fields from itemView through the generated MyHolder binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
