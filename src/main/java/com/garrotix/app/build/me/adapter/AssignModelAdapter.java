/*
 * Shows a list of ModelAdapterInfo items; each row has a model label and a check icon that
 * reflects isChecked. Rows are inflated from publish_project_adapter and wrapped in MyHolder,
 * whose constructor binds the two views. BindViewHolder then fills them from the inherited list.
 * Tapping the icon sends the row position to the inherited click listener with code 0; changing
 * the checked state is left to that listener.
 */
package com.garrotix.app.build.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.me.bean.ModelAdapterInfo;

public class AssignModelAdapter extends BaseRecyclerViewAdapter<ModelAdapterInfo, AssignModelAdapter.MyHolder> {
    public AssignModelAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView stays in charge of attaching it.
        View view = inflater.inflate(R.layout.publish_project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ModelAdapterInfo bean = list.get(position);
        holder.tv_model.setText(bean.getModel());

        if (bean.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_model)
        TextView tv_model;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
