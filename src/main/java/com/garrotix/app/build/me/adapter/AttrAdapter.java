/*
 * Lists AttrAdapterInfo items with the same publish_project_adapter row as AssignModelAdapter:
 * each row shows the item's attribute name beside a check icon chosen by isChecked.
 * onCreateViewHolder inflates a row and MyHolder binds its views. BindViewHolder fills them from
 * the inherited list for one position. A tap on the icon goes to the inherited click listener with
 * the row position and code 0.
 */
package com.garrotix.app.build.me.adapter;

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
import com.garrotix.app.build.me.bean.AttrAdapterInfo;

public class AttrAdapter extends BaseRecyclerViewAdapter<AttrAdapterInfo, AttrAdapter.MyHolder> {
    public AttrAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.publish_project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        AttrAdapterInfo bean = list.get(position);
        holder.tv_model.setText(bean.getAttr_name());
        // Both branches set the icon because holders are reused: a row scrolled into view must not
        // keep the previous item's icon.
        if (bean.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_model)
        TextView tv_model;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
