/*
 * Lists requests and their audit state from the ListingFragmentAdapterInfo entries in the base
 * adapter's list. BindViewHolder writes the labelled subject, order and supplier names and trims
 * the full application timestamp to a date. It also picks the status and action labels from
 * check_status and is_check. The action label reports taps to the shared view-click listener with
 * the bound position and action code 0.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.ListingFragmentAdapterInfo;

import java.util.Date;

public class ListingFragmentAdapter extends BaseRecyclerViewAdapter<ListingFragmentAdapterInfo, ListingFragmentAdapter.MyHolder> {
    public ListingFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listing_fragment_adapter,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final ListingFragmentAdapterInfo Info = list.get(position);
        // Each name follows a fixed label through string concatenation, so a null value would
        // display as the word null.
        holder.tv_subject_name.setText("项目名："+ Info.getSubject_name());
        holder.tv_order_name.setText("需求名："+ Info.getOrder_name());
        holder.tv_supplier_name.setText("供应商："+ Info.getSupplier());

        Date date = null; //申请时间
        try {
            // Parsing expects yyyy-MM-dd HH:mm:ss. On any exception the catch swallows it and date
            // stays null.
            date = DateUtils.stringToDate(Info.getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {

        }
        // Only the yyyy-MM-dd part is shown, so the time of day is dropped before the 申请时间 prefix
        // is added.
        String time = DateUtils.formatDate(date,"yyyy-MM-dd");
        holder.tv_time.setText("申请时间："+ time);

        // Going by the labels set, 0 means pending, 1 approved and 2 rejected. Only those three
        // values change the texts.
        switch (Info.getCheck_status()){
            case 0:
                // When is_check is 1 the row waits on someone else's review and only offers
                // details; otherwise the user is offered to review it. Example: check_status 0
                // with is_check 1 gives 待他人审核 and 查看详情 >.
                if (Info.getIs_check()==1){
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                }else {
                    holder.tv_status.setText("待审核");
                    holder.tv_check.setText("去审核 >");
                }

                break;
            case 1:
                holder.tv_status.setText("已通过");
                holder.tv_check.setText("查看详情 >");
                break;
            case 2:
                holder.tv_status.setText("已驳回");
                holder.tv_check.setText("查看详情 >");
                break;
        }

        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row sends code 0, so the receiver relies on the position to find the item
                // in the list.
                mOnViewClickListener.onViewClick(v,position,0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_supplier_name)
        TextView tv_supplier_name;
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
