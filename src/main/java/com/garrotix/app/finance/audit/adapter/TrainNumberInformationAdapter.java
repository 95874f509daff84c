/*
 * Shows a list of TrainNumberInformationAdapterInfo items as rows with trip number, status,
 * driver, start time, volume, and, depending on status, an end time or a discard reason.
 * onCreateViewHolder inflates one row layout and wraps it in MyHolder, whose constructor binds the
 * views. BindViewHolder takes the item at the given position from the inherited list and sets
 * every view from it. It resets the end-time row first, so a recycled holder shows it only when
 * the new item calls for it.
 */
package com.garrotix.app.finance.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.bean.TrainNumberInformationAdapterInfo;

public class TrainNumberInformationAdapter extends BaseRecyclerViewAdapter<TrainNumberInformationAdapterInfo, TrainNumberInformationAdapter.MyHolder> {


    public TrainNumberInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.train_nunber_info_mation_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        TrainNumberInformationAdapterInfo info = list.get(position);

        holder.tv_train.setText("车次 : " + info.getNumber());
        int status = info.getStatus();
        // Hidden up front, so only a status-2 item with a non-empty end time makes it visible
        // again.
        holder.ll_end_time.setVisibility(View.GONE);
        // 1 gives "运输中", 2 gives "已完成", 3 gives "已废弃" plus the reason line. tv_discard is hidden
        // for 1 and 2 and shown for 3. Any other status leaves tv_type and tv_discard as they
        // were.
        switch (status) {
            case 1:
                holder.tv_type.setText("运输中");
                holder.tv_discard.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_type.setText("已完成");
                holder.tv_discard.setVisibility(View.GONE);
                String end_time = info.getEnd_time();
                if (!StringUtil.isEmpty(end_time)) {
                    holder.ll_end_time.setVisibility(View.VISIBLE);
                    holder.tv_time2.setText(end_time);
                }
                break;
            case 3:
                holder.tv_type.setText("已废弃");
                holder.tv_discard.setVisibility(View.VISIBLE);
                // A null reason is shown as the text "null" after the prefix.
                holder.tv_discard.setText("废弃原因：" + info.getRefuse_reason());
                break;
        }

        holder.tv_name.setText(info.getDriver());
        holder.tv_time.setText(info.getStart_time());

        // Parsed as float and printed back, so "8" appears as "8.0 立方". Null or non-numeric text
        // makes Float.parseFloat throw.
        float p = Float.parseFloat(info.getAmount());
        holder.tv_text.setText(p + " 立方");

    }

    //条目管理
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_train)
        TextView tv_train;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_time2)
        TextView tv_time2;
        @BindView(R.id.ll_end_time)
        LinearLayout ll_end_time;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_discard)
        TextView tv_discard;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the eight @BindView fields from itemView before any binding touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
