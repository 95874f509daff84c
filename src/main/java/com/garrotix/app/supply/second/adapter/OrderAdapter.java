/*
 * Shows one row per DemandAdapterInfo: the order name, the expected and completed volumes, and a
 * status label with a matching caption and time. Only status 2 shows a progress bar and a percent
 * of actual against expected amount. onCreateViewHolder inflates the row, and BindViewHolder fills
 * it from the item at position in the inherited list.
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

public class OrderAdapter extends BaseRecyclerViewAdapter<DemandAdapterInfo, OrderAdapter.MyHolder> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.demand_fragment_adapter, parent, false);
        return new MyHolder(view);
    }


    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        DemandAdapterInfo demandAdapterInfo = list.get(position);
        int status = demandAdapterInfo.getStatus();
        // Both amounts are parsed for every status, so each must be a valid number or parseDouble
        // throws.
        double totalValue = Double.parseDouble(demandAdapterInfo.getAmount());
        double alreadyValue = Double.parseDouble(demandAdapterInfo.getActually_amount());
        // The int casts truncate, because ProgressBar takes ints. With 12.8 expected and 6.4 done,
        // the bar shows 6 of 12, while the text below still says 50%.
        int big = (int) totalValue;
        int little = (int) alreadyValue;

        
        // Double concatenation prints 100 as "100.0".
        holder.tv_predict.setText("预计方量："+totalValue+"立方");
        holder.tv_accomplish.setText("已完成方量:"+alreadyValue+"立方");
        // Each case sets the label, caption, time and visibility. Any other status leaves those
        // views as the holder last had them.
        switch (status) {
            case 1: {
                holder.tv_type.setText("待确认");
                holder.tv_status.setText("发布时间");
                holder.tv_time.setText(demandAdapterInfo.getCreate_time());
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.tv_time.setText(demandAdapterInfo.getCreate_time());
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
            }
            break;
            case 2: {
                holder.tv_type.setText("进行中");
                holder.tv_status.setText("需求开始时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.ll_progress.setVisibility(View.VISIBLE);
                holder.tv_time.setText(demandAdapterInfo.getStart_time());
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.progressBar.setMax(big);
                holder.progressBar.setProgress(little);
                // With 30 done of 120, 3000 / 120 = 25, giving "25%". A total of 0 makes the
                // double division Infinity or NaN, and the int cast turns those into
                // Integer.MAX_VALUE or 0.
                holder.tv_progress.setText((int)(( alreadyValue* 100)/totalValue)+"%");
            }
            break;
            case 3: {
                holder.tv_type.setText("已完成");
                holder.tv_status.setText("完成时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(demandAdapterInfo.getEnd_time());
            }
            break;
            case 4: {
                holder.tv_type.setText("已废弃");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(demandAdapterInfo.getCreate_time());
            }
            break;
        }

        holder.tv_title.setText(demandAdapterInfo.getOrder_name());

    }


    /**
     * The fields are package-private so the binding class can set them. ButterKnife.bind fills
     * them in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tv_type;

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

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
