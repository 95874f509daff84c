/*
 * Shows one audit row per ToAuditAdapterInfo. The base adapter supplies the inflater and the list.
 * onCreateViewHolder inflates a row and binds its views through MyHolder. BindViewHolder then
 * fills the four text views from the item at the given position. The model line, the attribute
 * line and the pumping line each depend on integer codes in the item, while the amount is parsed
 * and shown as a float.
 */
package com.garrotix.app.other.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;

public class ToAuditAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo, ToAuditAdapter.MyHolder> {
    public ToAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it here, because the RecyclerView attaches it itself.
        View inflate = inflater.inflate(R.layout.to_audit_adapter,
                parent, false);
        return new MyHolder(inflate);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ToAuditAdapterInfo bean = list.get(position);
        int is_supply = bean.getIs_supply();
        switch (is_supply) {
            case 0:
            case 1:
                holder.tv_model.setText(bean.getModel());
                break;
            case 2:
                // is_supply 2 appends the (新增) suffix to the model name, while 0 and 1 show the
                // name alone.
                holder.tv_model.setText(bean.getModel() + "(新增)");
                break;
        }
        // The amount text must parse as a float, or this throws; "12" is shown as "12.0 立方".
        float amount = Float.parseFloat(bean.getAmount());
        holder.tv_affirm.setText(amount + " 立方");

        if (ListUtil.isEmpty(bean.getOrder_attr())) {
            switch (is_supply) {
                case 0:
                case 1:
                    holder.tv_aff.setText("其它：" + "无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：" + "---");
                    break;
            }
        } else {
            String chap = "";
            // Joins attribute names with commas and no trailing comma, so names A, B and C give
            // "A,B,C".
            for (int i = 0; i < bean.getOrder_attr().size(); i++) {
                chap += bean.getOrder_attr().get(i).getAttr_name();
                if (i < bean.getOrder_attr().size() - 1) {
                    chap += ",";
                }
            }
            holder.tv_aff.setText("其它：" + chap);
        }
        int is_beng = bean.getIs_beng();
        // is_beng 1 shows yes and 2 shows no. Other values clear the text.
        switch (is_beng) {
            case 1:
                holder.tv_type.setText("泵送：是");
                break;
            case 2:
                holder.tv_type.setText("泵送：否");
                break;
            default:
                holder.tv_type.setText("");
                break;
        }

    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_affirm)
        TextView tv_affirm;
        @BindView(R.id.tv_aff)
        TextView tv_aff;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
