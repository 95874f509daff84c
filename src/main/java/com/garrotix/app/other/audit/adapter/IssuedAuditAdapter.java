/*
 * Shows audit entries as RecyclerView rows, one per IssuedAuditAdapterInfo taken from the
 * inherited list. onCreateViewHolder inflates the row layout into a MyHolder whose views
 * ButterKnife binds. BindViewHolder then turns the item's check_status and is_check into a status
 * label and an action label, and fills in the title, name and publish time. Taps on the action
 * view go to the inherited click listener with the bound position and tag 1.
 */
package com.garrotix.app.other.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.bean.IssuedAuditAdapterInfo;

public class IssuedAuditAdapter extends BaseRecyclerViewAdapter<IssuedAuditAdapterInfo, IssuedAuditAdapter.MyHolder> {


    public IssuedAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve.
        View view = inflater.inflate(R.layout.issued_audit_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        IssuedAuditAdapterInfo item = list.get(position);
        int status = item.getCheck_status();
        int is_check = item.getIs_check();
        // Status 0 splits on is_check: 1 shows the waiting-for-another-reviewer label with a
        // view-details action, and anything else shows the pending label with a go-review action.
        // Statuses 1 and 2 show passed and rejected with view-details. Any other value sets
        // neither label in this call.
        switch (status){
            case 0:
                if(is_check==1){
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                }else{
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
            default:break;
        }
        holder.tv_title.setText(item.getSubject_name());
        holder.tv_name.setText(item.getOrder_name());
        holder.tv_time.setText("发布时间："+item.getCreate_time());
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view,position,1);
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
