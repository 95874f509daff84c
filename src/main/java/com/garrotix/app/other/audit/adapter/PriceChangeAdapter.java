/*
 * Shows price-change records as RecyclerView rows, one per PriceChangeAdapterInfo in the inherited
 * list. Each row gets a status label and an action label from status and is_check, plus subject,
 * supplier and creation time. Taps on the action view go to the inherited click listener with tag
 * 1 and the bound position.
 */
package com.garrotix.app.other.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.bean.PriceChangeAdapterInfo;

public class PriceChangeAdapter extends BaseRecyclerViewAdapter<PriceChangeAdapterInfo, PriceChangeAdapter.MyHolder> {


    public PriceChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the row to
        // parent.
        View view = inflater.inflate(R.layout.price_change_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        PriceChangeAdapterInfo item = list.get(position);
        int status = item.getStatus();
        int is_check = item.getIs_check();
        // The status codes differ from the other audit lists here. 0 is passed, 2 is rejected, and
        // 1 is the pending case split by is_check: 1 waits on another reviewer and offers
        // view-details, anything else offers go-review. Other values set neither label.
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
            default:
                break;
        }
        holder.tv_title.setText(item.getSubject_name());
        holder.tv_supplier.setText(item.getSupplier());
        // The creation time is shown raw after a label and a space, with no parsing, unlike
        // ListingFragmentAdapter's date-only form.
        holder.tv_time.setText("发布时间 " + item.getCreate_time());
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
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
