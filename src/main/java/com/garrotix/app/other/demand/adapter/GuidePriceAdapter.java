/*
 * Lists model guide prices in a RecyclerView, one row per InProgressAdapterInfo.MODEL_PRICE entry.
 * onCreateViewHolder inflates the guide price row, and MyHolder binds its two text views.
 * BindViewHolder writes the model and the price, each after a fixed label.
 */
package com.garrotix.app.other.demand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.demand.bean.InProgressAdapterInfo;

public class GuidePriceAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo.MODEL_PRICE, GuidePriceAdapter.MyHolder> {
    public GuidePriceAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.guide_price_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
    InProgressAdapterInfo.MODEL_PRICE model_price = list.get(position);
    // String concatenation prints a null model or price as the text null rather than leaving the
    // field blank.
    holder.tv_model.setText("型号: "+model_price.getModel());
    holder.tv_money.setText("指导价: "+model_price.getPrice());

    }

    /**
     * ButterKnife.bind runs in the constructor, so both views are ready as soon as the holder
     * exists.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
