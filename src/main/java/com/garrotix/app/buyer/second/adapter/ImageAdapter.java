/*
 * Shows a list of images given as strings, one rounded image per row. BindViewHolder passes each
 * string through HttpUtils.getHttpImageUrl and hands the result to GlideUtil.load with the
 * holder's image view. It then sets a click handler that reports the row's position to the base
 * class's view-click listener.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.satsna.utils.glide.GlideUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.utils.HttpUtils;

public class ImageAdapter extends BaseRecyclerViewAdapter<String, ImageAdapter.MyHolder> {
    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ImageAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_adapter, parent, false);
        return new ImageAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(ImageAdapter.MyHolder holder, int position) {
        String s = list.get(position);
        GlideUtil.load(context, HttpUtils.getHttpImageUrl(s), holder.iv_img);

        // The listener is replaced on each bind and captures the bound position, so a click
        // reports where the item was when it was last bound. The listener field is read at click
        // time, and the third argument is always 0.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(v, position, 0);
                }
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView iv_img;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
