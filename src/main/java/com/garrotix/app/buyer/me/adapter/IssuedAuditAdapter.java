/*
 * Renders rows of audit items from the IssuedAuditAdapterInfo entries in the base adapter's list.
 * Each bind derives a status label and an action label from check_status and the is_check flag. It
 * then fills the subject, order name and creation time, and makes the action label report taps to
 * the shared listener.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.IssuedAuditAdapterInfo;

public class IssuedAuditAdapter extends BaseRecyclerViewAdapter<IssuedAuditAdapterInfo, IssuedAuditAdapter.MyHolder> {
    public IssuedAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.issued_audit_fragment_adapter,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final IssuedAuditAdapterInfo Info = list.get(position);
        // Going by the labels, check_status 0 is pending, 1 is approved (已通过) and 2 is rejected
        // (已驳回). Only these three values set the two labels.
        switch (Info.getCheck_status()){
            case 0:
                // With is_check equal to 1 the row reads awaiting others' review and offers view
                // details; any other value reads pending review and offers to go review. Example:
                // check_status 0 with is_check 0 gives 待审核 and 去审核 >.
                if (Info.getIs_check()==1){
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                }else {
                    holder.tv_status.setText("待审核");
                    holder.tv_check.setText("去审核 >");
                }

                break;
            case 1:
                holder.tv_status.setText("已通过");
                holder.tv_check.setText("查看详情 >");
                break;
            case 2:
                holder.tv_status.setText("已驳回");
                holder.tv_check.setText("查看详情 >");
                break;
        }

        holder.tv_title.setText(Info.getSubject_name());
        holder.tv_name.setText(Info.getOrder_name());
        // create_time is shown exactly as received, without parsing, after the publish-time
        // prefix.
        holder.tv_time.setText("发布时间："+ Info.getCreate_time());

        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button reports action code 1, whereas the other adapters here pass 0.
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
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
