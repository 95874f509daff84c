/*
 * Shows a list of in-progress records with start time, reason, a status label, an optional
 * rejection reason and an optional horizontal strip of images. For rows with image data,
 * setImgList builds a fresh ImageAdapter for the row's nested list. It forwards image taps to this
 * adapter's listener along with the outer row position, so one listener set on this adapter learns
 * both the row and the image index.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.ImageAdapter;
import com.garrotix.app.supply.second.bean.InProgressAdapterInfo;
import com.garrotix.app.utils.ProjectUtil;

import java.util.List;

/**
 * 进行中的 adapter
 */
public class InProgressAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo, InProgressAdapter.MyHolder> {


    public InProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.progress_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, final int firstPosition) {
        final InProgressAdapterInfo info = list.get(firstPosition);
        holder.tv_start_time.setText(info.getCreate_time());//开始时间
        holder.tv_reason.setText(info.getReason());// 原因

        //处理图片地址
        if (StringUtil.isEmpty(info.getImg())) {
            holder.ll_image.setVisibility(View.GONE);
        } else {
            holder.ll_image.setVisibility(View.VISIBLE);
            setImgList(holder, firstPosition, info);
        }

        int status = info.getStatus();

        // Status 0, 1 and 2 map to the pending, finished and rejected labels; other values set no
        // text.
        switch (status) {
            case 0: //待确认
                holder.tv_type.setText("待确认");
                break;
            case 1: // 完成
                holder.tv_type.setText("完成");
                break;
            case 2://已驳回
                holder.tv_type.setText("已驳回");
                break;
        }


        String refuse_reason = info.getRefuse_reason();//驳回原因
        // The rejection line shows only when a reason is present, with a label in front: reason
        // "X" becomes "驳回原因: X".
        if (StringUtil.isEmpty(refuse_reason)) {
            holder.tv_cause.setVisibility(View.GONE);
        } else {
            holder.tv_cause.setVisibility(View.VISIBLE);
            holder.tv_cause.setText("驳回原因: " + refuse_reason);
        }


    }


    //显示图片
    private void setImgList(MyHolder holder, int firstPosition, InProgressAdapterInfo info) {
        List<String> imgList = ProjectUtil.getImageListFromString(info.getImg());
        // If parsing yields no images, the image area is hidden.
        if (ListUtil.isEmpty(imgList)) {
            holder.ll_image.setVisibility(View.GONE);
            return;
        }
        // Every bind sets a new layout manager and a new ImageAdapter on the nested list, so a
        // reused holder does not show the previous row's images.
        initRecyclerView(holder.rv_img, LinearLayoutManager.HORIZONTAL);
        ImageAdapter imageAdapter = new ImageAdapter(context);
        imageAdapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int imagePosition) {
                if (mOnViewClickListener != null) {
                    // The inner callback's position is the image index; it goes in as the third
                    // argument, and the outer row index goes second.
                    mOnViewClickListener.onViewClick(v, firstPosition, position);
                }
            }
        });
        imageAdapter.setList(imgList);
        holder.rv_img.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // A tap on the nested list view itself is reported as image index 0 of this row.
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(view, firstPosition, 0);
                }
            }
        });

    }

    /**
     * Works like DocumentAdapter.initRecyclerView but takes the orientation as an argument; in
     * this class it is always horizontal.
     */
    public void initRecyclerView(RecyclerView rv, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        rv.setLayoutManager(layoutManager);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_start_time)
        TextView tv_start_time;  //开始时间
        @BindView(R.id.tv_reason)
        TextView tv_reason;      //原因

        @BindView(R.id.rv_img)
        RecyclerView rv_img;  //图片
        @BindView(R.id.ll_image)
        LinearLayout ll_image;  //图片
        @BindView(R.id.tv_type)
        TextView tv_type;  // 类型
        @BindView(R.id.tv_cause)
        TextView tv_cause;  //驳回原因


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
