/*
 * Shows project tiles, each an image loaded by Glide with a name below it, from the
 * ImageViewAdapterInfo items in the base adapter's list. onCreateViewHolder inflates one row
 * layout and wraps it in MyHolder, whose constructor binds the two views. BindViewHolder then
 * fills them for a position and routes image taps to the shared view-click listener.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.ImageViewAdapterInfo;

public class ImageViewAdapter extends BaseRecyclerViewAdapter<ImageViewAdapterInfo, ImageViewAdapter.MyHolder> {
    public ImageViewAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // still takes the parent's layout params.
        View view = inflater.inflate(R.layout.image_view_adapter,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final ImageViewAdapterInfo Info = list.get(position);
        // The item's image path is appended to a fixed host prefix. Glide shows the loading
        // placeholder until the load finishes, and the failure image if the load fails.
        Glide.with(context).load("https://files.example/"+Info.getProject_img()).placeholder(R.mipmap.iv_default_loading).error(R.mipmap.iv_default_fail).into(holder.iv_img);
        holder.tv_name.setText(Info.getProject_name());
        holder.iv_img.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Reports the tap with the position captured at bind time and action code 0.
                mOnViewClickListener.onViewClick(view,position,0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
