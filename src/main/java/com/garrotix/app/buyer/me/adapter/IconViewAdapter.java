/*
 * Shows projects as rows with an image and a name. A project utility splits the project's image
 * string into a list, and Glide loads each entry from a fixed base URL into the row's single image
 * view.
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
import com.bumptech.glide.request.RequestOptions;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.ImageViewAdapterInfo;
import com.garrotix.app.utils.ProjectUtil;

import java.util.List;

public class IconViewAdapter extends BaseRecyclerViewAdapter<ImageViewAdapterInfo, IconViewAdapter.MyHolder>{

    public IconViewAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.image_view_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ImageViewAdapterInfo bean = this.list.get(position);
        String project_img = bean.getProject_img();
        List<String> imageList = ProjectUtil.getImageListFromString(project_img);
        // All images go to the same view, and each new Glide load into it replaces the one before,
        // so the last entry's load wins. An empty list starts no load and leaves the image as the
        // recycled row had it.
        for (int i = 0; i < imageList.size(); i++) {
            String s = imageList.get(i);
            // The placeholder shows while loading, and the error image shows if the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_loading)
                    .error(R.mipmap.iv_default_fail);
            Glide.with(context).load("https://oss.shop.example/" + s)
                    .apply(requestOptions)
                    .into(holder.iv_img);
        }
        holder.tv_name.setText(bean.getProject_name());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_img)
        ImageView iv_img;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
