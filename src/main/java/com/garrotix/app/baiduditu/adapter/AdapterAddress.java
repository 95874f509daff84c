/*
 * Fills a RecyclerView with AddressDetail rows from the base adapter's list and highlights the row
 * for the current location. onCreateViewHolder inflates a row layout and wraps it in MyHolder,
 * whose constructor binds its child views through ButterKnife. BindViewHolder then sets colours,
 * marker and text for each position. The adapter also stores a selected index and icon that
 * callers can read and change, but the binding code shown here never reads them.
 */
package com.garrotix.app.baiduditu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.base.BaseRecyclerViewAdapter;

public class AdapterAddress extends BaseRecyclerViewAdapter<AddressDetail, AdapterAddress.MyHolder> {
    /**
     * -1 means no row is selected; only the setter below changes it.
     */
    private int selectIndex = -1;
    private int selectIcon;

    public AdapterAddress(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.map_base_item, parent, false);
        return new MyHolder(view);
    }


    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // position indexes the inherited list, so it must be within 0 to size - 1.
        AddressDetail addressDetail = list.get(position);
        // The current-location row gets a highlight colour, a different marker and a "[当前]"
        // prefix. Other rows get grey defaults. Both branches set all three values, because a
        // recycled holder still shows whatever the previous row left in it.
        if(addressDetail.isCurrentLocation()){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_fa4001));
            holder.v_circle.setBackgroundResource(R.mipmap.icom_circle);
            holder.tvTitle.setText("[当前]"+addressDetail.getTitle());
        }else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_black));
            holder.v_circle.setBackgroundResource(R.drawable.shape_circle_gray);
            holder.tvTitle.setText(""+addressDetail.getTitle());
        }

        holder.tvDetail.setText(""+addressDetail.getDetail());
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.v_circle)
        View v_circle;
        public MyHolder(View view) {
            super(view);
            // This fills tvTitle, tvDetail and v_circle from the row view. They are null until it
            // runs.
            ButterKnife.bind(this, view);
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }
}
