/*
 * Shows OutstandingPaymentAdapterInfo records as rows of a 1-based sequence number, a creation
 * date cut to the day, and three amounts, each prefixed with a yuan sign. onCreateViewHolder
 * inflates the row layout, and MyHolder's constructor binds its views through ButterKnife.
 * BindViewHolder then reads the item at the given position from the list held by
 * BaseRecyclerViewAdapter and fills the views.
 */
package com.garrotix.app.buyer.me.adapter;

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
import com.garrotix.app.buyer.me.bean.OutstandingPaymentAdapterInfo;

import java.util.Date;

/**
 *
 *@Description: 待结算账单
 */
public class OutstandingPaymentAdapter extends BaseRecyclerViewAdapter<OutstandingPaymentAdapterInfo, OutstandingPaymentAdapter.MyHolder> {
    public OutstandingPaymentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.qutstanding_payment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        OutstandingPaymentAdapterInfo item = list.get(position);

        // The addition runs before the string concatenation, so position 0 shows "1".
        holder.tv_phone.setText(position + 1 + "");

        //发布时间
        Date sTime = null;
        // If create_time does not match the full date-time pattern, the exception is swallowed and
        // sTime stays null when it is passed to formatDate.
        try {
            sTime = DateUtils.stringToDate(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {

        }
        String time = DateUtils.formatDate(sTime, "yyyy-MM-dd");
        holder.tv_time.setText(time);
        //总额
        holder.tv_money.setText("¥ " + item.getAmount());
        //尾款
        holder.tv_money2.setText("¥ " + item.getMoney());
        //调差
        holder.tv_money3.setText("¥ " + item.getRate());

    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tv_phone;// 序号
        @BindView(R.id.tv_time)
        TextView tv_time;// 时间
        @BindView(R.id.tv_money)
        TextView tv_money;// 总额
        @BindView(R.id.tv_money2)
        TextView tv_money2;// 尾款
        @BindView(R.id.tv_money3)
        TextView tv_money3;// 调差

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
