/*
 * Fills rows of the train_nunber_info_mation_adapter layout from TrainNumberInformationAdapterInfo
 * items. onCreateViewHolder inflates each row into a MyHolder. BindViewHolder takes the item at
 * the position from the base class's list and writes the number, a status label, the driver, the
 * start time and the amount. The status also decides whether the end-time row and the discard
 * reason are shown.
 */
package com.garrotix.app.build.audit.adapter;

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
import com.garrotix.app.build.audit.bean.TrainNumberInformationAdapterInfo;

public class TrainNumberInformationAdapter  extends BaseRecyclerViewAdapter<TrainNumberInformationAdapterInfo, TrainNumberInformationAdapter.MyHolder> {
    public TrainNumberInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(inflater.inflate(R.layout.train_nunber_info_mation_adapter, viewGroup, false));
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        TrainNumberInformationAdapterInfo info = list.get(position);
        holder.tv_train.setText("车次 : "+info.getNumber());
        // Hidden first on every bind because a reused holder may still show it from an earlier
        // item. Only status 2 with a non-empty end_time makes it visible again.
        holder.ll_end_time.setVisibility(View.GONE);
        // Status 1 and 2 hide tv_discard, and 3 shows it with refuse_reason appended. A status
        // outside 1 to 3 leaves tv_type and tv_discard as they were.
        switch (info.getStatus()){
            case 1:
                    holder.tv_type.setText("运输中");
                    holder.tv_discard.setVisibility(View.GONE);
                break;
            case 2:
                    holder.tv_type.setText("已接收");
                    holder.tv_discard.setVisibility(View.GONE);
                    // 结束时间
                    String end_time = info.getEnd_time();
                    if (!StringUtil.isEmpty(end_time)){
                        holder.ll_end_time.setVisibility(View.VISIBLE);
                        holder.tv_time2.setText(end_time);
                    }
                break;
            case 3:
                    holder.tv_type.setText("已废弃");
                    holder.tv_discard.setVisibility(View.VISIBLE);
                    holder.tv_discard.setText("废弃原因："+info.getRefuse_reason());
                break;
        }
        holder.tv_name.setText(info.getDriver());
        holder.tv_time.setText(info.getStart_time());
        // Float.parseFloat throws on a null or non-numeric amount. A valid value prints in float
        // form, so "8" becomes "8.0 立方".
        float mount = Float.parseFloat(info.getAmount());
        holder.tv_text.setText(mount+" 立方");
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
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_time2)
        TextView tv_time2;
        @BindView(R.id.ll_end_time)
        LinearLayout ll_end_time;
        @BindView(R.id.tv_discard)
        TextView tv_discard;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
