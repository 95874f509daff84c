/*
 * Lists the reviewers of a published item in a RecyclerView, one row per entry from
 * publish_toaudit_adapter. Each row shows the role name and a review state text derived from
 * is_check. BindViewHolder sets no click listener, so the rows only display data.
 */
package com.garrotix.app.finance.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.audit.bean.PublishToAuditAdapterInfo;

public class PublishToAuditAdapter extends BaseRecyclerViewAdapter<PublishToAuditAdapterInfo, PublishToAuditAdapter.MyHolder> {

    public PublishToAuditAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.publish_toaudit_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PublishToAuditAdapterInfo publishToAuditAdapterInfo = list.get(position);
        holder.tv_role_name.setText(publishToAuditAdapterInfo.getRole_name());
        int is_check = publishToAuditAdapterInfo.getIs_check();
        // is_check values 0, 1 and 2 map to 未审核, 审核通过 and 审核失败. Any other value sets no text, and
        // the reused row keeps its earlier state text.
        switch (is_check) {
            case 0:
                holder.tv_type.setText("未审核");
                break;
            case 1:
                holder.tv_type.setText("审核通过");

                break;
            case 2:
                holder.tv_type.setText("审核失败");
                break;
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_role_name)
        TextView tv_role_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.view)
        View view;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
