/*
 * Shows one line per model attribute inside a pending-audit row: the attribute name read as a
 * number, then its unit price per cubic metre. CheckPendingAdapter creates one of these for each
 * bound row and forwards its clicks outward with the outer row position.
 */
package com.garrotix.app.other.audit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.audit.bean.CheckPendingAdapterInfo;

/**
 * 审核未完成列表内清单明细
 */

public class CheckListAdapter extends BaseRecyclerViewAdapter<CheckPendingAdapterInfo.ORDER_Model_ATTR, CheckListAdapter.MyHolder> {
    public CheckListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.check_list_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(final MyHolder holder, int position) {
        CheckPendingAdapterInfo.ORDER_Model_ATTR info = list.get(position);
        String attr_name = info.getAttr_name();
        String price = info.getPrice();
        // attr_name must be numeric text. Float.parseFloat throws NumberFormatException for other
        // text and NullPointerException for null, and the exception leaves this method.
        float f = Float.parseFloat(attr_name);
        // For example, attr_name "12" and price "300" show as "12.0(300元/立方米)", because attr_name is shown as a float.
        holder.tv_name.setText(f + "(" + price + "元/立方米)");
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
