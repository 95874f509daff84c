/*
 * Lists MoneyAdapterInfo entries in the infomation_adapter row layout. For each row,
 * BindViewHolder shows a status label chosen from the numeric status, the subject and order names,
 * and the creation date shortened to its day. tv_check is the only clickable view, and it reports
 * to the base class's mOnViewClickListener. Whether tv_check is visible is finally decided by a
 * permission check, not by the status.
 */
package com.garrotix.app.supply.me.adapter;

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
import com.garrotix.app.supply.me.bean.MoneyAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.Date;

public class InformationFragmentAdapter extends BaseRecyclerViewAdapter<MoneyAdapterInfo, InformationFragmentAdapter.MyHolder> {
    public InformationFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.infomation_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder,  int position) {
        MoneyAdapterInfo moneyInfo = list.get(position);//1待确认 2待提交 3平台审核 4采购商审核 5待结款 6已结款
        // Statuses 1 to 6 each set their own label. Any other value sets no label, so a reused row
        // keeps its old status text. The visibility set in each case is overwritten below by the
        // permission check, which runs after this switch.
        switch (moneyInfo.getStatus()){
            case 1:
                holder.tv_status.setText("待确认");
                holder.tv_check.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tv_status.setText("待提交");
                holder.tv_check.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tv_status.setText("平台审核");
                holder.tv_check.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tv_status.setText("采购商审核");
                holder.tv_check.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.tv_status.setText("待结款");
                holder.tv_check.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.tv_status.setText("已结款");
                holder.tv_check.setVisibility(View.VISIBLE);
                break;
        }
        holder.tv_subject_name.setText(moneyInfo.getSubject_name());
        holder.tv_order_name.setText(moneyInfo.getOrder_name());
        Date date = null;
        try {
            // Parse failures are swallowed and leave date null. Otherwise the stored yyyy-MM-dd
            // HH:mm:ss value is reduced to its yyyy-MM-dd part and shown after the label prefix.
            date = DateUtils.stringToDate(moneyInfo.getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        }catch (Exception e){

        }
        String time = DateUtils.formatDate(date,"yyyy-MM-dd");
        holder.tv_time.setText("生成时间："+time);
        // Permission 18 alone decides whether tv_check ends up shown, whatever the status.
        if(PermissionUtil.isAuthority(18)){
            holder.tv_check.setVisibility(View.VISIBLE);
        }else{
            holder.tv_check.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a reused holder reports its current row,
        // always with 0 as the last argument.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,0);
            }
        });


    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_status)
        TextView  tv_status;
        @BindView(R.id.tv_subject_name)
        TextView  tv_subject_name;
        @BindView(R.id.tv_order_name)
        TextView  tv_order_name;
        @BindView(R.id.tv_time)
        TextView  tv_time;
        @BindView(R.id.tv_check)
        TextView  tv_check;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
