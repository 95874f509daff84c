/*
 * Lists roles as checkable rows. BindViewHolder writes the role name of the item at the position
 * and picks the checked or unchecked icon. It passes taps on the icon to the inherited click
 * listener with the position and code 0. Nothing here changes the check state, so the icon changes
 * only after the item is updated and the row is bound again.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.PublishProjectAdapterInfo;

public class PublishProjectAdapter extends BaseRecyclerViewAdapter<PublishProjectAdapterInfo, PublishProjectAdapter.MyHolder> {
    public PublishProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.publish_project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final PublishProjectAdapterInfo info = list.get(position);

        holder.tv_model.setText(info.getRole_name());//角色名称
        // A default role (is_default 1) always shows the checked icon whatever isChecked says;
        // otherwise isChecked decides.
        if (info.getIs_default() == 1) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else if (info.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mOnViewClickListener must be set before the first tap, since it is called
                // without a null check.
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });




    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_model)
        TextView tv_model;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
