/*
 * Shows price-change requests as RecyclerView rows with subject, supplier, creation time and a
 * review status. onCreateViewHolder inflates the row layout into a MyHolder bound by ButterKnife.
 * BindViewHolder reads status and is_check from the entry and maps them to a status label and
 * action text. It forwards clicks on the action view to the base adapter's shared listener with 1
 * as the third argument.
 */
package com.garrotix.app.build.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.audit.bean.PriceChangeAdapterInfo;

public class PriceChangeAdapter extends BaseRecyclerViewAdapter<PriceChangeAdapterInfo, PriceChangeAdapter.MyHolder> {

    public PriceChangeAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.price_change_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PriceChangeAdapterInfo priceChangeAdapterInfo = list.get(position);

        //1-一级审核通过后，该状态为待他人审核 0已通过 1为待（他人）审核 2已驳回
        int status = priceChangeAdapterInfo.getStatus();
        int is_check = priceChangeAdapterInfo.getIs_check();

        // Here the status codes differ from the other audit adapters: 0 is passed and 1 is
        // pending. For status 1, is_check 1 shows waiting for other reviewers with only a details
        // link, while any other is_check shows pending with the audit link; e.g. status 1 and
        // is_check 0 gives 待审核 and 去审核 >.
        switch (status) {
            case 0:
                holder.tv_status.setText("已通过");
                holder.tv_check.setText("查看详情 >");
                break;
            case 1:
                if (is_check == 1) {
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                } else {
                    holder.tv_status.setText("待审核");
                    holder.tv_check.setText("去审核 >");
                }
                break;
            case 2:
                holder.tv_status.setText("已驳回");
                holder.tv_check.setText("查看详情 >");
                break;
        }

        holder.tv_title.setText(priceChangeAdapterInfo.getSubject_name());
        // The creation time is shown as received, without reparsing, after a space-separated
        // label.
        holder.tv_time.setText("发布时间 " + priceChangeAdapterInfo.getCreate_time());
        holder.tv_supplier.setText(priceChangeAdapterInfo.getSupplier());
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_check)
        TextView tv_check;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
