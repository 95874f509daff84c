/*
 * Fills one row per rejection record with a 1-based row number, registration time, a guide-price
 * adjustment line, validity range, change reason, model, operator, operation time and rejection
 * reason. All text comes straight from the record's getters, so the holder only needs its views
 * bound once, in its constructor.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.HandleRejectionAdapterInfo;

/**
 *  处理驳回原因
 */
public class HandleRejectionAdapter  extends BaseRecyclerViewAdapter<HandleRejectionAdapterInfo, HandleRejectionAdapter.MyHolder> {


    public HandleRejectionAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.handle_rejection_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {

        HandleRejectionAdapterInfo handleRejectionAdapterInfo = list.get(position);


        // Numbering is list position plus one, so position 0 shows "1", and numbers shift whenever
        // rows are added or removed.
        String number = (position + 1) + "";
        holder.tv_number.setText(number);
        holder.tv_time.setText(handleRejectionAdapterInfo.getCreate_time()); //登记时间



        int isRise = handleRejectionAdapterInfo.getIs_rise();

        // 0 builds the downward-adjustment text and 1 the upward one, each ending with the content
        // value and a percent sign; content "5" ends in "5%". Other values leave tv_percent as it
        // was.
        switch (isRise) {
            case 0: // 降低

                String desc = "按施工地信息指导价下浮 " + handleRejectionAdapterInfo.getContent() + "%";
                holder.tv_percent.setText(desc);
                break;
            case 1: //提高

                desc = "按施工地信息指导价上浮 " + handleRejectionAdapterInfo.getContent() + "%";
                holder.tv_percent.setText(desc);
                break;

        }

        // Start and end of validity are joined with a full-width tilde, so start A and end B show
        // as A～B.
        holder.tv_validity.setText(handleRejectionAdapterInfo.getTime_limit() + "～" + handleRejectionAdapterInfo.getTime_limit_end()); //有效期
        holder.tv_cause.setText(handleRejectionAdapterInfo.getReason());//更改原因
        holder.tv_change.setText(handleRejectionAdapterInfo.getModel());//更改型号
        holder.tv_staff.setText(handleRejectionAdapterInfo.getFail_user());//操作人员

        holder.tv_end_time.setText(handleRejectionAdapterInfo.getFail_time()); // 操作时间
        holder.tv_reason.setText(handleRejectionAdapterInfo.getFail_reason());//驳回原因
    }




    /**
     * Field names must match the generated binding class, which assigns them directly by name.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView tv_number;   //编号
        @BindView(R.id.tv_time)
        TextView tv_time;       //登记时间
        @BindView(R.id.tv_percent)
        TextView tv_percent;   //比例
        @BindView(R.id.tv_validity)
        TextView tv_validity; // 有效期
        @BindView(R.id.tv_cause)
        TextView tv_cause;   //更改原因
        @BindView(R.id.tv_change)
        TextView tv_change; //更改型号
        @BindView(R.id.tv_staff)
        TextView tv_staff;   //操作人员
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;   //操作时间
        @BindView(R.id.tv_reason)
        TextView tv_reason;   //驳回原因

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
