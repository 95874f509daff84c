/*
 * Lists the attributes of an order model, one line each, showing the attribute name followed by
 * its price per cubic metre.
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
import com.garrotix.app.buyer.me.bean.CheckPendingAdapterInfo;

public class CheckListAdapter extends BaseRecyclerViewAdapter<CheckPendingAdapterInfo.ORDER_Model_ATTR, CheckListAdapter.MyHolder> {
    public CheckListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.check_list_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Items come from the base class list by position; the price is kept as text and shown
        // unformatted.
        CheckPendingAdapterInfo.ORDER_Model_ATTR info = list.get(position);
        String content = info.getAttr_name();
        String price = info.getPrice();

        // Builds name(price元/立方米), so attribute C30 with price 420 shows C30(420元/立方米); through
        // string concatenation, null values appear as the text null.
        String txt = content + "(" + price + "元/立方米)";
        holder.tv_name.setText(txt);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View view) {
            super(view);
            // Binds tv_name before any bind can use it.
            ButterKnife.bind(this, view);
        }

    }
}
