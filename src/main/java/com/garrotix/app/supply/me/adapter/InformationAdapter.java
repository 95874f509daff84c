/*
 * Shows InformationAdapterInfo entries as rows of the information_adapter layout.
 * onCreateViewHolder inflates a row and MyHolder binds its views through ButterKnife.
 * BindViewHolder then fills in the title, a title colour that depends on read state, and a time
 * text for the entry at that position. It also routes clicks on the delete view and on tv_but to
 * the base class's mOnViewClickListener.
 */
package com.garrotix.app.supply.me.adapter;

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
import com.garrotix.app.supply.me.bean.InformationAdapterInfo;
import com.garrotix.app.utils.DateUtil;

import java.util.Date;

public class InformationAdapter extends BaseRecyclerViewAdapter<InformationAdapterInfo, InformationAdapter.MyHolder> {
    public InformationAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.information_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder,  int position) {
        InformationAdapterInfo adapterInfo = list.get(position);
        holder.tv_title.setText(adapterInfo.getTitle());
        // is_read 0 draws the title in the dark text colour and 1 in the grey CCCCCC colour. Any
        // other value leaves the colour from the view's previous binding.
        switch (adapterInfo.getIs_read()){
            case 0:
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_color_black_1));
                break;
            case 1:
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.CCCCCC));
                break;
        }
        Date date = null;
        // If create_time is not in yyyy-MM-dd HH:mm:ss form, or parsing fails for any other
        // reason, the exception is swallowed and date stays null, and getTimeFormatText then
        // receives that null.
        try {
            date = DateUtils.stringToDate(adapterInfo.getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        }catch (Exception e){

        }
        String time = DateUtil.getTimeFormatText(date);
        holder.tv_time.setText(time);
        // One listener serves both views and always passes 0 as the last argument, so the receiver
        // can tell delete from tv_but only by the view it gets. position is the value captured at
        // this bind.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,0);
            }
        };
        holder.delete.setOnClickListener(onClickListener);
        holder.tv_but.setOnClickListener(onClickListener);
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }
    }
}
