/*
 * Shows PriceChangeAdapterInfo records as rows with a status label, subject name, supplier,
 * creation time and an action link. BindViewHolder turns the status and is_check codes into the
 * label and link texts. It also wires the link so a click is reported to mOnViewClickListener with
 * the row position and the code 1.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.PriceChangeAdapterInfo;

/**
 *
 *@Description: 调差
 */
public class PriceChangeAdapter extends BaseRecyclerViewAdapter<PriceChangeAdapterInfo, PriceChangeAdapter.MyHolder> {
    public PriceChangeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.price_change_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        PriceChangeAdapterInfo item = list.get(position);

        int status = item.getStatus();//0已通过，1待审核，2已驳回
        int is_check = item.getIs_check(); //1待他人审核，其他待我审核
        // A status other than 0, 1 or 2 matches no case, so tv_status and tv_check keep whatever
        // text the recycled holder showed before.
        switch (status) {
            case 0:
                holder.tv_status.setText("已通过");
                holder.tv_check.setText("查看详情 >");
                break;
            case 1:
                // Only status 1 looks at is_check. A value of 1 shows that the item waits on
                // someone else and offers a details link. Any other value, such as 0, offers a
                // link to review it.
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

        //标题
        holder.tv_title.setText(item.getSubject_name());
        //供应商名字
        holder.tv_supplier.setText(item.getSupplier());
        // create_time is shown as received, without parsing or reformatting.
        holder.tv_time.setText("发布时间 " + item.getCreate_time());

        // Each bind sets a new listener, replacing the one from the holder's previous position.
        // The anonymous class captures the final position parameter, so a click reports the
        // position the row had when it was bound.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick calls mOnViewClickListener directly, so the adapter's listener must be
                // set before a row can be tapped. The 1 is the only view code this adapter sends.
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });

    }

    /**
     * ButterKnife.bind fills these package-private fields from the row view when the holder is
     * built.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;//状态
        @BindView(R.id.tv_title)
        TextView tv_title;// 标题
        @BindView(R.id.tv_time)
        TextView tv_time;// 时间
        @BindView(R.id.tv_check)
        TextView tv_check;// 详情
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;// 供应商名字


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
