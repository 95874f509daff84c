/*
 * Shows supplier quote entries as rows: the supplier name, the quote status or percentage, a check
 * icon, and optional nested lists of quote images and quote files. BindViewHolder fills each row
 * from the base adapter's list. It builds new nested adapters through setImgList and setDocument,
 * and each of these first sets a LinearLayoutManager via initRecyclerView. Clicks on the check
 * icon, the nested items and the image strip all go to the shared mOnViewClickListener with the
 * outer row position.
 */
package com.garrotix.app.buyer.second.adapter;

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

import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.List;

public class WaitingForAdapter extends BaseRecyclerViewAdapter<AwaitOfferInAdapterInfo, WaitingForAdapter.MyHolder> {


    public WaitingForAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.waiting_for_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int _position) {
        // The holder is marked not recyclable, so RecyclerView does not hand it to another
        // position, and the nested adapters built below stay with this row.
        holder.setIsRecyclable(false);
        AwaitOfferInAdapterInfo info = list.get(_position);
        holder.tv_name.setText(info.getSupplier());
        // is_quote 0 hides the icon and shows "未报价". Code 1 shows the icon and a down or up text
        // chosen by demander_rise; rise 0 with percent 5 gives "按施工地信息指导价下浮 5 %". Other codes set
        // nothing.
        switch (info.getIs_quote()) {
            case 0:
                holder.iv_check.setVisibility(View.GONE);
                holder.tv_percent.setText("未报价");
                break;
            case 1:
                holder.iv_check.setVisibility(View.VISIBLE);
                switch (info.getDemander_rise()) {
                    case 0:
                        holder.tv_percent.setText("按施工地信息指导价下浮 " + info.getDemander_percent() + " %");
                        break;
                    case 1:
                        holder.tv_percent.setText("按施工地信息指导价上浮" + info.getDemander_percent() + " %");
                        break;
                }
                break;

        }
        // Each section is hidden when its list is empty and built only otherwise.
        if (ListUtil.isEmpty(info.getQuote_img())) {
            holder.ll_image.setVisibility(View.GONE);
        } else {
            holder.ll_image.setVisibility(View.VISIBLE);
            setImgList(holder, _position, info);
        }

        if (ListUtil.isEmpty(info.getQuote_file())) {
            holder.ll_document.setVisibility(View.GONE);
        } else {
            holder.ll_document.setVisibility(View.VISIBLE);
            setDocument(holder, _position, info);
        }

        // This runs after the is_quote switch, so permission 2 alone decides the icon's final
        // visibility.
        if (PermissionUtil.isAuthority(2)) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }

        // The icon image follows the entry's checked flag, so to show a toggle the host must
        // change isChecked and rebind.
        if (info.isChecked()) {
            holder.iv_check.setImageResource(R.drawable.ig_check);
        } else {
            holder.iv_check.setImageResource(R.drawable.ig_check2);
        }
        //设置点击事件
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row position with 0 as the third argument.
                mOnViewClickListener.onViewClick(v, _position, 0);
            }
        });
    }


    /**
     * Builds a vertical list of the entry's quote files. A click on file k in row r reaches the
     * outer listener as (view, r, k), and the inner click type is dropped.
     */
    private void setDocument(MyHolder holder, int firstPosition, AwaitOfferInAdapterInfo info) {
        List<AwaitOfferInAdapterInfo.QUOTE_FILE> list = info.getQuote_file();
        if (ListUtil.isEmpty(list)) {
            return;
        }
        initRecyclerView(holder.rv_document, LinearLayoutManager.VERTICAL);
        DocumentNoEditAdapter adapter = new DocumentNoEditAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        // The file list is passed in directly, then attached and refreshed.
        adapter.setList(list);
        holder.rv_document.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a horizontal strip of quote image strings the same way. A click on image k in row r
     * is reported as (view, r, k).
     */
    private void setImgList(MyHolder holder, int firstPosition, AwaitOfferInAdapterInfo info) {
        List<String> imgList = info.getQuote_img();

        if (ListUtil.isEmpty(imgList)) {
            return;
        }
        initRecyclerView(holder.rv_img, LinearLayoutManager.HORIZONTAL);
        ImageAdapter adapter = new ImageAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(view, firstPosition, position);
                }
            }
        });
        adapter.setList(imgList);
        holder.rv_img.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //设置点击事件
        holder.rv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, firstPosition, 0);
            }
        });
    }


    /**
     * Gives rv a new LinearLayoutManager with the given orientation on each call, replacing any
     * earlier manager. It is called before each nested adapter is attached.
     */
    public void initRecyclerView(RecyclerView rv, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        rv.setLayoutManager(manager);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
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

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
