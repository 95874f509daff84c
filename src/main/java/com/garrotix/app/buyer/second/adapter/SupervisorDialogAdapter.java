/*
 * Lists supervisors one line each. BindViewHolder takes the item at the position from the
 * inherited list and writes its name, adding the legal person after an underscore when there is
 * one. Rows have no click handling.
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
import com.garrotix.app.buyer.second.bean.SupervisorDialogAdapterInfo;

public class SupervisorDialogAdapter extends BaseRecyclerViewAdapter<SupervisorDialogAdapterInfo, SupervisorDialogAdapter.MyHolder> {
    public SupervisorDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.supervisor_dialog_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final SupervisorDialogAdapterInfo info = list.get(position);

        // StringUtils.isEmpty counts both null and zero-length text as empty, so name N with legal
        // person L shows "N_L", while N with a null or empty legal person shows just "N".
        if(StringUtils.isEmpty(info.getLegal_person())){
            holder.tv_title.setText(info.getName());
        }else {
            holder.tv_title.setText(info.getName()+"_"+info.getLegal_person());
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
