/*
 * Lists supplier offers. Each row shows the supplier name, a quote status or price-adjustment
 * text, and, when present, a horizontal strip of quote images and a vertical list of quote files.
 * Each bind builds a fresh inner adapter for every non-empty list and forwards inner clicks to
 * this adapter's view-click listener as (view, row position, inner position). An empty list hides
 * its container and skips the inner setup.
 */
package com.garrotix.app.buyer.second.adapter;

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
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;

import java.util.List;

public class AwaitOfferAdapter extends BaseRecyclerViewAdapter<AwaitOfferInAdapterInfo, AwaitOfferAdapter.MyHolder> {
    public AwaitOfferAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.await_offer_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int firstPosition) {
        // Keeps this holder out of the recycle pool, so the inner adapters and the captured row
        // position stay with the row they were built for.
        holder.setIsRecyclable(false);
        AwaitOfferInAdapterInfo info = list.get(firstPosition);
        holder.tv_name.setText(info.getSupplier());
        // When is_quote is 0 the row shows 未报价. When it is 1, demander_rise picks the text: 0
        // gives a downward change and 1 an upward change against the site guide price, so rise 1
        // with percent 5 gives 按施工地信息指导价上浮 5 %. Other values leave the text unchanged.
        switch (info.getIs_quote()) {
            case 0:
                holder.tv_percent.setText("未报价");
                break;
            case 1:
                switch (info.getDemander_rise()) {
                    case 0:
                        String down = "按施工地信息指导价下浮 " + info.getDemander_percent() + " %";
                        holder.tv_percent.setText(down);
                        break;
                    case 1:
                        String up = "按施工地信息指导价上浮 " + info.getDemander_percent() + " %";
                        holder.tv_percent.setText(up);
                        break;
                }
                break;
        }

        // 设置图片列表
        if (ListUtil.isEmpty(info.getQuote_img())) {
            holder.ll_image.setVisibility(View.GONE);
        } else {
            holder.ll_image.setVisibility(View.VISIBLE);
            setImgList(holder, firstPosition, info);
        }

        // 设置文档列表
        if (ListUtil.isEmpty(info.getQuote_file())) {
            holder.ll_document.setVisibility(View.GONE);
        } else {
            holder.ll_document.setVisibility(View.VISIBLE);
            setDocument(holder, firstPosition, info);
        }


    }

    /**
     * 设置文档列表
     *
     * @param holder
     * @param firstPosition
     * @param info
     */
    private void setDocument(MyHolder holder, final int firstPosition, AwaitOfferInAdapterInfo info) {
        List<AwaitOfferInAdapterInfo.QUOTE_FILE> quote_file = info.getQuote_file();
        // Repeats the empty check, so the method also returns early when it is called on its own.
        if (ListUtil.isEmpty(quote_file)) {
            return;
        }

        // 垂直
        initRecyclerView(holder.rv_document, LinearLayoutManager.VERTICAL);
        DocumentNoEditAdapter adapter = new DocumentNoEditAdapter(context);
        // The outer row goes in the position argument and the inner index in the type argument, so
        // the caller can tell which file of which offer was tapped.
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (null != mOnViewClickListener) {
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        // Sets the data before the adapter is attached; notifyDataSetChanged then redraws with the
        // full list.
        adapter.setList(quote_file);
        holder.rv_document.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置图片列表
     *
     * @param holder
     * @param firstPosition
     * @param info
     */
    private void setImgList(MyHolder holder, final int firstPosition, AwaitOfferInAdapterInfo info) {
        List<String> quote_img = info.getQuote_img();
        if (ListUtil.isEmpty(quote_img)) {
            return;
        }

        // 水平
        initRecyclerView(holder.rv_img, LinearLayoutManager.HORIZONTAL);
        ImageAdapter adapter = new ImageAdapter(context);
        // Forwards taps the same way as for files: an image tap reports (view, row, image index)
        // when a listener is set.
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (null != mOnViewClickListener) {
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        adapter.setList(quote_img);
        holder.rv_img.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // A tap on the image list's own view, rather than on an item, reports the row with inner
        // index 0.
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, firstPosition, 0);
            }
        });
    }

    /**
     * Gives the list a new LinearLayoutManager in the given orientation; it is called on every
     * bind and replaces any earlier manager.
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_percent)
        TextView tv_percent;
        @BindView(R.id.rv_document)
        RecyclerView rv_document;
        @BindView(R.id.ll_image)
        LinearLayout ll_image;
        @BindView(R.id.ll_document)
        LinearLayout ll_document;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
