/*
 * Lists InformationAdapterInfo messages; each title is colored by the read flag, and the creation
 * time is rendered through DateUtil.getTimeFormatText. BindViewHolder parses the stored timestamp,
 * formats it and binds it. It then gives delete and tv_but one shared listener that reports the
 * row position with code 0. The receiver can tell the two apart only by the clicked view.
 */
package com.garrotix.app.build.me.adapter;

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
import com.garrotix.app.build.me.bean.InformationAdapterInfo;
import com.garrotix.app.utils.DateUtil;

import java.util.Date;

public class InformationAdapter extends BaseRecyclerViewAdapter<InformationAdapterInfo, InformationAdapter.MyHolder> {
    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.information_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        InformationAdapterInfo bean = list.get(position);

        holder.tv_title.setText(bean.getTitle());
        int readBut=bean.getIs_read();
        // 0 gives text_color_black_1 and 1 gives CCCCCC. Any other value sets no color, so a
        // reused holder keeps whatever color its previous row had.
        switch (readBut){
            case 0:
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_color_black_1));
                break;
            case 1:
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.CCCCCC));
                break;
        }
        //格式化时间
        Date date = null;
        // create_time is read with the pattern yyyy-MM-dd HH:mm:ss. If parsing throws, the
        // exception is swallowed and date stays null, and that null is what getTimeFormatText
        // receives.
        try {
            date = DateUtils.stringToDate(
                    bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        String time = DateUtil.getTimeFormatText(date);
        holder.tv_time.setText(time);

        // One listener object serves both views; onViewClick gets the clicked view as its first
        // argument.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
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
