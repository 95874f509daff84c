/*
 * Shows a list of strings as images, one ImageView per row, loading each string straight through
 * GlideUtil. onCreateViewHolder inflates the row, MyHolder binds its image view with ButterKnife,
 * and BindViewHolder loads the picture and sends taps to the base adapter's view-click listener.
 */
package com.garrotix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.utils.GlideUtil;

public class Image_Icon_Adapter extends BaseRecyclerViewAdapter<String, Image_Icon_Adapter.MyHolder> {

    public Image_Icon_Adapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.image_icon_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        String bean = list.get(position);
        GlideUtil.load(context,bean,holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the captured bind position with type 0; the listener is called without a
                // null check, so it must be set on the adapter before any tap.
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
