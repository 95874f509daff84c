/*
 * Shows search results as rows with a title, a detail line and the distance from a reference
 * point. The caller stores that point with setCurrentLatLng. BindViewHolder reads it for every row
 * that has coordinates, so it must be set before such rows are bound. Title and detail go through
 * ProjectUtil.ifNUll before display.
 */
package com.garrotix.app.baiduditu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.baiduditu.util.LocationUtils;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.utils.ProjectUtil;

public class SearchAdapter extends BaseRecyclerViewAdapter<AddressDetail, SearchAdapter.MyHolder> {
    /**
     * This is the reference point for the distance column. It stays null until setCurrentLatLng is
     * called.
     */
    LatLng currentLatLng;

    public SearchAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.map_search_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {

        AddressDetail addressDetail = list.get(position);
        holder.tvTitle.setText(ProjectUtil.ifNUll(addressDetail.getTitle()));
        holder.tvDetail.setText(ProjectUtil.ifNUll(addressDetail.getDetail()));

        // A longitude of exactly 0.0 is treated as "no coordinates": the distance text is cleared
        // and currentLatLng is not read.
        if (addressDetail.getLng()==0.0){
            holder.tv_distance.setText("");
        }else {
            // The int cast truncates the distance, so 999.9 becomes 999.
            int distance = (int) LocationUtils.getDistance(currentLatLng.latitude, currentLatLng.longitude, addressDetail.getLat(), addressDetail.getLng());
            // The labels read the value as metres. Integer division truncates, so 2500 shows "2km"
            // and 1000 shows "1000m", because only values above 1000 switch to km.
            if (distance > 1000) {
                holder.tv_distance.setText(distance / 1000 + "km");
            } else {
                holder.tv_distance.setText(distance + "m");
            }
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_distance)
        TextView tv_distance;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }
}
