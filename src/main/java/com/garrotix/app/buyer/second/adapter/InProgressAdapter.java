/*
 * Shows one document record per row: its creation time, an optional model-price list, the reason,
 * an optional horizontal image strip, a status label and, when present, a rejection reason.
 * onCreateViewHolder inflates the row, and BindViewHolder fills it from list. setModel and
 * setImgList each build a fresh child adapter for their nested RecyclerView. Clicks inside the
 * nested lists go to the shared mOnViewClickListener, with the outer record position as the second
 * argument and the inner item position as the third, so one listener can tell which record and
 * which child was hit.
 */
package com.garrotix.app.buyer.second.adapter;

import android.annotation.SuppressLint;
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
import com.garrotix.app.buyer.second.bean.InProgressAdapterInfo;
import com.garrotix.app.utils.ProjectUtil;

import java.util.List;

/**
 * 单据信息
 */
public class InProgressAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo, InProgressAdapter.MyHolder> {

    public InProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself; the parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.in_progress_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list, inflater, context and mOnViewClickListener are not declared here; they come from
        // BaseRecyclerViewAdapter.
        InProgressAdapterInfo info = list.get(position);
        holder.tv_start_time.setText(info.getCreate_time());
        // Visibility is set in both branches on every bind, so a recycled row does not keep the
        // previous record's state.
        if (ListUtil.isEmpty(info.getModel_price())) {
            //无型号价格
            holder.ll_document.setVisibility(View.GONE);
        } else {
            //有型号价格
            holder.ll_document.setVisibility(View.VISIBLE);
            setModel(holder, position, info);
        }
        holder.tv_reason.setText(info.getReason());
        if (StringUtil.isEmpty(info.getImg())) {
            //无图片
            holder.ll_image.setVisibility(View.GONE);
        } else {
            //有图片
            holder.ll_image.setVisibility(View.VISIBLE);
            //设置图片列表
            setImgList(holder, position, info);
        }
        // Status 0 shows pending confirmation, 1 shows complete and 2 shows rejected. Any other
        // value leaves tv_type's text as it was.
        int status = info.getStatus();
        switch (status) {
            case 0:
                holder.tv_type.setText("待确认");
                break;
            case 1:
                holder.tv_type.setText("完成");
                break;
            case 2:
                holder.tv_type.setText("已驳回");
                break;
        }
        String refuse_reason = info.getRefuse_reason();
        // The cause line appears only when a refuse reason exists, and it gets the
        // rejection-reason label; for example, a refuse reason "x" is shown as "驳回原因: x".
        if (StringUtil.isEmpty(refuse_reason)) {
            //未驳回
            holder.tv_cause.setVisibility(View.GONE);
        } else {
            holder.tv_cause.setVisibility(View.VISIBLE);
            holder.tv_cause.setText("驳回原因: " + refuse_reason);
        }
    }

    /**
     * 设置型号价格列表
     */
    private void setModel(MyHolder holder, int firstPosition, InProgressAdapterInfo info) {
        List<InProgressAdapterInfo.MODEL_PRICE> model_price = info.getModel_price();
        if (ListUtil.isEmpty(model_price)) {
            return;
        }
        // Each bind gives rv_confirm a new vertical layout manager and a new GuidePriceAdapter,
        // replacing whatever the reused holder had.
        initRecyclerView(holder.rv_confirm, LinearLayoutManager.VERTICAL);
        GuidePriceAdapter adapter = new GuidePriceAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // The child's own type argument is dropped. For example, tapping model row 2
                // inside record 5 calls onViewClick(view, 5, 2).
                if (mOnViewClickListener != null) {
                    //在外部监听子控件点击事件
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        adapter.setList(model_price);
        holder.rv_confirm.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置图片列表
     */
    private void setImgList(MyHolder holder, int firstPosition, InProgressAdapterInfo info) {
        // ProjectUtil turns info.getImg() into a list of image strings. If that list is empty, the
        // method returns before touching rv_img.
        List<String> imageListFromString = ProjectUtil.getImageListFromString(info.getImg());
        if (ListUtil.isEmpty(imageListFromString)) {
            return;
        }
        initRecyclerView(holder.rv_img, LinearLayoutManager.HORIZONTAL);
        ImageAdapter adapter = new ImageAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // Same forwarding as in setModel: the outer record position, then the tapped
                // image's index.
                if (mOnViewClickListener != null) {
                    //在外部监听子控件点击事件
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        adapter.setList(imageListFromString);
        holder.rv_img.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //点击事件
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on rv_img's own view is reported as image index 0 of this record.
                mOnViewClickListener.onViewClick(v, firstPosition, 0);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    @SuppressLint("WrongConstant")
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        // The orientation parameter takes either LinearLayoutManager orientation. WrongConstant is
        // suppressed because a plain int is passed to setOrientation.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Row views for one record. The fields stay package-private so the binding class in this
     * package can assign them when ButterKnife.bind runs.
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

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
