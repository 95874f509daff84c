/*
 * Lists AwaitOfferInAdapterInfo entries by supplier name, each with a tv_check control. Tapping
 * tv_check reports the view, the row position and type 0 to mOnViewClickListener, leaving the
 * action to whoever set that listener.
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
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;

public class OfferInformationAdapter extends BaseRecyclerViewAdapter<AwaitOfferInAdapterInfo, OfferInformationAdapter.MyHolder> {

    public OfferInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.offer_information_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        AwaitOfferInAdapterInfo info = list.get(position);
        holder.tv_name.setText(info.getSupplier());

        // A new listener is set on every bind and replaces the one from the holder's previous row,
        // so the captured position is the one this item was bound at.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_check)
        TextView tv_check;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
