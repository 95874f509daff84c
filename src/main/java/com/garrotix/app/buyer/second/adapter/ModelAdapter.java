/*
 * Lists ModelAdapterInfo items as model names, each with a check icon whose drawable follows the
 * item's checked flag. Taps on the icon go to mOnViewClickListener with the row position and type
 * 1. The adapter itself never changes isChecked, so the icon changes only after the item is
 * updated and the row is bound again.
 */
package com.garrotix.app.buyer.second.adapter;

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
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;

public class ModelAdapter extends BaseRecyclerViewAdapter<ModelAdapterInfo, ModelAdapter.MyHolder> {

    public ModelAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.publish_project_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        ModelAdapterInfo info = list.get(position);

        holder.tv_model.setText(info.getModel());

        // Both branches set an image, so a reused row shows the current item's state: ig_check
        // when checked and ig_check2 when not.
        if (info.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, and the constant 1 is
                // passed as the type argument.
                mOnViewClickListener.onViewClick(v, position, 1);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
