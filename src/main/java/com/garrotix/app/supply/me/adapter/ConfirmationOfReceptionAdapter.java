/*
 * Renders order model rows from ConfirmationOfReceptionAdapterInfo as label-prefixed text: model,
 * used volume, guide price, pumping and other attributes. is_commit picks how the last two lines
 * appear. When it is 1, both read as pending; otherwise they show the is_beng choice and the
 * joined attribute names.
 */
package com.garrotix.app.supply.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.ConfirmationOfReceptionAdapterInfo;

public class ConfirmationOfReceptionAdapter extends BaseRecyclerViewAdapter<ConfirmationOfReceptionAdapterInfo, ConfirmationOfReceptionAdapter.MyHolder> {

    public ConfirmationOfReceptionAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView attaches the row.
        View view = inflater.inflate(R.layout.order_attr_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ConfirmationOfReceptionAdapterInfo info = list.get(position);
        holder.tv_model.setText(info.getModel());

        // An empty amount shows 无. Otherwise getAmount() must parse as a float. The value prints in
        // Java's default form, so "12" shows as 12.0 and "12.5" as 12.5.
        if (StringUtils.isEmpty(info.getAmount())) {
            holder.tv_complete_amount.setText("使用方量：无");
        } else {
            float amount = Float.parseFloat(info.getAmount());
            holder.tv_complete_amount.setText("使用方量：" + amount + " 立方");
        }
        // An empty guide price shows 无, and any other string is shown as given.
        String guide_price = info.getGuide_price();
        if (StringUtils.isEmpty(guide_price)) {
            holder.tv_accomplish.setText("信息指导价（元)：无");
        } else {
            holder.tv_accomplish.setText("信息指导价（元)：" + guide_price);
        }
        // When is_commit is 1, neither is_beng nor order_model_attr is read.
        if (info.getIs_commit() == 1) {
            holder.tv_type.setText("泵送：待完善");
            holder.tv_aff.setText("其它：待完善");
        } else {
            int is_beng = info.getIs_beng();
            //泵送 1.是 2.否
            switch (is_beng) {
                case 1:
                    holder.tv_type.setText("泵送：是");
                    break;
                case 2:
                    holder.tv_type.setText("泵送：否");
                    break;
                // Values other than 1 or 2 clear the text, so a recycled row never keeps an old
                // pumping label.
                default:
                    holder.tv_type.setText("");
                    break;
            }
            // An empty attribute list shows 无 in place of names.
            if (ListUtil.isEmpty(info.getOrder_model_attr())) {
                holder.tv_aff.setText("其它：无");
            } else {
                //返回的属性数组，名称以逗号拼接
                String attr_name = "";
                // Joins names with a comma only between entries. For example, names A, B and C
                // give A,B,C, and a single name appears alone.
                for (int i = 0; i < info.getOrder_model_attr().size(); i++) {
                    attr_name += info.getOrder_model_attr().get(i).getAttr_name();
                    if (i < info.getOrder_model_attr().size() - 1) {
                        attr_name = attr_name + ",";
                    }
                }
                holder.tv_aff.setText("其它：" + attr_name);
            }
        }


    }

    /**
     * Holder for the five text views set in BindViewHolder, which ButterKnife fills on
     * construction.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.tv_complete_amount)
        TextView tv_complete_amount;
        @BindView(R.id.tv_accomplish)
        TextView tv_accomplish;
        @BindView(R.id.tv_aff)
        TextView tv_aff;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
