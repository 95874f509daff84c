/*
 * Lists PersonnelListAdapterInfo people with name, phone and creation time, plus a delete action
 * that appears only when PermissionUtil.isAuthority(6) holds. BindViewHolder fills the row from
 * the inherited list and shows or hides tv_delete together with view. A delete tap goes to the
 * inherited click listener with the row position and code 0.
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
import com.garrotix.app.build.me.bean.PersonnelListAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class PersonnelListAdapter extends BaseRecyclerViewAdapter<PersonnelListAdapterInfo, PersonnelListAdapter.MyHolder> {
    public PersonnelListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.personnel_list_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PersonnelListAdapterInfo bean = list.get(position);

        holder.tv_name.setText(bean.getName());
        holder.tv_phone.setText(bean.getPhone());
        // tv_license is filled with the create_time value.
        holder.tv_license.setText(bean.getCreate_time());

        // view and tv_delete always share one visibility. Both branches set it, so a reused holder
        // does not keep the previous row's state.
        if (PermissionUtil.isAuthority(6)){
            holder.view.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.VISIBLE);
        }else {
            holder.view.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_license)
        TextView tv_license;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
