/*
 * Same row layout and click flow as the other icon adapter, but each string is treated as a path:
 * BindViewHolder puts a fixed host address in front of it before loading with GlideUtil. MyHolder
 * binds its image view with ButterKnife when it is created, and taps go to the base adapter's
 * view-click listener.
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

public class Iv_Icon_Adapter extends BaseRecyclerViewAdapter<String, Iv_Icon_Adapter.MyHolder> {

    public Iv_Icon_Adapter(Context context) {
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
        // The list entry is appended as-is, so an entry "a/b.png" loads that path under the fixed
        // host; entries must therefore be paths relative to it.
        GlideUtil.load(context,"https://oss.example/"+bean,holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
