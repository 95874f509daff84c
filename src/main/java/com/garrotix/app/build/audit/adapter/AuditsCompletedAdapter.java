/*
 * Shows the completed-audit list rows. onCreateViewHolder inflates one row layout per holder.
 * BindViewHolder turns an AuditsCompletedAdapterInfo into a status text, an action label, the
 * project and demand names and the date part of the creation time. The list, inflater and click
 * listener come from BaseRecyclerViewAdapter. A tap on the action label reaches that listener with
 * the row position and type 1.
 */
package com.garrotix.app.build.audit.adapter;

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
import com.garrotix.app.build.audit.bean.AuditsCompletedAdapterInfo;

import java.util.Date;

/**
 * 审核完成
 */

public class AuditsCompletedAdapter extends BaseRecyclerViewAdapter<AuditsCompletedAdapterInfo, AuditsCompletedAdapter.MyHolder> {
    public AuditsCompletedAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.audits_completed_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        AuditsCompletedAdapterInfo info = list.get(position);
        int check_status = info.getCheck_status();
        int is_check = info.getIs_check();
        // When check_status is 0, is_check decides: 1 gives the awaiting-others text with a
        // view-details label, and any other value gives awaiting-review with a go-review label.
        // Status 1 is approved and 2 is rejected. Any other status sets neither text, so a
        // recycled holder keeps the texts of its previous row.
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

        holder.tv_title.setText(info.getSubject_name());
        holder.tv_name.setText(info.getOrder_name());
        String createTime = info.getCreate_time();
        Date date = null;
        try {
            // The create time is parsed as full date and time, then reformatted to the date part
            // only. A parse failure is swallowed and leaves date as null.
            date = DateUtils.stringToDate(createTime,"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        String s = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText("申请完成时间: " + s);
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

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
