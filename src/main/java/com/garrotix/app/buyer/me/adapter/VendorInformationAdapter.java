/*
 * Shows VendorInformationAdapterInfo records as rows of a model and an estimated volume.
 * onCreateViewHolder inflates the row layout, MyHolder binds its two views through ButterKnife,
 * and BindViewHolder fills them from the item at the given position.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.VendorInformationAdapterInfo;

/**
 *
 *@Description: 供应商信息
 */
public class VendorInformationAdapter extends BaseRecyclerViewAdapter<VendorInformationAdapterInfo, VendorInformationAdapter.MyHolder> {
    public VendorInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.vendor_information_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // The item comes from the list held by BaseRecyclerViewAdapter. The amount is concatenated
        // with the cubic-unit suffix exactly as returned, with none of the number parsing that
        // StatusOfCheckAdapter applies.
        VendorInformationAdapterInfo item = list.get(position);
        //规格型号
        holder.tv_number.setText(item.getModel());
        //预估方量
        holder.tv_size.setText(item.getAmount() + " 立方");
    }

    /**
     * ButterKnife.bind fills these two package-private fields from the row view when the holder is
     * created.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;//型号
        @BindView(R.id.tv_size)
        TextView tv_size;// 预估方量


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
