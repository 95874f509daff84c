/*
 * Shows StatusOfCheckAdapterInfo records as rows with a number, estimated and used volumes in
 * cubic units, and a unit price. Both volumes pass through formatVolume, which normalizes numeric
 * text and turns anything unparsable into "--". The price is shown as its raw string unless
 * StringUtil reports it empty. The adapter adds no click handling.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.StatusOfCheckAdapterInfo;

/**
 *
 *@Description: 复核状态
 */
public class StatusOfCheckAdapter extends BaseRecyclerViewAdapter<StatusOfCheckAdapterInfo, StatusOfCheckAdapter.MyHolder> {
    public StatusOfCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.status_ofcheck_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        StatusOfCheckAdapterInfo item = list.get(position);
        //单号
        holder.tv_model.setText(item.getModel());
        //预估方量
        String assessment = formatVolume(item.getAmount());
        // An empty or non-numeric amount shows "--". The float prints in
        // Java form, so "12" shows as "12.0".
        holder.tv_amount.setText("预估方量：" + assessment + " 立方");
        //完成方量
        String actualMeasurement = formatVolume(item.getComplete_amount());
        // The used volume follows the same rule as the estimated one: for example, "7" shows as
        // 7.0 and a null value shows "--".
        holder.tv_complete_amount.setText("使用方量：" + actualMeasurement + " 立方");
        //单价
        String univalence = item.getPrice();
        // The price is not parsed, so non-numeric text is shown as it stands. Only when
        // StringUtil.isEmpty returns true is the price replaced with "--".
        if (StringUtil.isEmpty(univalence)) {
            holder.tv_price.setText("--");
        } else {
            holder.tv_price.setText(univalence);
        }
    }

    /**
     * Float.parseFloat throws NumberFormatException for empty or non-numeric text and
     * NullPointerException for null, and both give "--". Parsed values print in Float.toString
     * form: for example, "3.50" gives "3.5", and "12345678" gives "1.2345678E7" because values of
     * 10^7 and above switch to exponent form.
     */
    private static String formatVolume(String value) {
        try {
            return String.valueOf(Float.parseFloat(value));
        } catch (NumberFormatException | NullPointerException e) {
            return "--";
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields by id. The field order here does not
     * affect binding.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tv_amount;//预估 方量
        @BindView(R.id.tv_model)
        TextView tv_model;// 单号
        @BindView(R.id.tv_complete_amount)
        TextView tv_complete_amount;// 使用方量
        @BindView(R.id.tv_price)
        TextView tv_price;// 单价


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
