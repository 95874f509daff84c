/*
 * Lists roles as rows, each showing a role name and that role's review state, using
 * ButterKnife-bound MyHolder rows over the inherited list. It registers no click handling.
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
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;

public class PublishToAuditAdapter extends BaseRecyclerViewAdapter<PublishToAuditAdapterInfo, PublishToAuditAdapter.MyHolder> {

    public PublishToAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // The row is inflated without attaching; RecyclerView adds it to parent.
        View view = inflater.inflate(R.layout.publish_toaudit_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(PublishToAuditAdapter.MyHolder holder, int position) {
        PublishToAuditAdapterInfo item = list.get(position);
        // The role name is set for every row before the switch, so it is filled even when is_check
        // is out of range.
        holder.tv_role_name.setText(item.getRole_name());
        int is_check = item.getIs_check();
        // is_check alone chooses the label: 0 is not reviewed, 1 is approved and 2 is failed.
        // Other values leave tv_type as this call found it.
        switch (is_check){
            case 0:
                holder.tv_type.setText("未审核");
                break;
            case 1:
                holder.tv_type.setText("审核通过");
                break;
            case 2:
                holder.tv_type.setText("审核失败");
                break;
            default:break;
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_role_name)
        TextView tv_role_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        /**
         * Bound by ButterKnife but never written by BindViewHolder.
         */
        @BindView(R.id.view)
        View view;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
