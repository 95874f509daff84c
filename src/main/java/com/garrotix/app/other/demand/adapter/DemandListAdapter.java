/*
 * Shows demand orders in a RecyclerView, one DemandListAdapterInfo per row. onCreateViewHolder
 * inflates the row layout, and MyHolder binds its views through ButterKnife. BindViewHolder takes
 * the item at the given position in the inherited list, fills the amount and title texts, then
 * styles the row by the item's status code. Each status branch sets the visibility of the progress
 * block and the completed-amount text itself, because a recycled holder keeps whatever the
 * previous row left.
 */
package com.garrotix.app.other.demand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.demand.bean.DemandListAdapterInfo;

public class DemandListAdapter extends BaseRecyclerViewAdapter<DemandListAdapterInfo, DemandListAdapter.MyHolder> {

    public DemandListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.demand_list_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        DemandListAdapterInfo demandListAdapterInfo = list.get(position);
        int status = demandListAdapterInfo.getStatus();
        // An amount that StringUtil.isEmpty reports as empty counts as 0. Any other text that is
        // not a decimal number makes Double.parseDouble throw NumberFormatException.
        double Amount = StringUtil.isEmpty(demandListAdapterInfo.getAmount()) ? 0 : Double.parseDouble(demandListAdapterInfo.getAmount());
        double actually_amount = StringUtil.isEmpty(demandListAdapterInfo.getActually_amount()) ? 0 : Double.parseDouble(demandListAdapterInfo.getActually_amount());
        // The casts drop the fraction, so 12.8 is shown as 12 in both amount texts and used as 12
        // by the progress bar.
        int iAmount = (int) Amount;
        int iactually_amount = (int) actually_amount;
        holder.tv_predict.setText("预计方量：" + iAmount + " 立方");
        holder.tv_accomplish.setText("已完成方量:" + iactually_amount + " 立方");
        holder.tv_title.setText(demandListAdapterInfo.getOrder_name());
        // Status codes follow the list in DemandListAdapterInfo. A code outside 1 to 5 matches no
        // case, so the type, label, time and visibility stay as the recycled holder last had them.
        switch (status) {
            case 1://待确认
                holder.tv_type.setText("待确认");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.tv_status.setText("发布时间");
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                // Only the in-progress branch shows the progress block. The completed amount is
                // shown only for statuses 2 and 3.
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                break;
            case 2://进行中
                holder.tv_type.setText("进行中");
                holder.tv_status.setText("需求开始时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.ll_progress.setVisibility(View.VISIBLE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(demandListAdapterInfo.getStart_time());
                // The bar uses the truncated integers as its max and progress, so 100 and 45 draw
                // a bar at 45 percent.
                holder.progressBar.setMax(iAmount);
                holder.progressBar.setProgress(iactually_amount);
                // The label is computed from the unrounded doubles and truncated afterwards. For
                // example, 45.6 done of 120 gives 45.6 * 100 / 120 = 38, shown as 38%. A done
                // amount above the planned amount gives more than 100%.
                int progress = (int) (actually_amount * 100 / Amount);
                holder.tv_progress.setText(progress+ "%");
                break;
            case 3://已完成
                holder.tv_type.setText("已完成");
                holder.tv_status.setText("完成时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(demandListAdapterInfo.getEnd_time());
                break;
            case 4://废弃
                holder.tv_type.setText("已废弃");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                break;
            case 5://审核中
                holder.tv_type.setText("审核中");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                break;
        }

    }

    /**
     * Holds the nine row views. ButterKnife.bind in the constructor fills these package-private
     * fields through the matching ViewBinding class.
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
