/*
 * Lists price-change requests as numbered rows showing the creation time, a percentage adjustment
 * against a guide price, the validity period, the reason, the model and a status label.
 * onCreateViewHolder inflates the row and MyHolder binds its views. BindViewHolder reads the item
 * at the position from the base class's list and formats each field.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.UnderwayAdapterInfo;

public class UnderwayAdapter extends BaseRecyclerViewAdapter<UnderwayAdapterInfo, UnderwayAdapter.MyHolder> {

    public UnderwayAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.underway_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        UnderwayAdapterInfo info = list.get(position);
        // Row numbers are one-based and follow list position, so the third row shows "3".
        holder.tv_number.setText((position + 1) + "");
        holder.tv_time.setText(info.getCreate_time());
        // is_rise 0 shows a downward adjustment and 1 an upward one, with content followed by a
        // percent sign. Other values set nothing.
        switch (info.getIs_rise()) {
            case 0:
                holder.tv_percent2.setText("按施工地信息指导价下浮 " + info.getContent() + "%");
                break;
            case 1:
                holder.tv_percent2.setText("按施工地信息指导价上浮 " + info.getContent() + "%");
                break;
        }
        String time_limit = info.getTime_limit();
        String time_limit_end = info.getTime_limit_end();
        // A fixed sentinel end date is shown as "long-term" instead of a date. The separator
        // spacing differs between the two branches.
        if (time_limit_end.equals("2100-01-01")){
            holder.tv_validity.setText(time_limit + " ～ " + "长期");
        }else {
            holder.tv_validity.setText(time_limit + "～" + time_limit_end);
        }
        holder.tv_cause.setText(info.getReason());
        holder.tv_change2.setText(info.getModel());
        // Status 0 shows completed, 1 awaiting confirmation and 2 rejected. Other values leave the
        // text unset.
        switch (info.getStatus()) {
            case 0:
                holder.tv_status.setText("已完成");
                break;
            case 1:
                holder.tv_status.setText("待确认");
                break;
            case 2:
                holder.tv_status.setText("被驳回");
                break;
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_percent2)
        TextView tv_percent2;
        @BindView(R.id.tv_validity)
        TextView tv_validity;
        @BindView(R.id.tv_cause)
        TextView tv_cause;
        @BindView(R.id.tv_change2)
        TextView tv_change2;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }
}
