/*
 * Fills each row of a RecyclerView list from a ToSubmitAdapterInfo. A row shows model, used
 * volume, guide price, extra attribute names, pumping flag, supplier quote and price-change
 * percentages, unit price and subtotal. onCreateViewHolder inflates the row layout, and MyHolder
 * binds its TextViews through ButterKnife. BindViewHolder reads the item at a position from the
 * base adapter's list and sets the text of every field. Empty strings and empty lists show as "无"
 * or "--" in place of a value.
 */
package com.garrotix.app.supply.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.ToSubmitAdapterInfo;

public class ToSubmitAdapter extends BaseRecyclerViewAdapter<ToSubmitAdapterInfo, ToSubmitAdapter.MyHolder> {
    public ToSubmitAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView, not the parent, adds the row.
        View itemView = inflater.inflate(R.layout.to_submit_adapter, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list comes from BaseRecyclerViewAdapter, and position must be within it.
        ToSubmitAdapterInfo toSubmitAdapterInfo = list.get(position);
        holder.tv_model.setText(toSubmitAdapterInfo.getModel());
        // An empty amount shows "无". Otherwise throws NumberFormatException when amount is not
        // numeric. For example, "12" becomes 12.0 and shows as "使用方量：12.0立方".
        final String amountText = toSubmitAdapterInfo.getAmount();
        if (StringUtil.isEmpty(amountText)) {
            holder.tv_complete_amount.setText("使用方量：" + "无");
        } else {
            float amount = Float.parseFloat(amountText);
            holder.tv_complete_amount.setText("使用方量："+amount+"立方");
        }
        // Unlike the amount, the guide price is not parsed; the raw string follows ￥, so any text
        // passes through as is.
        final String guide_price = toSubmitAdapterInfo.getGuide_price();
        if (StringUtil.isEmpty(guide_price)) {
            holder.tv_money.setText("信息指导价：" + "无");
        } else {
            holder.tv_money.setText("信息指导价：" + "￥"+guide_price);
        }
        //attr 其它
        if (ListUtil.isEmpty(toSubmitAdapterInfo.getOrder_model_attr())) {
            holder.tv_aff.setText("其它：" + "无");
        } else {

            // Joins attribute names with commas and puts none after the last. For example, names
            // A, B and C give "A,B,C".
            String mingcheng = "";
            for (int i = 0; i < toSubmitAdapterInfo.getOrder_model_attr().size(); i++) {
                mingcheng += toSubmitAdapterInfo.getOrder_model_attr().get(i).getAttr_name();
                if (i < toSubmitAdapterInfo.getOrder_model_attr().size()-1) {
                    mingcheng += ",";
                }
            }
            holder.tv_aff.setText("其它：" + mingcheng);
        }

        // Only 1 and 2 set tv_type. Any other value clears its text.
        switch (toSubmitAdapterInfo.getIs_beng()) {
            case 1:
                //是否输送泵//1：是  2：否
                holder.tv_type.setText("泵送：" + "是");
                break;
            case 2:
                holder.tv_type.setText("泵送：" + "否");
                break;
            default:
                holder.tv_type.setText("");
                break;
        }
        // An empty quote shows "--". Otherwise rise 1 gives the upward wording and rise 0 the
        // downward wording; for example, quote "5" with rise 1 gives "...上浮5%". Any other rise
        // value leaves tv_is_rise's current text unchanged.
        final String supplier_baojia = toSubmitAdapterInfo.getSupplier_baojia();
        if (StringUtil.isEmpty(supplier_baojia)) {
            holder.tv_is_rise.setText("--");
        } else {
            switch (toSubmitAdapterInfo.getSupplier_baojia_rise()) {
                case 1:
                    holder.tv_is_rise.setText("按工程所在地信息指导价上浮" + supplier_baojia + "%");
                    break;
                case 0:
                    holder.tv_is_rise.setText("按工程所在地信息指导价下浮" + supplier_baojia + "%");
                    break;
            }
        }

        // Same rule as the quote above, applied to the price-change value and its own rise flag;
        // other flag values likewise leave tv_alter as it was.
        final String supplier_bianjia = toSubmitAdapterInfo.getSupplier_bianjia();
        if (StringUtil.isEmpty(supplier_bianjia)) {
            holder.tv_alter.setText("--");
        } else {
            switch (toSubmitAdapterInfo.getSupplier_bianjia_rise()) {
                case 1:
                    holder.tv_alter.setText("按工程所在地信息指导价上浮" + supplier_bianjia + "%");
                    break;
                case 0:
                    holder.tv_alter.setText("按工程所在地信息指导价下浮" + supplier_bianjia + "%");
                    break;
            }
        }

        // Unit price and subtotal are shown as raw strings after ￥, or as "无" when empty.
        final String supplier_price = toSubmitAdapterInfo.getSupplier_price();
        if (StringUtil.isEmpty(supplier_price)) {
            holder.tv_money2.setText("无");
        } else {
            holder.tv_money2.setText("￥"+supplier_price);
        }
        final String supplier_total = toSubmitAdapterInfo.getSupplier_total();
        if (StringUtil.isEmpty(supplier_total)) {
            holder.tv_money3.setText("无");
        } else {
            holder.tv_money3.setText("￥"+supplier_total);
        }
    }

    /**
     * Holds the nine TextViews of one row. The fields are package-private so that the binding
     * class in this package can assign them.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_complete_amount)
        TextView tv_complete_amount;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_aff)
        TextView tv_aff;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_is_rise)
        TextView tv_is_rise;//按工程所在地信息指导价上浮5%
        @BindView(R.id.tv_alter)
        TextView tv_alter;//变价
        @BindView(R.id.tv_money2)
        TextView tv_money2;//单价
        @BindView(R.id.tv_money3)
        TextView tv_money3;//小计

        public MyHolder(View itemView) {
            super(itemView);
            // Assigns every @BindView field before BindViewHolder can use them; a missing id in
            // the layout fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
