/*
 * Shows demand orders in a RecyclerView, one row per DemandListAdapterInfo in the base class's
 * list. onCreateViewHolder inflates a row, MyHolder binds its views through ButterKnife, and
 * BindViewHolder fills them from the item at the given position. The order's status picks the
 * state label and its colour, which date is shown, and whether the progress section and the
 * completed-volume line are visible. Title and both volume lines are set for every status.
 */
package com.garrotix.app.buyer.second.adapter;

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
import com.garrotix.app.buyer.second.bean.DemandListAdapterInfo;

public class DemandListAdapter extends BaseRecyclerViewAdapter<DemandListAdapterInfo, DemandListAdapter.MyHolder> {
    public DemandListAdapter(Context context) {
        super(context);
    }

    @Override
    public DemandListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is used
        // only for layout params.
        View view = inflater.inflate(R.layout.demand_list_fragment_adapter, parent, false);
        return new DemandListAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(DemandListAdapter.MyHolder holder, int position) {
        DemandListAdapterInfo info = list.get(position);
        int status = info.getStatus();//1 待确认 2 进行中 3 完成 4 已废弃 5 待审核
        // Both amounts arrive as strings and are parsed as doubles. A null string throws
        // NullPointerException and non-numeric text throws NumberFormatException, so the bind
        // fails.
        double amount = Double.parseDouble(info.getAmount());
        double actually_amount = Double.parseDouble(info.getActually_amount());
        // The int casts drop the fraction rather than round it, so "12.9" shows as 12.
        int i_amount = (int) amount;
        int i_act_amount = (int) actually_amount;
        holder.tv_predict.setText("预计方量：" + i_amount+" 立方");
        holder.tv_accomplish.setText("已完成方量:" + i_act_amount+" 立方");
        holder.tv_title.setText(info.getOrder_name());

        // Each case sets the label, label colour, date caption, date and both visibility flags,
        // because holders are reused and a row would otherwise keep another order's state. Status
        // values outside 1 to 5 match no case and leave these views as the reused holder had them.
        switch (status) {
            case 1:
                holder.tv_type.setText("待确认");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.tv_status.setText("发布时间");
                holder.tv_time.setText(info.getCreate_time());
                holder.tv_time.setText(info.getCreate_time());
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_type.setText("进行中");
                holder.tv_status.setText("预计开始时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.ll_progress.setVisibility(View.VISIBLE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(info.getStart_time());
                // The bar uses the truncated whole volumes, while the percentage uses the
                // unrounded doubles, so the two can disagree. For example, amount 10.9 and done
                // 5.9 put the bar at 5 of 10 (50%), but the text reads 54% (590 / 10.9 = 54.1,
                // truncated).
                holder.progressBar.setMax(i_amount);
                holder.progressBar.setProgress(i_act_amount);
                // If amount is 0, the division yields infinity or NaN, and the int cast turns
                // these into Integer.MAX_VALUE or 0. Completed volume above the estimate gives
                // more than 100.
                int i = (int) (actually_amount * 100 / amount);
                holder.tv_progress.setText(i+"%");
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
                holder.tv_type.setText("已废弃");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(info.getCreate_time());
                break;
            case 5:
                holder.tv_type.setText("待审核");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(info.getCreate_time());
                break;
        }
    }

    /**
     * Holds the row's views. The constructor binds them once, so BindViewHolder only has to set
     * their content.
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

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
