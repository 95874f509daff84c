/*
 * Lists settlement records from the base adapter's list. Each row shows a settlement status, the
 * labelled subject and order names, a creation date and a check button. BindViewHolder cuts the
 * full creation timestamp down to its date part by parsing it and then reformatting it. The check
 * button forwards taps to the shared view-click listener with action code 0.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.JunctionInformatFragmentAdapterInfo;

import java.util.Date;

/**
 * 类描述：结款信息适配器
 */
public class JunctionInformatFragmentAdapter extends BaseRecyclerViewAdapter<JunctionInformatFragmentAdapterInfo, JunctionInformatFragmentAdapter.MyHolder> {
    public JunctionInformatFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.junction_informat_fragment_adapter,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final JunctionInformatFragmentAdapterInfo Info = list.get(position);
        // Status 2 is shown as awaiting settlement (待结款) and 3 as settled (已结款). Only these two
        // values are matched, so any other value sets no status text here.
        switch (Info.getStatus()){
            case 2:
                holder.tv_status.setText("待结款");
                break;
            case 3:
                holder.tv_status.setText("已结款");
                break;
        }

        // Each name is concatenated after its label, so a null getter result would appear as the
        // word null.
        holder.tv_subject_name.setText("项目名："+ Info.getSubject_name());
        holder.tv_order_name.setText("需求名："+ Info.getOrder_name());

        Date date = null; //生成时间
        try {
            // If parsing throws, the exception is dropped and date stays null.
            date = DateUtils.stringToDate(Info.getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {

        }
        // The timestamp is parsed as yyyy-MM-dd HH:mm:ss and written back as yyyy-MM-dd, so the
        // hours, minutes and seconds are dropped before the label is added.
        String time = DateUtils.formatDate(date,"yyyy-MM-dd");
        holder.tv_time.setText("生成时间："+ time);
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time with action code 0.
                mOnViewClickListener.onViewClick(v,position,0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_check)
        TextView tv_check;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
