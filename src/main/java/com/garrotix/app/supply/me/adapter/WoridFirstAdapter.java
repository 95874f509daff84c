/*
 * Lists account entries. Each row shows a bank name, an account number, whether the entry is the
 * default receiving account and a reformatted creation time, plus tv_delete, tv_amend and tv_check
 * buttons. BindViewHolder fills the row from the base adapter's list and shows or hides tv_amend
 * and tv_delete by PermissionUtil checks. It forwards each button click to mOnViewClickListener
 * with the row position and an action code.
 */
package com.garrotix.app.supply.me.adapter;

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
import com.garrotix.app.supply.me.bean.WoridFirstAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.Date;

public class WoridFirstAdapter extends BaseRecyclerViewAdapter<WoridFirstAdapterInfo, WoridFirstAdapter.MyHolder> {
    public WoridFirstAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.worid_first_adapter, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        WoridFirstAdapterInfo woridFirstAdapterInfo = list.get(position);
        holder.tv_name.setText(woridFirstAdapterInfo.getBank());
        holder.tv_account.setText(woridFirstAdapterInfo.getBank_num());
        // Only is_use equal to 1 shows 是; 0 or any other value shows 否.
        int is_use = woridFirstAdapterInfo.getIs_use();
        if (is_use == 1) {
            holder.tv_default.setText("默认收款账户：是");
        } else {
            holder.tv_default.setText("默认收款账户：否");
        }
        Date date = null;
        // The create time is parsed and then formatted again with the same pattern. Any exception
        // is caught and ignored, which leaves date null when it reaches formatDate.
        try {
            date = DateUtils.stringToDate(woridFirstAdapterInfo.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        String s = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
        holder.tv_time.setText("创建时间：" + s);

        // Visibility is set on both branches at every bind, so a recycled row takes the current
        // result of the checks for 15 (tv_amend) and 16 (tv_delete).
        if (PermissionUtil.isAuthority(15)) {
            holder.tv_amend.setVisibility(View.VISIBLE);
        } else {
            holder.tv_amend.setVisibility(View.GONE);
        }
        if (PermissionUtil.isAuthority(16)) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }

        // Each listener captures this bind's position and sends action code 0 for tv_delete, 1 for
        // tv_amend and 2 for tv_check. Listeners are replaced on every bind, so a recycled row
        // reports the position it was last bound to.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });
        holder.tv_amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 1);
            }
        });
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view, position, 2);
            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.tv_default)
        TextView tv_default;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_amend)
        TextView tv_amend;
        @BindView(R.id.tv_check)
        TextView tv_check;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
