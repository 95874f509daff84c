/*
 * Shows audit records as list rows. Each row gets a status label and action text chosen from two
 * flags, the subject and order names, and the creation time cut down to the date. Clicks on the
 * action text go to the adapter's shared view-click listener with the row position and type 1.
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
import com.garrotix.app.buyer.second.bean.AuditsCompletedAdapterInfo;

import java.util.Date;

public class AuditsCompletedAdapter extends BaseRecyclerViewAdapter<AuditsCompletedAdapterInfo, AuditsCompletedAdapter.MyHolder> {
    public AuditsCompletedAdapter(Context context) {
        super(context);
    }

    @Override
    public AuditsCompletedAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.audits_completed_adapter, parent, false);
        return new AuditsCompletedAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        AuditsCompletedAdapterInfo bean = this.list.get(position);
        // check_status picks the label. is_check matters only when the status is 0: a value of 1
        // shows the waiting-for-others label with a details link, and any other value shows the
        // pending label with a go-to-audit link.
        int check_status = bean.getCheck_status();
        int is_check = bean.getIs_check();
        // Statuses other than 0, 1 and 2 set neither text, so a recycled row keeps whatever its
        // views showed before.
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
        holder.tv_title.setText(bean.getSubject_name());
        holder.tv_name.setText(bean.getOrder_name());
        String create_time = bean.getCreate_time();
        Date date = null;
        // A time that fails to parse is ignored and leaves date null, which is still passed on to
        // formatDate; the output pattern keeps only year, month and day.
        try {
            date = DateUtils.stringToDate(create_time, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        String s = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText("申请完成时间: " + s);

        // A new listener is set on every bind, replacing the old one. It uses the position bound
        // here and calls the shared listener without a null check, so that listener must be set
        // before rows can be clicked.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_name)
        TextView tv_name;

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
