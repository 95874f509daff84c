/*
 * Renders one row per InProgressAdapterInfo record: creation time, reason, a status label, an
 * optional rejection reason and two nested lists. The nested lists are a vertical list of price
 * entries shown by GuidePriceAdapter and a horizontal image strip shown by ImageAdapter.
 * BindViewHolder decides which sections are visible and hands the nested lists to setModel and
 * setImgList, each of which builds a fresh inner adapter on every bind. Clicks inside the nested
 * lists go to the inherited mOnViewClickListener with the row position as the second argument and
 * the inner position as the third, so the receiver can tell both apart.
 */
package com.garrotix.app.other.demand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.ImageAdapter;
import com.garrotix.app.other.demand.bean.InProgressAdapterInfo;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * The list, inflater, context and mOnViewClickListener used below are not declared here and come
 * from BaseRecyclerViewAdapter.
 */
public class InProgressAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo, InProgressAdapter.MyHolder> {


    public InProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.in_progress_adapter, parent, false);
        return new MyHolder(view);
    }

    /**
     * Each optional section is explicitly set to GONE or VISIBLE on every bind, because holders
     * are reused and would otherwise keep the previous row's visibility.
     */
    @Override
    protected void BindViewHolder(MyHolder holder, int firstPosition) {
        InProgressAdapterInfo info = list.get(firstPosition);
        holder.tv_start_time.setText(info.getCreate_time());
        //保单内容
        if (ListUtil.isEmpty(info.getModel_price())) {
            holder.ll_document.setVisibility(View.GONE);
        } else {
            holder.ll_document.setVisibility(View.VISIBLE);
            setModel(holder, firstPosition, info);
        }
        holder.tv_reason.setText(info.getReason());
        // A non-empty image string only shows the block provisionally, since setImgList hides it
        // again if the string yields no image paths.
        if (StringUtil.isEmpty(info.getImg())) {
            holder.ll_image.setVisibility(View.GONE);
        } else {
            holder.ll_image.setVisibility(View.VISIBLE);
            setImgList(holder, firstPosition, info);
        }
        //0 待确认1 完成2 驳回
        switch (info.getStatus()) {
            case 0:
                holder.tv_type.setText("待确认");
                break;
            case 1:
                holder.tv_type.setText("完成");
                break;
            case 2:
                holder.tv_type.setText("驳回");
                break;
        }
        // The rejection line appears only when a reason is present, prefixed with a label, so for
        // example a reason "X" is shown as "驳回原因: X".
        String refuse_reason = info.getRefuse_reason();
        if (StringUtils.isEmpty(refuse_reason)) {
            holder.tv_cause.setVisibility(View.GONE);
        } else {
            holder.tv_cause.setVisibility(View.VISIBLE);
            holder.tv_cause.setText("驳回原因: " + refuse_reason);
        }
    }

    /**
     * 保单内容列表
     *
     * @param holder
     * @param firstPosition
     * @param info
     */
    private void setModel(MyHolder holder, final int firstPosition, InProgressAdapterInfo info) {
        List<InProgressAdapterInfo.MODEL_PRICE> data = info.getModel_price();
        // The emptiness check is repeated here, so a direct call with no entries leaves rv_confirm
        // untouched.
        if (ListUtil.isEmpty(data)) return;
        // A new LinearLayoutManager is attached on every bind, replacing the one from the holder's
        // previous row.
        initRecyclerView(holder.rv_confirm, LinearLayoutManager.VERTICAL);
        GuidePriceAdapter adapter = new GuidePriceAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int innerPosition, int code) {
                // The inner adapter's code argument is dropped; the outer listener receives the
                // row position and the inner item position instead.
                if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(view, firstPosition, innerPosition);
            }
        });
        adapter.setList(data);
        holder.rv_confirm.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 凭证 图片
     *
     * @param holder
     * @param firstPosition
     * @param info
     */
    private void setImgList(MyHolder holder, final int firstPosition, InProgressAdapterInfo info) {
        // The image field is one string that ProjectUtil splits into a list. If it yields no
        // images, the image area is hidden.
        List<String> imgList = ProjectUtil.getImageListFromString(info.getImg());
        if (ListUtil.isEmpty(imgList)) {
            holder.ll_image.setVisibility(View.GONE);
            return;
        }
        // Images scroll sideways, unlike the vertical price list.
        initRecyclerView(holder.rv_img, LinearLayoutManager.HORIZONTAL);
        ImageAdapter adapter = new ImageAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int code) {

                // The outer listener is notified first, then a full-screen preview opens for the
                // tapped image by prepending a fixed base address to its stored path. The cast
                // requires ImageAdapter to report its ImageView as the clicked view.
                if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(view, firstPosition, position);
                XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.app-cdn.example/" + imgList.get(position), true);
            }
        });
        adapter.setList(imgList);
        holder.rv_img.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A tap on the list container itself, not on an image, is reported with inner position 0.
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(v, firstPosition, 0);
            }
        });
    }


    /**
     * Each call creates a new manager, so the orientation passed in is the one the list uses until
     * the next call.
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class in the same
     * package, which is why they are package-private rather than private.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.rv_confirm)
        RecyclerView rv_confirm;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.ll_image)
        LinearLayout ll_image;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_cause)
        TextView tv_cause;
        @BindView(R.id.ll_document)
        LinearLayout ll_document;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
