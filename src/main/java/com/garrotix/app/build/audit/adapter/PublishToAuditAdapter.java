/*
 * Lists roles with their review result, one row per entry. onCreateViewHolder inflates the row
 * layout into a MyHolder bound by ButterKnife. BindViewHolder sets the role name and maps is_check
 * to a result label, and the rows have no click listener.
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
import com.garrotix.app.build.audit.bean.PublishToAuditAdapterInfo;

public class PublishToAuditAdapter extends BaseRecyclerViewAdapter<PublishToAuditAdapterInfo, PublishToAuditAdapter.MyHolder> {

    public PublishToAuditAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.publish_toaudit_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PublishToAuditAdapterInfo publishToAuditAdapterInfo = list.get(position);
        // The role name is shown as returned, with no label prefix.
        holder.tv_role_name.setText(publishToAuditAdapterInfo.getRole_name());
        // is_check values 0, 1 and 2 map to not reviewed, approved and failed; e.g. 2 shows 审核失败.
        switch (publishToAuditAdapterInfo.getIs_check()) {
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
