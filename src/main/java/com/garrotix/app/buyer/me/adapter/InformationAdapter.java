/*
 * Lists message-centre entries from the base adapter's list. Each row shows a title coloured by
 * read state, a time text built from the creation timestamp, and two tappable views.
 * onCreateViewHolder inflates the row and MyHolder binds its views, then BindViewHolder fills one
 * row per position.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.InformationAdapterInfo;
import com.garrotix.app.utils.DateUtil;

import java.util.Date;

/**
 * 类描述：信息中心适配器
 */
public class InformationAdapter extends BaseRecyclerViewAdapter<InformationAdapterInfo, InformationAdapter.MyHolder> {
    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.information_adapter,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final InformationAdapterInfo Info = list.get(position);
        holder.tv_title.setText(Info.getTitle());
        // An is_read value of 0 gives the dark text colour and 1 gives the light grey one; only
        // these two values are matched.
        switch (Info.getIs_read()){
            case 0:
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_color_black_1));
                break;
            case 1:
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.CCCCCC));
                break;
        }

        Date date = null;
        try {
            // The creation time is parsed with the full date-and-time pattern. If parsing throws,
            // the exception is dropped and date stays null.
            date = DateUtils.stringToDate(Info.getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {

        }
        // The date, which may be null, goes straight to DateUtil.getTimeFormatText, and the result
        // is what the row shows.
        String time = DateUtil.getTimeFormatText(date);
        holder.tv_time.setText(time);

        // One listener instance serves both the delete view and the button. Both report action
        // code 0, so the receiver tells them apart by the view argument.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,0);
            }
        };

        holder.delete.setOnClickListener(onClickListener);
        holder.tv_but.setOnClickListener(onClickListener);
    }



    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.tv_but)
        TextView tv_but;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
