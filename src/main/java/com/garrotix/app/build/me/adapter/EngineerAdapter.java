/*
 * Lists EngineerAdapterInfo entries; each row shows type, level and count, plus tv_delete and
 * tv_compile actions. BindViewHolder fills the row from the inherited list and wires both actions
 * to the inherited click listener. That listener receives code 0 for tv_delete and 1 for
 * tv_compile, so one callback can tell them apart. Each action is shown or hidden per row by
 * PermissionUtil.isAuthority: 9 is checked for tv_compile and 10 for tv_delete.
 */
package com.garrotix.app.build.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.bean.EngineerAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class EngineerAdapter extends BaseRecyclerViewAdapter<EngineerAdapterInfo, EngineerAdapter.MyHolder> {
    public EngineerAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.engineer_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        EngineerAdapterInfo bean = list.get(position);

        holder.tv_name.setText(bean.getType());
        holder.tv_grade.setText(bean.getLevel());
        holder.tv_number.setText(bean.getCount());

        // Listeners are attached before the permission checks below; the order does not matter
        // because a GONE button receives no taps.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
        holder.tv_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });

        // Both branches set visibility, so a reused holder never keeps the previous row's state; a
        // GONE button takes no space in the row.
        if (PermissionUtil.isAuthority(9)){
            holder.tv_compile.setVisibility(View.VISIBLE);
        }else {
            holder.tv_compile.setVisibility(View.GONE);
        }

        if (PermissionUtil.isAuthority(10)){
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else {
            holder.tv_delete.setVisibility(View.GONE);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_compile)
        TextView tv_compile;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
