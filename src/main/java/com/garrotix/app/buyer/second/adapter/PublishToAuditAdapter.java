/*
 * Shows each role with its audit status. BindViewHolder takes the item at the position from the
 * inherited list, writes its role name and turns the is_check code into a status label. Rows have
 * no click handling.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;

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
    protected void BindViewHolder(MyHolder holder, final int position) {
        final PublishToAuditAdapterInfo info = list.get(position);

        holder.tv_role_name.setText(info.getRole_name());//角色名称
        // Codes 0, 1 and 2 give not reviewed, approved and failed; any other code writes nothing
        // to tv_type.
        switch (info.getIs_check()) {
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
        /**
         * Bound by id like the other fields, so the layout must contain a view with this id or
         * binding the row throws.
         */
        @BindView(R.id.view)
        View view;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
