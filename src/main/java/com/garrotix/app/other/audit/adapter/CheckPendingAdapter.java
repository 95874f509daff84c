/*
 * Renders each row of a pending-audit list from a CheckPendingAdapterInfo. A row shows a one-based
 * index, model, completed amount, pump flag, guide price, quoted and changed price adjustments,
 * unit price and total, plus a nested list of model attributes. Binding first drops attributes
 * with repeated names via buyerListWayFourth. setDocument then builds a CheckListAdapter for the
 * nested RecyclerView. When nothing remains, the nested adapter is cleared so a recycled holder
 * shows no stale rows.
 */
package com.garrotix.app.other.audit.adapter;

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
import com.garrotix.app.other.audit.bean.CheckPendingAdapterInfo;

import java.util.List;

/**
 * 审核未完成列表
 */

public class CheckPendingAdapter extends BaseRecyclerViewAdapter<CheckPendingAdapterInfo, CheckPendingAdapter.MyHolder> {
    public CheckPendingAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.check_pending_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, int position) {
        CheckPendingAdapterInfo info = list.get(position);
        // The index is one-based: position 0 shows 1.
        holder.tv_position.setText((position + 1) + "");
        holder.tv_model.setText(info.getModel());
        // An empty amount shows "无". Otherwise amount must parse as a float. For example, "5" shows as "5.0 立方".
        if (StringUtils.isEmpty(info.getAmount())) {
            holder.tv_complete_amount.setText("无");
        } else {
            holder.tv_complete_amount.setText(Float.parseFloat(info.getAmount()) + " 立方");
        }
        int is_beng = info.getIs_beng();
        // 1 shows 是 and 2 shows 否. Any other value clears the text.
        switch (is_beng) {
            case 1:
                holder.tv_is_beng.setText("是");
                break;
            case 2:
                holder.tv_is_beng.setText("否");
                break;
            default:
                holder.tv_is_beng.setText("");
                break;
        }

        // An empty guide price shows 无. Otherwise the text is appended with its unit, unparsed, so
        // "300" shows "300 元/立方米".
        String guide_price = info.getGuide_price();
        if (StringUtils.isEmpty(guide_price)) {
            holder.tv_guide_price.setText("无");
        } else {
            holder.tv_guide_price.setText(guide_price + " 元/立方米");
        }
        // With no quoted percentage the rise label shows --. Otherwise demander_baojia_rise picks
        // the direction.
        String demander_baojia = info.getDemander_baojia();
        if (StringUtils.isEmpty(demander_baojia)) {
            holder.tv_is_rise.setText("--");
        } else {
            int demander_baojia_rise = info.getDemander_baojia_rise();
            // 0 means 下浮 and 1 means 上浮. Any other value leaves the view unchanged.
            switch (demander_baojia_rise) {
                case 0:
                    holder.tv_is_rise.setText("按工程所在地信息指导价下浮 " + demander_baojia + " %");
                    break;
                case 1:
                    holder.tv_is_rise.setText("按工程所在地信息指导价上浮 " + demander_baojia + " %");
                    break;
            }
        }
        List<CheckPendingAdapterInfo.ORDER_Model_ATTR> order_model_attr = info.getOrder_model_attr();

        // A null list stays null, so the dedupe is not called on it. The dedupe removes entries
        // from the list it is given and returns that same list.
        List orderModelAttr = order_model_attr == null ? null : buyerListWayFourth(order_model_attr);
        // Only a non-empty deduped list gets a nested adapter. Otherwise setting null drops
        // whatever adapter a recycled holder still carried.
        if (!ListUtil.isEmpty(orderModelAttr)) {
            setDocument(holder, position, info);
        } else {
            holder.rv_list.setAdapter(null);
        }
        // The changed price follows the quoted-price rules: empty shows --, and rise 0 or 1 picks
        // 下浮 or 上浮. Any other rise value leaves tv_alter as it was.
        String demander_bianjia = info.getDemander_bianjia();
        if (StringUtils.isEmpty(demander_bianjia)) {
            holder.tv_alter.setText("--");
        } else {
            int demander_bianjia_rise = info.getDemander_bianjia_rise();
            switch (demander_bianjia_rise) {
                case 0:
                    holder.tv_alter.setText("按工程所在地信息指导价下浮 " + demander_bianjia + " %");
                    break;
                case 1:
                    holder.tv_alter.setText("按工程所在地信息指导价上浮 " + demander_bianjia + " %");
                    break;
            }
        }
        String demander_price = info.getDemander_price();
        holder.tv_price.setText(demander_price + "( 元/立方米)");
        String demander_total = info.getDemander_total();
        holder.tv_money.setText("¥" + demander_total + " 元");
    }

    /**
     * Removes, in place, every attribute whose name equals that of an earlier one, keeping the
     * first occurrence, and returns the same list. For each i, j walks down from the end, so
     * removing index j never shifts an index still to be visited. Example with names [10, 20, 10,
     * 20]: i=0 removes index 2, leaving [10, 20, 20]; i=1 removes index 2, leaving [10, 20]. A
     * null name at any index but the first throws NullPointerException. An empty list is returned
     * untouched.
     */
    public static List buyerListWayFourth(List<CheckPendingAdapterInfo.ORDER_Model_ATTR> buyerList) {
        for (int i = 0; i < buyerList.size(); i++) {
            for (int j = buyerList.size() - 1; j > i; j--) {
                // 删除与前面元素属性名相同的重复项
                if (buyerList.get(j).getAttr_name().equals(buyerList.get(i).getAttr_name())) {
                    buyerList.remove(j);
                }
            }
        }
        return buyerList;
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

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets a fresh vertical layout manager and a new CheckListAdapter on every bind, so nothing
     * carries over from a recycled holder. The inner type value is dropped: the outer listener
     * receives this row's position and the inner item position, and only if a listener is set.
     */
    private void setDocument(MyHolder holder, final int firstPosition, CheckPendingAdapterInfo info) {
        List<CheckPendingAdapterInfo.ORDER_Model_ATTR> attrList = info.getOrder_model_attr();
        if (ListUtil.isEmpty(attrList)) return;
        initRecyclerView(holder.rv_list, LinearLayoutManager.VERTICAL);
        CheckListAdapter adapter = new CheckListAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, int secondPosition, int type) {
                //回传外层位置与内层位置
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onViewClick(v, firstPosition, secondPosition);
            }
        });
        adapter.setList(attrList);
        holder.rv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Gives recyclerView a new LinearLayoutManager with the given orientation constant, replacing
     * any manager it had.
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        //线性布局管理
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }
}
