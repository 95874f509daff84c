/*
 * Shows issued items and their audit state as RecyclerView rows. onCreateViewHolder inflates the
 * row layout and wraps it in a MyHolder whose fields ButterKnife fills. BindViewHolder copies one
 * list entry into those fields, and the check status picks both the status label and the action
 * text. A click on the action view is forwarded to the view-click listener held by the base
 * adapter.
 */
package com.garrotix.app.build.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.audit.bean.IssuedAuditAdapterInfo;

public class IssuedAuditAdapter extends BaseRecyclerViewAdapter<IssuedAuditAdapterInfo, IssuedAuditAdapter.MyHolder> {

    public IssuedAuditAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own layout params are resolved against it.
        View view = inflater.inflate(R.layout.issued_audit_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        IssuedAuditAdapterInfo issuedAuditAdapterInfo = list.get(position);

        //认定通过  0-待审核 1-审核通过 2-审核失败
        switch (issuedAuditAdapterInfo.getCheck_status()) {
            // Status 0 (pending) offers the go-to-audit action, while 1 (passed) and 2 (rejected)
            // both offer view details; e.g. 2 shows 已驳回 with 查看详情 >.
            case 0:
                holder.tv_status.setText("待审核");
                holder.tv_check.setText("去审核 >");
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


        holder.tv_title.setText(issuedAuditAdapterInfo.getSubject_name());
        holder.tv_name.setText(issuedAuditAdapterInfo.getOrder_name());
        holder.tv_time.setText("发布时间：" + issuedAuditAdapterInfo.getCreate_time());
        // The listener is replaced on every bind and reports the position captured at bind time,
        // with 1 as the third argument.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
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
