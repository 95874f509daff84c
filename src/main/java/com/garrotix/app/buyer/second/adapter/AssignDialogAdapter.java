/*
 * Lists AssignDialogAdapterInfo items with one title line per row, read by position from the base
 * class list.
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
import com.garrotix.app.buyer.second.bean.AssignDialogAdapterInfo;

public class AssignDialogAdapter extends BaseRecyclerViewAdapter<AssignDialogAdapterInfo, AssignDialogAdapter.MyHolder> {
    public AssignDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.assign_dialog_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        AssignDialogAdapterInfo info = list.get(position);
        // The title is the name alone when the legal person is null or empty; otherwise the name
        // and legal person are joined by an underscore, so name A with legal person B shows A_B.
        if (StringUtils.isEmpty(info.getLegal_person())) {
            holder.tv_title.setText(info.getName());
        } else {
            holder.tv_title.setText(info.getName() + "_" + info.getLegal_person());
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyHolder(View view) {
            super(view);
            // ButterKnife fills tv_title from the row view here, before any bind reads it.
            ButterKnife.bind(this, view);
        }

    }
}
