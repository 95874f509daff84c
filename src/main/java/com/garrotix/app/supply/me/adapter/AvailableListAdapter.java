/*
 * Fills each available-list row from an AvailableListAdapterInfo: the subject name, a
 * participation label from is_quote, the quote time limit and the distance, all as text. Rows are
 * inflated here, and their views are found through the holder's binding.
 */
package com.garrotix.app.supply.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.AvailableListAdapterInfo;

public class AvailableListAdapter extends BaseRecyclerViewAdapter<AvailableListAdapterInfo, AvailableListAdapter.MyHolder> {

    public AvailableListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.available_list_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        AvailableListAdapterInfo info = list.get(position);
        holder.tv_name.setText(info.getSubject_name());
        // Only 0 and 1 set a label. Any other value leaves tv_type as it was, so a recycled row
        // keeps the previous item's label.
        int is_quote = info.getIs_quote();
        switch (is_quote) {
            case 0:
                holder.tv_type.setText("您暂未参与");
                break;
            case 1:
                holder.tv_type.setText("您已报价");
                break;
        }
        String quotetime_limit = info.getQuotetime_limit();
        // The time limit and distance strings are shown as given, with no formatting.
        holder.tv_time.setText(quotetime_limit);
        holder.tv_km.setText(info.getDistance());

    }

    /**
     * Holder for the four text views, which ButterKnife fills on construction.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_km)
        TextView tv_km;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
