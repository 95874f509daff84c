/*
 * Shows one card per finance entry, with name, finance company, phone, id number, time and a
 * license image, from the base adapter's list. Taps on delete and on the image go to the shared
 * view-click listener as codes 0 and 1, and delete is visible only when permission 16 is granted.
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

public class FinanceAdapter extends BaseRecyclerViewAdapter<InformationFragmentAdapterInfo, FinanceAdapter.MyHolder> {

    public FinanceAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.finance_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        // The row's data is read from the base class's list, so position must be a valid index
        // into it.
        InformationFragmentAdapterInfo informationFragmentAdapterInfo = list.get(position);
        holder.tv_name.setText(informationFragmentAdapterInfo.getName());
        holder.tv_phone.setText(informationFragmentAdapterInfo.getPhone());
        // The second name field shows the finance company, not a person's name.
        holder.tv_name2.setText(informationFragmentAdapterInfo.getFinance_company());
        holder.tv_number.setText(informationFragmentAdapterInfo.getId_num());
        holder.tv_time.setText(informationFragmentAdapterInfo.getCreate_time());
        // The host prefix is joined to the entry's license path to form the image URL.
        GlideUtil.load(context, "https://oss.backend.example/" + informationFragmentAdapterInfo.getBusiness_license(), holder.iv_img);

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 0 with the bound position reports a delete tap; the listener must be set
                // before any tap.
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 reports an image tap on the same row.
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });


        // Checked on every bind, so a permission change shows up when the rows are redrawn.
        boolean authority_finance = PermissionUtil.isAuthority(16);
        if (authority_finance) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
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
            // The generated binding fills the view fields when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
