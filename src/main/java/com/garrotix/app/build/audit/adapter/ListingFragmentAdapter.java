/*
 * Renders listing entries under review as RecyclerView rows. onCreateViewHolder inflates the row
 * layout into a MyHolder bound by ButterKnife. BindViewHolder fills the subject, order and
 * supplier labels, cuts the creation time down to a date, and chooses the status label and action
 * text from the check status together with the is_check flag. Clicks on the action view go to the
 * base adapter's shared listener.
 */
package com.garrotix.app.build.audit.adapter;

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
import com.garrotix.app.build.audit.bean.ListingFragmentAdapterInfo;

import java.util.Date;

public class ListingFragmentAdapter extends BaseRecyclerViewAdapter<ListingFragmentAdapterInfo, ListingFragmentAdapter.MyHolder> {

    public ListingFragmentAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listing_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ListingFragmentAdapterInfo listingFragmentAdapterInfo = list.get(position);

        holder.tv_subject_name.setText("项目名：" + listingFragmentAdapterInfo.getSubject_name());
        holder.tv_order_name.setText("需求名：" + listingFragmentAdapterInfo.getOrder_name());
        holder.tv_supplier_name.setText("供应商：" + listingFragmentAdapterInfo.getSupplier());

        // date starts as null and keeps that value if stringToDate throws, since the exception is
        // swallowed; the shown text then depends on how formatDate handles null.
        Date date = null;
        try {
            // The stored time is parsed with the full date-and-time pattern, and the next line
            // re-emits it with the time part dropped.
            date = DateUtils.stringToDate(listingFragmentAdapterInfo.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        String createTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        holder.tv_time.setText("申请时间：" + createTime);

        // 1-一级审核通过后，该状态为待他人审核 0-待审核 1-审核通过 2-审核失败
        switch (listingFragmentAdapterInfo.getCheck_status()) {
            case 0:
                // Within status 0, is_check 1 shows waiting for other reviewers and offers only
                // details; any other is_check offers the audit action. For example, check_status 0
                // with is_check 1 gives 待他人审核 and 查看详情 >, and with is_check 0 gives 待审核 and 去审核 >.
                if (listingFragmentAdapterInfo.getIs_check() == 1) {
                    holder.tv_status.setText("待他人审核");
                    holder.tv_check.setText("查看详情 >");
                } else {
                    holder.tv_status.setText("待审核");
                    holder.tv_check.setText("去审核 >");
                }
                break;
            case 1:
                holder.tv_status.setText("已通过");
                holder.tv_check.setText("查看详情 >");
                break;
            case 2:
                holder.tv_status.setText("已驳回");
                holder.tv_check.setText("查看详情 >");
                break;
        }
        // Unlike the issued and price-change adapters, this listener passes 0 as the third
        // argument, along with the bind-time position.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_supplier_name)
        TextView tv_supplier_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_check)
        TextView tv_check;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
