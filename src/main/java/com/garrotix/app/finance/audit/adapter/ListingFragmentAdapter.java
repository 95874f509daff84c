/*
 * Shows listing items in a RecyclerView. Each row, inflated from listing_fragment_adapter, gets
 * labelled project, order and supplier names, a creation day cut down from a full timestamp, and a
 * status label with an action text chosen from check_status and is_check. A tap on the action text
 * goes to the inherited mOnViewClickListener with the row position and the tag 0, where the other
 * adapters in this package that handle clicks pass 1.
 */
package com.garrotix.app.finance.audit.adapter;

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
import com.garrotix.app.finance.audit.bean.ListingFragmentAdapterInfo;

import java.util.Date;

public class ListingFragmentAdapter extends BaseRecyclerViewAdapter<ListingFragmentAdapterInfo, ListingFragmentAdapter.MyHolder> {


    public ListingFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listing_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ListingFragmentAdapterInfo bean = list.get(position);
        holder.tv_subject_name.setText("项目名：" + bean.getSubject_name());
        holder.tv_order_name.setText("需求名：" + bean.getOrder_name());
        holder.tv_supplier_name.setText("供应商：" + bean.getSupplier());
        // date starts as null, so a create_time that stringToDate cannot parse reaches formatDate
        // as null. The catch swallows the exception and the rest of the row still binds.
        Date date = null;

        try {
            date = DateUtils.stringToDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }

        // The value is parsed with the full yyyy-MM-dd HH:mm:ss pattern and formatted with
        // yyyy-MM-dd, so the label keeps only the calendar day and drops the time of day.
        String createTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText("申请时间：" + createTime);


        int check_status = bean.getCheck_status();//0,待审核，1，审核通过，2，审核失败
        int is_check = bean.getIs_check();
        // Status 0 with is_check 1 shows 待他人审核 and 查看详情, and status 0 with any other is_check
        // shows 待审核 and 去审核. Statuses 1 and 2 show 查看详情. Other values set neither text.
        switch (check_status) {
            case 0:
                if (is_check == 1) {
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
        }

        // The listener is replaced on each bind. It passes the captured position and the tag 0 to
        // the shared callback.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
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
