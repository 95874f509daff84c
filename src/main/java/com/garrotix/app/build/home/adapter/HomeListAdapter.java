/*
 * Shows a list of HomeListAdapterInfo items, one row per item, each displaying its supplier in a
 * single text view. onCreateViewHolder inflates the row layout and wraps it in MyHolder, whose
 * constructor has ButterKnife fill tv_name. BindViewHolder then reads the item at the given
 * position from the base adapter's list and writes its supplier into that view.
 */
package com.garrotix.app.build.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.home.bean.HomeListAdapterInfo;

public class HomeListAdapter extends BaseRecyclerViewAdapter<HomeListAdapterInfo, HomeListAdapter.MyHolder> {

    public HomeListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HomeListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_list_fragment_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(@NonNull MyHolder holder, int position) {
        // position indexes straight into list, so it must lie within the list's current size.
        HomeListAdapterInfo listinfo = list.get(position);
        holder.tv_name.setText(listinfo.getSupplier());
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, sets tv_name before any BindViewHolder call uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
