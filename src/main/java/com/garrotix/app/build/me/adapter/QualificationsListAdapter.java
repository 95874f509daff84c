/*
 * Shows qualification records one row at a time: name, type, level and area as text, plus a
 * certificate image loaded with Glide. MyHolder gets its view fields filled by ButterKnife once,
 * when the holder is created. Taps on the delete text, the edit text and the certificate image all
 * go to the listener held by the base adapter. Each tap passes the row position and a code of 0, 1
 * or 2, so one callback can tell the three apart. The edit action appears only when PermissionUtil
 * grants code 12, and the delete action only when it grants code 13.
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

import com.bumptech.glide.Glide;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.bean.QualificationsListAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

public class QualificationsListAdapter extends BaseRecyclerViewAdapter<QualificationsListAdapterInfo, QualificationsListAdapter.MyHolder> {

    public QualificationsListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout params from the XML, while
        // leaving the RecyclerView to add the row itself.
        View itemView = inflater.inflate(R.layout.qualifications_list_adapter, parent, false);
        return new QualificationsListAdapter.MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(QualificationsListAdapter.MyHolder holder, final int position) {
        QualificationsListAdapterInfo info = list.get(position);
        holder.tv_name.setText(info.getName());
        holder.tv_type.setText(info.getType());
        holder.tv_level.setText(info.getLevel());
        holder.tv_area.setText(info.getArea());
        // The stored certificate value is appended to a fixed prefix to form the image address.
        // The placeholder image shows while the load runs, and the error image replaces it if the
        // load fails.
        Glide.with(context).load("https://oss.example/" + info.getCertificate()).placeholder(R.mipmap.iv_default_loading)
                .error(R.mipmap.iv_default_fail)
                .into(holder.iv_certificate);

        //删除 编辑证书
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
        holder.iv_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 2);
            }
        });
        // Both branches set visibility because holders are recycled. A row bound earlier as GONE
        // would otherwise keep that state when the permission is granted.
        if (PermissionUtil.isAuthority(12)) {
            holder.tv_compile.setVisibility(View.VISIBLE);
        } else {
            holder.tv_compile.setVisibility(View.GONE);
        }
        if (PermissionUtil.isAuthority(13)) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.iv_certificate)
        ImageView iv_certificate;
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
