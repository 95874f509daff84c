/*
 * Lists finance options as single text rows, one per FinanceDialogAdapterInfo in the base class
 * list, reusing the supervisor_dialog_adapter layout. MyHolder binds the title view through
 * ButterKnife, and BindViewHolder builds its text from the finance company plus an optional name.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.FinanceDialogAdapterInfo;

public class FinanceDialogAdapter extends BaseRecyclerViewAdapter<FinanceDialogAdapterInfo, FinanceDialogAdapter.MyHolder> {
    public FinanceDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.supervisor_dialog_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        FinanceDialogAdapterInfo info = list.get(position);
        // StringUtils.isEmpty is true only for null or zero length, so a name made of spaces is
        // still appended. Company "A" with name "B" shows "A_B", with no name just "A". A null
        // company with a name shows "null_B" through string concatenation.
        if (StringUtils.isEmpty(info.getName())) {
            holder.tv_title.setText(info.getFinance_company());
        } else {
            holder.tv_title.setText(info.getFinance_company() + "_" + info.getName());
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
