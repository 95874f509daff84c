/*
 * Lists TrainNumberInformationAdapterInfo items as rows. onCreateViewHolder inflates the row
 * layout and MyHolder binds its eight views, then BindViewHolder fills them from the item at the
 * position. The status code picks the status label and decides whether the end-time block and the
 * discard-reason line show. The driver, the start time and a float-parsed amount are filled for
 * every row.
 */
package com.garrotix.app.other.audit.adapter;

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
        View inflate = inflater.inflate(R.layout.train_nunber_info_mation_adapter,
                parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        TrainNumberInformationAdapterInfo bean = list.get(position);
        holder.tv_train.setText("车次 : " + bean.getNumber());
        // 1运输中,2已完成,3已废弃
        int status = bean.getStatus();
        // Hidden first because holders are reused. Only status 2 with a non-empty end time makes
        // it visible again, so an earlier row's end time cannot show here.
        holder.ll_end_time.setVisibility(View.GONE);
        switch (status) {
            case 1:
                holder.tv_type.setText("运输中");
                holder.tv_discard.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_type.setText("已完成");
                holder.tv_discard.setVisibility(View.GONE);
                String end_time = bean.getEnd_time();
                if (!StringUtil.isEmpty(end_time)) {
                    holder.ll_end_time.setVisibility(View.VISIBLE);
                    holder.tv_time2.setText(end_time);
                }
                break;
            case 3:
                holder.tv_type.setText("已废弃");
                // Only status 3 shows the discard line, with the reason appended after its label;
                // statuses 1 and 2 hide it.
                holder.tv_discard.setVisibility(View.VISIBLE);
                holder.tv_discard.setText("废弃原因：" + bean.getRefuse_reason());
                break;
        }
        holder.tv_name.setText(bean.getDriver());
        holder.tv_time.setText(bean.getStart_time());

        // The amount must parse as a float, or this throws; "8.5" shows as "8.5 立方".
        float amount = Float.parseFloat(bean.getAmount());
        holder.tv_text.setText(amount + " 立方");
    }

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
            // ButterKnife.bind finds the annotated ids under itemView, so the fields are set
            // before any BindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
