/*
 * Shows one row per price-change record. onCreateViewHolder inflates the row layout and MyHolder
 * binds its TextViews. BindViewHolder then reads the record at the position from the inherited
 * list and writes the supplier, time, float direction with percent, validity range, reason, change
 * detail and status label. The base adapter supplies the inflater and the list, and rows have no
 * click handling.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.PriceChangesAdapterInfo;

public class PriceChangesAdapter extends BaseRecyclerViewAdapter<PriceChangesAdapterInfo, PriceChangesAdapter.MyHolder> {
    public PriceChangesAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.price_changes_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        final PriceChangesAdapterInfo info = list.get(position);
        holder.tv_title.setText(info.getSupplier());//供应商名称
        holder.tv_time.setText(info.getCreate_time());//变更时间
        // Demander_rise 1 means a rise (as on the other screens) and any other value a drop; for a
        // percent of 5 the text reads 按施工地信息指导价上浮 5%.
        if (info.getDemander_rise() == 1) {
            holder.tv_percent2.setText("按施工地信息指导价上浮 "+info.getDemander_percent()+"%");
        } else {
            holder.tv_percent2.setText("按施工地信息指导价下浮 "+info.getDemander_percent()+"%");
        }


        // The validity text joins start and end with a full-width tilde. When the end equals the
        // fixed string tested below, 长期 replaces the end and spaces surround the tilde, so start S
        // reads "S ～ 长期" instead of "S～E".
        String time_limit = info.getTime_limit();
        String time_limit_end = info.getTime_limit_end();
        // The end value must be non-null here, since equals is called on it.
        if (time_limit_end.equals("2100-01-01")) {
            holder.tv_validity.setText(time_limit+" ～ 长期");//有效期（长期）
        } else {
            holder.tv_validity.setText(time_limit+"～"+time_limit_end);//有效期
        }
        holder.tv_cause.setText(info.getReason());
        holder.tv_change2.setText(info.getModel());//变更详情
        // Status 0, 1 and 2 map to completed, awaiting confirmation and rejected; any other value
        // writes nothing to tv_status.
        switch (info.getStatus()) {
            case 0:
                holder.tv_status.setText("已完成");
                break;
            case 1:
                holder.tv_status.setText("待确认");
                break;
            case 2:
                holder.tv_status.setText("被驳回");
                break;
        }

    }

    /**
     * Row views are package-private so the ViewBinding class in the same package can assign them
     * directly.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_percent2)
        TextView tv_percent2;
        @BindView(R.id.tv_validity)
        TextView tv_validity;
        @BindView(R.id.tv_cause)
        TextView tv_cause;
        @BindView(R.id.tv_change2)
        TextView tv_change2;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public MyHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding
            // constructor; the returned Unbinder is not kept, so the fields stay set for the life
            // of the holder.
            ButterKnife.bind(this, view);
        }
    }
}
