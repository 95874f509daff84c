/*
 * Manages a photo grid. An entry with a local or network path is a picture, and an entry with
 * neither acts as the add cell. initGridPhoto must run first: it stores the limit and the picker
 * dialog, puts one empty entry in the list and attaches a grid layout. addData inserts before the
 * add cell by counting valid entries. BindViewHolder hides the add cell once that count reaches
 * maxCount, and a delete removes the entry at the bound position and redraws every row.
 */
package com.garrotix.app.photo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.utils.GlideUtil;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

/**
 * 图片格子：已有图片在前，最后一格为空的“添加”格（选满 maxCount 张后隐藏）。
 * 点“添加”弹出来源选择框，点图片全屏查看，点删除移除该图
 */
public class GridPhotoAdapter extends BaseRecyclerViewAdapter<GridPhotoInfo, GridPhotoAdapter.MyHolder> {

    private int maxCount;
    private Dialog dialog;

    public GridPhotoAdapter(Context context) {
        super(context);
    }

    public void initGridPhoto(RecyclerView recyclerView, int maxCount, int spanCount, Dialog dialog) {
        this.maxCount = maxCount;
        this.dialog = dialog;
        // Each call adds another empty entry, so calling this once gives exactly one add cell.
        list.add(new GridPhotoInfo());
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(this);
    }

    private static boolean isValid(GridPhotoInfo info) {
        // An entry counts as a picture if either path is non-empty. When both are set,
        // BindViewHolder shows the local one.
        return !StringUtils.isEmpty(info.getLocalImgPah()) || !StringUtils.isEmpty(info.getNetImgPath());
    }

    /**
     * 有图片的格数（不含“添加”格）
     */
    public int getValidItemCount() {
        int count = 0;
        for (GridPhotoInfo info : list) {
            if (isValid(info)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 加在“添加”格之前
     */
    @Override
    public void addData(GridPhotoInfo bean) {
        // Inserting at the count of valid entries puts the new entry just before the add cell, as
        // long as all pictures come before it. For example, with two pictures and the add cell at
        // index 2, the new picture goes to index 2 and the add cell moves to 3. The view is not
        // refreshed here, so the caller must notify the adapter.
        list.add(getValidItemCount(), bean);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_grid_photo, parent, false));
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        final GridPhotoInfo info = list.get(position);
        if (!isValid(info)) {
            // With maxCount 3 and three pictures the add cell is set to GONE. After a delete the
            // count drops to 2, and the redraw shows the cell again.
            holder.itemView.setVisibility(getValidItemCount() < maxCount ? View.VISIBLE : View.GONE);
            holder.iv_photo.setImageResource(android.R.drawable.ic_input_add);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.iv_delete.setVisibility(View.VISIBLE);
        // A local path is used as it is; otherwise HttpUtils turns the network path into a full
        // image URL.
        final String url = StringUtils.isEmpty(info.getLocalImgPah()) ? HttpUtils.getHttpImageUrl(info.getNetImgPath()) : info.getLocalImgPah();
        GlideUtil.load(context, url, holder.iv_photo);
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XpopupImagePreviewUtil.imagePreview(context, (ImageView) v, url, true);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal uses the position captured when the row was bound.
                // notifyDataSetChanged then rebinds every row, so each delete listener picks up
                // its new position.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        ImageView iv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
