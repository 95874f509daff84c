/*
 * Shows a list of ORDER_ATTR items, one row each with the attribute name and a check image chosen
 * by isChecked. Clicks on the check image go to the base adapter's mOnViewClickListener, and
 * whoever handles the click changes the checked state.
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

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.PerfectMoneyAdapterInfo;

public class AttrAdapter extends BaseRecyclerViewAdapter<PerfectMoneyAdapterInfo.ORDER_ATTR, AttrAdapter.MyHolder> {

    public AttrAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.publish_project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        PerfectMoneyAdapterInfo.ORDER_ATTR info = list.get(position);
        holder.tv_model.setText(info.getAttr_name());
        if (info.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }
        // Reports the position captured at this bind and a fixed 0 as the third argument.
        // mOnViewClickListener must already be set when a click arrives.
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_model)
        TextView tv_model;

        public MyHolder(View view) {
            super(view);
            // Fills both fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
