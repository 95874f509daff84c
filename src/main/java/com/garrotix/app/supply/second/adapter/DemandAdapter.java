/*
 * Lists demand records, showing each one's title and its planned and finished volume, plus a
 * status label, time and progress chosen by its status code. Rows come from
 * demand_fragment_adapter, with views bound in MyHolder. BindViewHolder reads the item at the
 * given position from the inherited list and fills the holder.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.DemandAdapterInfo;

public class DemandAdapter extends BaseRecyclerViewAdapter<DemandAdapterInfo, DemandAdapter.MyHolder> {

    public DemandAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.demand_fragment_adapter, parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView  tv_type;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tv_progress;
        @BindView(R.id.ll_progress)
        LinearLayout ll_progress;
        @BindView(R.id.tv_predict)
        TextView tv_predict;
        @BindView(R.id.tv_accomplish)
        TextView tv_accomplish;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        DemandAdapterInfo info = list.get(position);
        int status = info.getStatus();
        // Amount strings are parsed as doubles, so a blank or non-numeric value throws
        // NumberFormatException here; the int copies drop the fraction (for example "120.8" gives
        // 120) and are used only by the ProgressBar.
        double maxs=Double.parseDouble(info.getAmount());
        double mins=Double.parseDouble(info.getActually_amount());
        int max=(int) maxs;
        int min=(int) mins;



        // The text uses the double form, so an amount of "120" shows as 120.0.
        holder.tv_predict.setText("预计方量："+maxs+"立方");
        holder.tv_accomplish.setText("已完成方量:"+mins+"立方");
        // Status 1 and 4 hide both the progress bar and the finished volume and show the creation
        // time; 2 shows both with the start time; 3 shows the finished volume without the bar and
        // shows the end time.
        switch (status){
            case 1:
                holder.tv_type.setText("待确认");
                holder.tv_status.setText("发布时间");
                holder.tv_time.setText(info.getCreate_time());
                // Each case sets the colour again because holders are reused between rows of
                // different status.
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.tv_time.setText(info.getCreate_time());
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_type.setText("进行中");
                holder.tv_status.setText("需求开始时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.ll_progress.setVisibility(View.VISIBLE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(info.getStart_time());
                holder.progressBar.setMax(max);
                holder.progressBar.setProgress(min);
                // The percent is computed from the doubles and then truncated, so 45 of 120 gives
                // 37.5, shown as 37%.
                double a=mins*100/maxs;
                int b=(int) a;
                holder.tv_progress.setText(b+"%");
                break;
            case 3:
                holder.tv_type.setText("已完成");
                holder.tv_status.setText("完成时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(info.getEnd_time());
                break;
            case 4:
                holder.tv_type.setText("已拒绝");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(info.getCreate_time());
                break;
        }

        // The title is set after the switch for every status, including codes the switch does not
        // handle.
        holder.tv_title.setText(info.getSubject_name());
    }

}
