/*
 * Renders design qualification entries as list rows. Each row shows a certificate image, the
 * level, the type and the creation date cut down to the day. Delete and edit taps go to the click
 * listener held by the base adapter, with the row position and an action code. onCreateViewHolder
 * inflates a row and lets MyHolder bind its fields. BindViewHolder then fills those fields from
 * the list entry at that position, and runs again each time a holder is reused.
 */
package com.garrotix.app.trackaudit.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.design.me.bean.DesignQualificationAdapterInfo;
import com.garrotix.app.utils.GlideUtil;

import java.util.Date;

/**
 * 设计资质
 */
public class DesignQualificationAdapter extends BaseRecyclerViewAdapter<DesignQualificationAdapterInfo, DesignQualificationAdapter.MyHolder> {

    public DesignQualificationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would add it twice.
        View view = inflater.inflate(R.layout.design_qualification_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        // list is the data kept by the base adapter, indexed by the same position the RecyclerView
        // asks for.
        DesignQualificationAdapterInfo info = list.get(position);

        //证书图片
        GlideUtil.load(context, "https://oss.app.example/" + info.getCertificate(), holder.ima_icon);
        //title
        holder.tv_text.setText(info.getLevel());
        //分区
        holder.tv_partition.setText(info.getType());
        //时间
        Date date = null;
        // A create_time that does not match the full date-time pattern throws; the exception is
        // swallowed and date stays null when it reaches formatDate.
        try {
            date = DateUtils.stringToDate(info.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        // Reformatting with the shorter pattern keeps only the year, month and day and drops the
        // hours, minutes and seconds.
        String createTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText(createTime);
        //点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons, so the view id decides which action code is
                // reported.
                switch (v.getId()) {
                    //删除
                    case R.id.tv_delete:
                        // Code 0 means delete; the listener receives the clicked view, the row
                        // position and the code.
                        mOnViewClickListener.onViewClick(v, position, 0);
                        break;
                    //编辑
                    case R.id.tv_compile:
                        // Code 1 means edit.
                        mOnViewClickListener.onViewClick(v, position, 1);
                        break;
                }
            }
        };
        // A fresh listener is set on every bind, so a recycled holder reports the position it was
        // last bound to, not an old one.
        holder.tv_delete.setOnClickListener(onClickListener);
        holder.tv_compile.setOnClickListener(onClickListener);
    }

    /**
     * Holds the six row views that BindViewHolder fills and that the delete and edit listeners are
     * attached to.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ima_icon)
        ImageView ima_icon;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_partition)
        TextView tv_partition;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_compile)
        TextView tv_compile;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so they must exist in the row layout
            // before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
