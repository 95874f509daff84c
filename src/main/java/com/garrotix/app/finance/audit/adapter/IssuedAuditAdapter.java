/*
 * Shows issued audit items in a RecyclerView. onCreateViewHolder inflates one row from
 * issued_audit_fragment_adapter, and BindViewHolder fills it from the item at that position in the
 * inherited list. The status label and the action text are chosen from check_status together with
 * is_check. A tap on the action text goes to the inherited mOnViewClickListener with the row
 * position and the tag 1.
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
import com.garrotix.app.finance.audit.bean.IssuedAuditAdapterInfo;

/**
 * 已发布
 */
public class IssuedAuditAdapter extends BaseRecyclerViewAdapter<IssuedAuditAdapterInfo, IssuedAuditAdapter.MyHolder> {


    public IssuedAuditAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.issued_audit_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        IssuedAuditAdapterInfo issuedAuditAdapterInfo = list.get(position);
        int check_status = issuedAuditAdapterInfo.getCheck_status();//0,待审核，1，审核通过，2，审核失败
        int is_check = issuedAuditAdapterInfo.getIs_check();
        // For check_status 0 the text depends on is_check: 1 gives 待他人审核 with 查看详情, and any other
        // value gives 待审核 with 去审核. Statuses 1 and 2 show 查看详情. A status outside 0 to 2 matches no
        // case and leaves both texts as the reused row last had them.
        switch (check_status) {
            case 0:
                if (is_check == 1) {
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

        holder.tv_title.setText(issuedAuditAdapterInfo.getSubject_name());//项目名
        holder.tv_name.setText(issuedAuditAdapterInfo.getOrder_name());//需求名
        holder.tv_time.setText("发布时间：" + issuedAuditAdapterInfo.getCreate_time());//时间


        // A new listener is set on every bind and replaces the one left from the row's previous
        // item. It reports the position captured when this bind ran.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields by id when the holder is built, which is why
     * they cannot be private.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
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
