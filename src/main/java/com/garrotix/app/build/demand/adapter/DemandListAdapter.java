/*
 * Shows a list of demand orders in a RecyclerView, one row layout per item, and restyles each row
 * by the order's status code. For each position, BindViewHolder reads the item from the inherited
 * list, parses the expected and completed volume strings, and writes the title and volume texts.
 * It then picks a label, colour, date and visibility for statuses 1 to 5. MyHolder gets its views
 * through ButterKnife when it is created, so binding only fills in text and visibility.
 */
package com.garrotix.app.build.demand.adapter;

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
import com.garrotix.app.build.demand.bean.DemandListAdapterInfo;

public class DemandListAdapter extends BaseRecyclerViewAdapter<DemandListAdapterInfo,DemandListAdapter.MyHolder> {

    public DemandListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so the RecyclerView itself decides when to
        // add it to parent.
        View view = inflater.inflate(R.layout.demand_list_fragment_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list and context come from BaseRecyclerViewAdapter; position must be within list's size.
        DemandListAdapterInfo demandListAdapterInfo = list.get(position);

        int status = demandListAdapterInfo.getStatus();
        // An empty amount string becomes 0. Any other text must be a number, otherwise
        // Double.parseDouble throws NumberFormatException.
        double amount = StringUtil.isEmpty(demandListAdapterInfo.getAmount()) ? 0 : Double.parseDouble(demandListAdapterInfo.getAmount());
        double actuallyAmount = StringUtil.isEmpty(demandListAdapterInfo.getActually_amount()) ? 0 : Double.parseDouble(demandListAdapterInfo.getActually_amount());
        // A double concatenates with its decimal part, so an amount of "12" shows as 12.0.
        holder.tv_predict.setText("预计方量："+amount+" 立方");
        holder.tv_accomplish.setText("已完成方量:"+actuallyAmount+" 立方");
        holder.tv_title.setText(demandListAdapterInfo.getOrder_name());

        // A status outside 1 to 5 matches no case, so the recycled holder keeps the label, colours
        // and visibility from the row it last showed.
        switch (status){
            case 1:
                holder.tv_type.setText("待确认");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.tv_status.setText("发布时间");
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                // Orders waiting for confirmation show neither the progress bar nor the completed
                // volume.
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_type.setText("进行中");
                holder.tv_status.setText("需求开始时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.ll_progress.setVisibility(View.VISIBLE);
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(demandListAdapterInfo.getStart_time());
                // The maximum of 100 matches the percentage worked out below.
                holder.progressBar.setMax(100);
                // If either string is empty, the progress is not set and the bar keeps whatever
                // value the recycled view had.
                if (!StringUtil.isEmpty(demandListAdapterInfo.getActually_amount())&&!StringUtil.isEmpty(demandListAdapterInfo.getAmount())){
                    // completed volume as a percentage of the expected volume
                    float amount1 = Float.parseFloat(demandListAdapterInfo.getAmount());
                    float aFloat = Float.parseFloat(demandListAdapterInfo.getActually_amount());
                    // For example, an amount of "200" and an actual amount of "50" give 50/200*100
                    // = 25. The int cast drops the fraction, so 33.9 becomes 33.
                    float progress = aFloat/amount1*100;
                    holder.progressBar.setProgress((int) progress);
                }
                break;
            case 3:
                holder.tv_type.setText("已完成");
                holder.tv_status.setText("完成时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                // Completed orders still show their final completed volume, but not the progress
                // bar.
                holder.tv_accomplish.setVisibility(View.VISIBLE);
                holder.tv_time.setText(demandListAdapterInfo.getEnd_time());
                break;
            case 4:
                holder.tv_type.setText("已废弃");
                holder.tv_status.setText("发布时间");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_red));
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_accomplish.setVisibility(View.GONE);
                holder.tv_time.setText(demandListAdapterInfo.getCreate_time());
                break;
            case 5:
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
     * The fields are package-private so that the generated DemandListAdapter$MyHolder_ViewBinding
     * can assign them.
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
            // ButterKnife.bind fills the @BindView fields above through the matching binding
            // class. Its returned Unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }
    }

}
