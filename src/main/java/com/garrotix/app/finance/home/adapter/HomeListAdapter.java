/*
 * Shows a list of HomeListAdapterInfo items as rows whose only content is each item's supplier
 * text. Rows are inflated from home_list_fragment_adapter, and each holder binds its label once at
 * creation, so binding a row is a single setText.
 */
package com.garrotix.app.finance.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.other.home.bean.HomeListAdapterInfo;

public class HomeListAdapter extends BaseRecyclerViewAdapter<HomeListAdapterInfo, HomeListAdapter.MyHolder> {

    public HomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes its layout params without attaching the row;
        // RecyclerView attaches the row itself.
        View inflate = inflater.inflate(R.layout.home_list_fragment_adapter, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // position indexes the base class's list directly, so it must be within that list's
        // bounds.
        HomeListAdapterInfo info = list.get(position);
        holder.tv_name.setText(info.getSupplier());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
