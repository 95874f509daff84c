/*
 * Shows one row per progress record: its creation time, reason, a status label, an optional
 * rejection cause, and two optional nested lists of guide prices and images. BindViewHolder sets
 * the plain fields and hides a section when its data is empty. Otherwise setModel or setImgList
 * builds a new inner adapter and layout manager for that row. Taps in either inner list go to the
 * outer listener with the outer row as position and the inner index as the third argument. An
 * image tap also opens a preview.
 */
package com.garrotix.app.finance.demand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.ImageAdapter;
import com.garrotix.app.finance.demand.bean.InProgressAdapterInfo;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class InProgressAdapter extends BaseRecyclerViewAdapter<InProgressAdapterInfo, InProgressAdapter.MyHolder> {
    public InProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.in_progress_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        InProgressAdapterInfo inProgressAdapterInfo = list.get(position);

        holder.tv_start_time.setText(inProgressAdapterInfo.getCreate_time());

        // Visibility is set on every bind, because a recycled holder may still carry the other
        // state from an earlier item.
        if (ListUtil.isEmpty(inProgressAdapterInfo.getModel_price())) {
            holder.ll_document.setVisibility(View.GONE);
        } else {
            holder.ll_document.setVisibility(View.VISIBLE);
            setModel(holder, position, inProgressAdapterInfo);
        }

        holder.tv_reason.setText(inProgressAdapterInfo.getReason());

        if (StringUtil.isEmpty(inProgressAdapterInfo.getImg())) {
            holder.ll_image.setVisibility(View.GONE);

        } else {
            holder.ll_image.setVisibility(View.VISIBLE);
            setImgList(holder,position,inProgressAdapterInfo);
        }
        int status = inProgressAdapterInfo.getStatus();
        // Codes 0, 1 and 2 label the record pending, done and rejected. Any other code leaves the
        // label as the holder last had it.
        switch (status) {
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
        String refuse_reason = inProgressAdapterInfo.getRefuse_reason();
        // The cause line shows only when a rejection reason is present, whatever the status label
        // says.
        if (StringUtils.isEmpty(refuse_reason)) {
            holder.tv_cause.setVisibility(View.GONE);
        } else {
            holder.tv_cause.setVisibility(View.VISIBLE);
            holder.tv_cause.setText("驳回原因: " + refuse_reason);
        }
    }


    /**
     * The list is checked again here, so a direct call with an empty list does nothing. Each call
     * replaces rv_confirm's layout manager and adapter with new ones.
     */
    private void setModel(MyHolder holder, int firstPosition, final InProgressAdapterInfo inProgressAdapterInfo) {
        final List<InProgressAdapterInfo.MODEL_PRICE> model_price = inProgressAdapterInfo.getModel_price();
        if (ListUtil.isEmpty(model_price)) {
            return;
        }
        initRecyclerView(holder.rv_confirm,StaggeredGridLayoutManager.VERTICAL);
        GuidePriceAdapter guidePriceAdapter = new GuidePriceAdapter(context);
        // firstPosition is the outer row captured at bind time. The inner item index goes in the
        // listener's type argument, so receivers must read it from the third argument.
        guidePriceAdapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        guidePriceAdapter.setList(model_price);
        holder.rv_confirm.setAdapter(guidePriceAdapter);
        guidePriceAdapter.notifyDataSetChanged();
    }

    private void setImgList(MyHolder holder, int firstPosition, final InProgressAdapterInfo inProgressAdapterInfo) {
        // ProjectUtil splits the record's image string into entries. An empty result returns
        // before rv_img is given a layout manager or adapter.
        final List<String> imageListFromString = ProjectUtil.getImageListFromString(inProgressAdapterInfo.getImg());
        if (ListUtil.isEmpty(imageListFromString)) {
            return;
        }
        initRecyclerView(holder.rv_img,StaggeredGridLayoutManager.HORIZONTAL);
        ImageAdapter imageListAdapter = new ImageAdapter(context);
        imageListAdapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (mOnViewClickListener != null) {
                    // The entries are relative names; the preview below puts a fixed base address
                    // in front of the tapped entry.
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
                // After the outer listener is notified, the tapped image opens a preview.
                XpopupImagePreviewUtil.imagePreview(context,(ImageView) view,"https://oss.app.example/"+imageListFromString.get(position),true);
            }
        });
        imageListAdapter.setList(imageListFromString);
        holder.rv_img.setAdapter(imageListAdapter);
        imageListAdapter.notifyDataSetChanged();
        // A tap on the image list itself, outside any item, is reported with inner index 0.
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(v, firstPosition, 0);
                }
            }
        });
    }

    /**
     * Callers pass StaggeredGridLayoutManager's orientation constants, which have the same values
     * as LinearLayoutManager's, so VERTICAL or HORIZONTAL passes straight through.
     */
    public void initRecyclerView(RecyclerView recyclerView, int VERTICAL) {
        LinearLayoutManager modelLayoutManager = new LinearLayoutManager(context);
        modelLayoutManager.setOrientation(VERTICAL);
        recyclerView.setLayoutManager(modelLayoutManager);
    }

    /**
     * The constructor calls ButterKnife.bind, so BindViewHolder can use the annotated fields
     * directly.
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
