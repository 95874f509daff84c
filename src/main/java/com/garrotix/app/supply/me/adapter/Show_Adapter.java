/*
 * Renders ShowAdapterInfo items as rows with an image, a name, a creation date and two action
 * views. BindViewHolder loads the image through GlideUtil and reformats create_time to a day-only
 * date. It shows tv_compile only when PermissionUtil.isAuthority(8) is true and tv_delete only
 * when isAuthority(9) is true. Clicks on the two actions go to the base class's
 * mOnViewClickListener with action codes 1 and 0.
 */
package com.garrotix.app.supply.me.adapter;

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
import com.garrotix.app.supply.me.bean.ShowAdapterInfo;
import com.garrotix.app.utils.GlideUtil;
import com.garrotix.app.utils.PermissionUtil;

import java.util.Date;

public class Show_Adapter extends BaseRecyclerViewAdapter<ShowAdapterInfo, Show_Adapter.MyHolder> {

    public Show_Adapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.show_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int position) {
        ShowAdapterInfo info = list.get(position);
        GlideUtil.load(context, info.getProject_img(), holder.ima_icon);
        holder.tv_text.setText(info.getProject_name());

        // date starts null, so when parsing create_time throws, the exception is swallowed and
        // null is passed on to formatDate. Otherwise the stored yyyy-MM-dd HH:mm:ss value is shown
        // with the time of day dropped.
        Date date = null;
        try {
            date = DateUtils.stringToDate(info.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception ignored) {

        }
        String str = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText(str);

        // Both permission checks run on every bind, so a recycled row's action visibility is set
        // from the isAuthority result at that bind, not from the row's previous item.
        if (PermissionUtil.isAuthority(8)) {
            holder.tv_compile.setVisibility(View.VISIBLE);
        } else {
            holder.tv_compile.setVisibility(View.GONE);
        }


        if (PermissionUtil.isAuthority(9)) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }

        // One listener serves both action views and tells them apart by view id: tv_delete reports
        // action 0 and tv_compile reports action 1, each with the position captured at bind time.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        mOnViewClickListener.onViewClick(v, position, 0);
                        break;
                    case R.id.tv_compile:
                        mOnViewClickListener.onViewClick(v, position, 1);
                        break;

                }
            }
        };

        holder.tv_delete.setOnClickListener(onClickListener);
        holder.tv_compile.setOnClickListener(onClickListener);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ima_icon)
        ImageView ima_icon;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_compile)
        TextView tv_compile;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
