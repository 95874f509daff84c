/*
 * Shows ToAuditAdapterInfo items as rows of the to_audit_adapter layout. onCreateViewHolder
 * inflates a row and wraps it in MyHolder, whose fields ButterKnife binds. BindViewHolder then
 * takes the item at the position from the base class's list and writes four values into the
 * holder's views: the model, the amount, the joined attribute names and the is_beng text.
 */
package com.garrotix.app.build.audit.adapter;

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
import com.garrotix.app.build.audit.bean.ToAuditAdapterInfo;

public class ToAuditAdapter extends BaseRecyclerViewAdapter<ToAuditAdapterInfo, ToAuditAdapter.MyHolder> {
    public ToAuditAdapter(Context context) {
        super(context);
    }
    @Override
    public ToAuditAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(inflater.inflate(R.layout.to_audit_adapter, viewGroup, false));
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ToAuditAdapterInfo info= list.get(position);
        // is_supply 0 and 1 show the model alone, and 2 appends (新增). Any other value sets
        // nothing, so the view keeps the text it already had.
        switch (info.getIs_supply()){
            case 0:
            case 1:
                holder.tv_model.setText(info.getModel());
                break;
            case 2:
                holder.tv_model.setText(info.getModel()+"(新增)");
                break;
        }
        // Throws if amount is null or not a number. The float is printed through string
        // concatenation, so "12" shows as "12.0 立方" and "3.5" as "3.5 立方".
        float mount = Float.parseFloat(info.getAmount());
        holder.tv_affirm.setText(mount+ " 立方");
        if (ListUtil.isEmpty(info.getOrder_attr())){
            switch (info.getIs_supply()){
                case 0:
                case 1:
                    holder.tv_aff.setText("其它：无");
                    break;
                case 2:
                    holder.tv_aff.setText("其它：---");
                    break;
            }
        }else{
            // 属性名以逗号连接
            String ss = "";
            for (int i =0 ;i<info.getOrder_attr().size(); i ++){
                ss += info.getOrder_attr().get(i).getAttr_name();
                // A comma is added only after items that are not last, so the names A, B, C give
                // "A,B,C" and a single name gives no comma.
                if (i<info.getOrder_attr().size()-1){
                    ss +=",";
                }
            }
            holder.tv_aff.setText("其它："+ss);
        }
        // is_beng 1 shows 是 and 2 shows 否. Other values clear the text.
        switch (info.getIs_beng()){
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
