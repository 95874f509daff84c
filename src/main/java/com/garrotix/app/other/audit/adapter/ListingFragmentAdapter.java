/*
 * Shows listing entries as RecyclerView rows, one per ListingFragmentAdapterInfo from the
 * inherited list. onCreateViewHolder inflates a row into a MyHolder bound by ButterKnife.
 * BindViewHolder writes prefixed subject, order and supplier text and cuts the creation time down
 * to a date only. It also maps check_status and is_check to status and action labels, and routes
 * taps on the action view to the inherited click listener with tag 0.
 */
package com.garrotix.app.other.audit.adapter;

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
import com.garrotix.app.other.audit.bean.ListingFragmentAdapterInfo;

import java.util.Date;

public class ListingFragmentAdapter extends BaseRecyclerViewAdapter<ListingFragmentAdapterInfo, ListingFragmentAdapter.MyHolder> {


    public ListingFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listing_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        ListingFragmentAdapterInfo item = list.get(position);
        holder.tv_subject_name.setText("项目名：" + item.getSubject_name());
        holder.tv_order_name.setText("需求名：" + item.getOrder_name());
        holder.tv_supplier_name.setText("供应商：" + item.getSupplier());
        Date date = null;
        try {
            date = DateUtils.stringToDate(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            // an unparseable time leaves date as null
        }
        // Keeps only the day part: a stored value in yyyy-MM-dd HH:mm:ss form is parsed with the
        // full pattern and shown as its yyyy-MM-dd part.
        String s = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText("申请时间：" + s);
        int status = item.getCheck_status();
        // This is the same mapping as IssuedAuditAdapter. Status 0 with is_check 1 is waiting on
        // another reviewer, 0 otherwise is pending with a go-review action, 1 is passed and 2 is
        // rejected. Other values leave both views as this call found them.
        switch (status) {
            case 0:
                if (item.getIs_check() == 1) {
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                } else {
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
            default:
                break;
        }
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 0 here differs from the 1 passed by IssuedAuditAdapter and
                // PriceChangeAdapter. position is the value captured when this row was bound.
                mOnViewClickListener.onViewClick(view, position, 0);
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
