/*
 * Shows price change requests in a RecyclerView, one row per item from
 * price_change_fragment_adapter. The status label and the action text are chosen from status and
 * is_check, and the title, supplier and creation time come straight from the item. A tap on the
 * action text goes to the inherited mOnViewClickListener with the row position and the tag 1.
 */
package com.garrotix.app.finance.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.audit.bean.PriceChangeAdapterInfo;

public class PriceChangeAdapter extends BaseRecyclerViewAdapter<PriceChangeAdapterInfo, PriceChangeAdapter.MyHolder> {

    public PriceChangeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.price_change_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        PriceChangeAdapterInfo priceChangeAdapterInfo = list.get(position);
        int status = priceChangeAdapterInfo.getStatus();//审核结果（0-审核通过；1-待审核，2-审核未通过）
        int is_check = priceChangeAdapterInfo.getIs_check();//已经审核的人不能在审核

        // Here status 0 means passed and 1 means pending, the reverse of check_status in the other
        // adapters. So only case 1 looks at is_check: 1 shows 待他人审核 with 查看详情, and anything else
        // shows 待审核 with 去审核. Values outside 0 to 2 leave both texts unchanged.
        switch (status) {
            case 0:
                holder.tv_status.setText("已通过");
                holder.tv_check.setText("查看详情 >");
                break;
            case 1:
                if (is_check == 1) {
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                } else {
                    holder.tv_status.setText("待审核");
                    holder.tv_check.setText("去审核 >");
                }
                break;
            case 2:
                holder.tv_status.setText("已驳回");
                holder.tv_check.setText("查看详情 >");
                break;
        }

        holder.tv_title.setText(priceChangeAdapterInfo.getSubject_name());//名字
        holder.tv_supplier.setText(priceChangeAdapterInfo.getSupplier());//供应商
        // create_time is printed as it comes, after 发布时间 and a space, without the day-only
        // reformatting that ListingFragmentAdapter applies.
        holder.tv_time.setText("发布时间 " + priceChangeAdapterInfo.getCreate_time());
        // The listener is set again on each bind, so it always reports the position of the item
        // this row now shows.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
