/*
 * Shows pending-check records as numbered rows with model, amount, pump flag, guide price, price
 * adjustments, price and total. Entries whose attr_name repeats are first removed from each row's
 * attribute list, in place on the bean's own list. A non-empty result is shown in a nested list
 * with its own adapter, and clicks there reach the outer shared listener with the outer row
 * position and the inner position.
 */
package com.garrotix.app.buyer.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.bean.CheckPendingAdapterInfo;
import com.garrotix.app.buyer.second.adapter.CheckListAdapter;

import java.util.List;

public class CheckPendingAdapter extends BaseRecyclerViewAdapter<CheckPendingAdapterInfo, CheckPendingAdapter.MyHolder> {
    public CheckPendingAdapter(Context context) {
        super(context);
    }

    @Override
    public CheckPendingAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.check_pending_adapter, parent, false);
        return new CheckPendingAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        CheckPendingAdapterInfo bean = this.list.get(position);

        // Rows are numbered from 1, so position 0 shows "1".
        int pos = position + 1;
        holder.tv_position.setText(pos + "");

        holder.tv_model.setText(bean.getModel());

        String amount = bean.getAmount();
        // An empty amount shows "无". Otherwise amount must parse as a float; non-numeric text
        // throws. For example, "12" is shown as "12.0 立方".
        if (StringUtils.isEmpty(amount)) {
            amount = "无";
        } else {
            amount = Float.parseFloat(amount) + " 立方";
        }
        holder.tv_complete_amount.setText(amount);

        int is_beng = bean.getIs_beng();
        // is_beng 1 shows yes and 2 shows no; other values leave the text as it was.
        switch (is_beng) {
            case 1:
                holder.tv_is_beng.setText("是");
                break;
            case 2:
                holder.tv_is_beng.setText("否");
                break;
        }

        String guide_price = bean.getGuide_price();
        if (StringUtils.isEmpty(guide_price)) {
            holder.tv_guide_price.setText("无");
        } else {
            holder.tv_guide_price.setText(guide_price + " 元/立方米");
        }

        // When a quote value exists, rise 0 shows it as a percentage below the local guide price
        // and rise 1 as a percentage above it; for example, value 5 with rise 1 reads as five
        // percent up. Other rise values leave the text unchanged.
        String demander_baojia = bean.getDemander_baojia();
        if (StringUtils.isEmpty(demander_baojia)) {
            holder.tv_is_rise.setText("--");
        } else {
            int demander_baojia_rise = bean.getDemander_baojia_rise();
            switch (demander_baojia_rise) {
                case 0:
                    holder.tv_is_rise.setText("按工程所在地信息指导价下浮 " + demander_baojia + " %");
                    break;
                case 1:
                    holder.tv_is_rise.setText("按工程所在地信息指导价上浮 " + demander_baojia + " %");
                    break;
            }
        }

        // The dedup works on and returns the bean's own list, so setDocument reads the same
        // shortened list; that list must not be null because size is called on it.
        List<CheckPendingAdapterInfo.ORDER_Model_ATTR> orderModelAttr = buyerListWayFourth(bean.getOrder_model_attr());
        if (!ListUtil.isEmpty(orderModelAttr)) {
            setDocument(holder, position, bean);
        }

        // Same rule as the quote above, applied to the change value and its rise flag.
        String demander_bianjia = bean.getDemander_bianjia();
        if (StringUtils.isEmpty(demander_bianjia)) {
            holder.tv_alter.setText("--");
        } else {
            int demander_bianjia_rise = bean.getDemander_bianjia_rise();
            switch (demander_bianjia_rise) {
                case 0:
                    holder.tv_alter.setText("按工程所在地信息指导价下浮 " + demander_bianjia + " %");
                    break;
                case 1:
                    holder.tv_alter.setText("按工程所在地信息指导价上浮 " + demander_bianjia + " %");
                    break;
            }
        }

        // Price and total are shown as given; Java string concatenation turns a null value into
        // the text null.
        String price = bean.getDemander_price();
        holder.tv_price.setText(price + "( 元/立方米)");

        String money = bean.getDemander_total();
        holder.tv_money.setText("¥" + money + " 元");

    }

    /**
     * Removes later entries whose attr_name equals an earlier one, keeping the first of each; j
     * walks down from the end so removals never shift an index still to be checked. For names A,
     * B, A, C, B: i=0 removes index 2, giving A, B, C, B; i=1 removes index 3, giving A, B, C. A
     * null attr_name on a later entry throws, and the cost grows with the square of the size.
     */
    public static List buyerListWayFourth(List<CheckPendingAdapterInfo.ORDER_Model_ATTR> mlist) {
        for (int i = 0; i < mlist.size(); i++) {
            for (int j = mlist.size() - 1; j > i; j--) {
                if (mlist.get(j).getAttr_name().equals(mlist.get(i).getAttr_name())) {
                    mlist.remove(j);
                }
            }
        }
        return mlist;
    }

    /**
     * Rebuilds the nested list on every bind with a new layout manager and a new CheckListAdapter
     * over the attribute list; an empty list instead shows tv_status and hides the nested list.
     */
    private void setDocument(MyHolder holder, int position, CheckPendingAdapterInfo bean) {
        List<CheckPendingAdapterInfo.ORDER_Model_ATTR> attrList = bean.getOrder_model_attr();

        if (ListUtil.isEmpty(attrList)) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.rv_list.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.GONE);
            holder.rv_list.setVisibility(View.VISIBLE);

            initRecyclerView(holder.rv_list, LinearLayoutManager.VERTICAL);
            CheckListAdapter mAdapter = new CheckListAdapter(context);
            mAdapter.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int secondPosition, int type) {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onViewClick(view, position, secondPosition);
                    }
                }
            });
            mAdapter.setList(attrList);
            holder.rv_list.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces any layout manager the view had with a new linear one in the given orientation.
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(orientation);
        recyclerView.setLayoutManager(layout);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tv_position;

        @BindView(R.id.tv_model)
        TextView tv_model;

        @BindView(R.id.tv_complete_amount)
        TextView tv_complete_amount;

        @BindView(R.id.tv_is_beng)
        TextView tv_is_beng;

        @BindView(R.id.rv_list)
        RecyclerView rv_list;

        @BindView(R.id.tv_guide_price)
        TextView tv_guide_price;

        @BindView(R.id.tv_is_rise)
        TextView tv_is_rise;

        @BindView(R.id.tv_alter)
        TextView tv_alter;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_money)
        TextView tv_money;

        @BindView(R.id.tv_status)
        TextView tv_status;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
