/*
 * Lists model and guide-price pairs, taken from InProgressAdapterInfo.MODEL_PRICE items, in a
 * RecyclerView. onCreateViewHolder inflates one row per item, and BindViewHolder writes the
 * labelled model and price into the two text views that MyHolder gets through ButterKnife.
 */
package com.garrotix.app.build.demand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.demand.bean.InProgressAdapterInfo;

public class GuidePriceAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo.MODEL_PRICE,GuidePriceAdapter.MyHolder> {


    public GuidePriceAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.guide_price_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list comes from BaseRecyclerViewAdapter, so position must be within its bounds.
        InProgressAdapterInfo.MODEL_PRICE model_price = list.get(position);
        // The values are joined to Chinese labels by string concatenation, so a null value from
        // either getter shows as the text "null".
        holder.tv_model.setText("型号: "+model_price.getModel());
        holder.tv_money.setText("指导价: "+model_price.getPrice());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns tv_model and tv_money through
            // GuidePriceAdapter$MyHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
