/*
 * Lists PerfectMoneyAdapterInfo entries in the perfect_money_adapter layout. Each row shows its
 * model, two radio buttons, and a horizontal nested list of the entry's order attributes. All
 * clicks, from the radio buttons and from the nested AttrAdapter, go to the same
 * mOnViewClickListener with the row position as the second argument. The receiver tells them apart
 * by the view and the last argument.
 */
package com.garrotix.app.supply.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.PerfectMoneyAdapterInfo;

import java.util.List;

public class PerfectMoneyAdapter extends BaseRecyclerViewAdapter<PerfectMoneyAdapterInfo, PerfectMoneyAdapter.MyHolder>{

    public PerfectMoneyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.perfect_money_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder,  int position) {
        PerfectMoneyAdapterInfo moneyInfo = list.get(position);
        holder.tv_model.setText(moneyInfo.getModel());
        List<PerfectMoneyAdapterInfo.ORDER_ATTR> order_attr_list = moneyInfo.getOrder_attr();
        // Rows with no attributes skip setModel, and rv_adr is cleared.
        if(!ListUtil.isEmpty(order_attr_list)){
            setModel(holder,position,moneyInfo);
        }else{
            holder.rv_adr.setAdapter(null);
        }
        // rb reports 0 and rb_1 reports 1 as the last argument.
        holder.rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,0);
            }
        });
        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position,1);
            }
        });

    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_model)
        TextView tv_model;
        @BindView(R.id.rv_adr)
        RecyclerView rv_adr;
        @BindView(R.id.rb)
        RadioButton rb;
        @BindView(R.id.rb_1)
        RadioButton rb_1;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Creates a new horizontal layout manager and a new AttrAdapter for this row on every bind.
     * Clicks inside the nested list are forwarded as view, row position and attribute position. An
     * attribute at index 0 or 1 therefore gives the same numbers as rb or rb_1.
     */
    private void setModel(MyHolder holder, int firstPosition, PerfectMoneyAdapterInfo moneyInfo){
        List<PerfectMoneyAdapterInfo.ORDER_ATTR> order_attr_list = moneyInfo.getOrder_attr();
        // Repeats the caller's emptiness check, so a direct call with no attributes does nothing.
        if(ListUtil.isEmpty(order_attr_list)){return;}
        initRecyclerView(holder.rv_adr,RecyclerView.HORIZONTAL);
        AttrAdapter adapter = new AttrAdapter(context);
        adapter.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position1, int position2) {
                if(mOnViewClickListener != null){
                    mOnViewClickListener.onViewClick(view,firstPosition,position1);
                }
            }
        });
        adapter.setList(order_attr_list);
        holder.rv_adr.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * state is passed straight to setOrientation, so it must be RecyclerView.HORIZONTAL or
     * RecyclerView.VERTICAL.
     */
    public void initRecyclerView(RecyclerView recyclerView, int state){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(state);
        recyclerView.setLayoutManager(manager);
    }

}
