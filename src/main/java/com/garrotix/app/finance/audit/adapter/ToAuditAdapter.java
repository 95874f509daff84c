/*
 * Shows a list of ToAuditAdapterInfo items as rows with model, volume, extra attributes and a
 * pumping flag. onCreateViewHolder inflates one row layout and wraps it in MyHolder, whose
 * constructor binds the four text views. BindViewHolder reads the item at the given position from
 * the inherited list and writes all four texts from it. Several texts are chosen by the item's
 * integer codes, and any code outside the listed cases leaves that view's text untouched.
 */
package com.garrotix.app.finance.audit.adapter;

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
import com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo;

public class ToAuditAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo, ToAuditAdapter.MyHolder> {

    public ToAuditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.to_audit_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ToAuditAdapterInfo info = list.get(position);

        int is_supply = info.getIs_supply();
        // Codes 0 and 1 show the model as is, and code 2 appends "(新增)", so model "C30" becomes
        // "C30(新增)"; any other code leaves tv_model as it was.
        switch (is_supply) {
            case 0:
                holder.tv_model.setText(info.getModel());
                break;
            case 1:
                holder.tv_model.setText(info.getModel());
                break;
            case 2:
                holder.tv_model.setText(info.getModel() + "(新增)");
                break;
        }

        // The amount string goes through float and back, so "12" is shown as "12.0 立方".
        // Float.parseFloat throws on null or non-numeric text, which stops the binding of this
        // row.
        float p = Float.parseFloat(info.getAmount());
        holder.tv_affirm.setText(p + " 立方");
        // With no attributes, the placeholder depends on the supply code: "无" for 0 and 1, "---"
        // for 2, and no change for other codes.
        if (ListUtil.isEmpty(info.getOrder_attr())) {
            switch (is_supply) {
                case 0:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 1:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：---");
                    break;
            }

        } else {
            // Joins the attribute names with commas and adds none after the last, so names A, B, C
            // give "其它：A,B,C". A null name is appended as "null".
            String s = "";
            for (int index = 0; index < info.getOrder_attr().size(); index++) {
                ToAuditAdapterInfo.ORDER_ATTR order_attr = info.getOrder_attr().get(index);
                s += order_attr.getAttr_name();
                if (index < info.getOrder_attr().size() - 1) {
                    s += ",";
                }
            }
            holder.tv_aff.setText("其它：" + s);
        }


        // 1 shows "是", 2 shows "否"; other values keep the previous text.
        int is_beng = info.getIs_beng();
        switch (is_beng) {
            case 1:
                holder.tv_type.setText("泵送：是");
                break;
            case 2:
                holder.tv_type.setText("泵送：否");
                break;
        }


    }

    //条目管理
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
            // Fills the four @BindView fields from itemView, which must happen before
            // BindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }


}
