/*
 * Binds each in-progress record to a row that shows its creation time, reason, status label,
 * optional rejection reason, a vertical list of quoted prices and a horizontal strip of images.
 * Rows come from the list held by BaseRecyclerViewAdapter, and each bind gives the price and image
 * lists a fresh LinearLayoutManager and a fresh child adapter. Clicks inside either child list go
 * to this adapter's own listener with the row index first and the child index second, so one
 * listener serves the whole row.
 */
package com.garrotix.app.build.demand.adapter;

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
import com.garrotix.app.build.demand.bean.InProgressAdapterInfo;
import com.garrotix.app.buyer.second.adapter.ImageAdapter;
import com.garrotix.app.utils.ProjectUtil;

import java.util.List;

/**
 * 进行中
 */
public class InProgressAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo, InProgressAdapter.MyHolder> {

    public InProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public InProgressAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params be resolved.
        View view = inflater.inflate(R.layout.in_progress_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        InProgressAdapterInfo bean = list.get(position);
        holder.tv_start_time.setText(bean.getCreate_time());

        // An empty or missing price list hides the whole quote block, so setModel only runs when
        // there is something to show.
        if(ListUtil.isEmpty(bean.getModel_price())) {
            holder.ll_document.setVisibility(View.GONE);
        } else {
            // 报价
            holder.ll_document.setVisibility(View.VISIBLE);
            setModel(holder, position, bean);
        }

        holder.tv_reason.setText(bean.getReason());

        // 图片
        if(StringUtil.isEmpty(bean.getImg())) {
            holder.ll_image.setVisibility(View.GONE);
        } else {
            holder.ll_image.setVisibility(View.VISIBLE);
            setImgList(holder, position, bean);
        }

        // 0:待确认，1:完成，2：驳回
        switch (bean.getStatus()) {
            case 0:
                holder.tv_type.setText("待确认");
                break;
            case 1:
                holder.tv_type.setText("完成");
                break;
            case 2:
                holder.tv_type.setText("驳回");
                break;
            // Any status other than 0, 1 or 2 leaves the label with whatever text it already had.
            default:
        }

        String refuse_reason = bean.getRefuse_reason();
        // The rejection line is shown only when a reason exists, with a label in front: reason
        // "late" becomes "驳回原因: late".
        if(StringUtil.isEmpty(refuse_reason)) {
            holder.tv_cause.setVisibility(View.GONE);
        } else {
            holder.tv_cause.setVisibility(View.VISIBLE);
            holder.tv_cause.setText("驳回原因: " + refuse_reason);
        }

    }


    /**
     * firstPosition is the outer row index, captured so that nested clicks can report which row
     * they came from.
     */
    private void setModel(InProgressAdapter.MyHolder holder, final int firstPosition, InProgressAdapterInfo bean) {
        List<InProgressAdapterInfo.MODEL_PRICE> list = bean.getModel_price();
        if(ListUtil.isEmpty(list)) {
            return;
        }
        initRecyclerView(holder.rv_confirm, LinearLayout.VERTICAL);
        GuidePriceAdapter adapter = new GuidePriceAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                if(mOnViewClickListener != null) {
                    // Forwards as (row, price index): clicking the third price in row 5 reports
                    // onViewClick(view, 5, 2). The child's own subPosition is dropped.
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        adapter.setList(list);
        holder.rv_confirm.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setImgList(InProgressAdapter.MyHolder holder, final int firstPosition, InProgressAdapterInfo bean) {
        // The image field is one string that ProjectUtil splits into image entries; if that yields
        // nothing, the method returns before touching rv_img.
        List<String> img = ProjectUtil.getImageListFromString(bean.getImg());
        if(ListUtil.isEmpty(img)) {
            return;
        }
        initRecyclerView(holder.rv_img, LinearLayout.HORIZONTAL);
        ImageAdapter adapter = new ImageAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                if(mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        adapter.setList(img);
        holder.rv_img.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A tap on the strip itself, outside any image, reports child index 0, the same index as a
        // tap on the first image.
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(view, firstPosition, 0);
                }
            }
        });
    }

    /**
     * The orientation goes straight to LinearLayoutManager, which works because
     * LinearLayout.VERTICAL and HORIZONTAL share their values with the layout manager's own
     * constants.
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * The fields are package-private so that InProgressAdapter$MyHolder_ViewBinding can assign
     * them; ButterKnife.bind fills them from the row view when the holder is made.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time) TextView tv_start_time;
        @BindView(R.id.rv_confirm) RecyclerView rv_confirm;
        @BindView(R.id.tv_reason) TextView tv_reason;
        @BindView(R.id.rv_img) RecyclerView rv_img;
        @BindView(R.id.ll_image) LinearLayout ll_image;
        @BindView(R.id.tv_type) TextView tv_type;
        @BindView(R.id.tv_cause) TextView tv_cause;
        @BindView(R.id.ll_document) LinearLayout ll_document;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
