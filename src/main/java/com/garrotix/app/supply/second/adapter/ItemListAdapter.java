/*
 * Shows one row per ItemListAdapterInfo: a status label or an image, a circular progress ring for
 * status 1, the subject name, the expected total and the creation day. onCreateViewHolder inflates
 * the row, and the MyHolder constructor fills the view fields. BindViewHolder reads the item from
 * the inherited list and pulls resource colors through the inherited context. The colors pair is
 * built once in the constructor and is reused as the ring gradient on every bind.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littlejie.circleprogress.CircleProgress;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.ItemListAdapterInfo;

import java.util.Date;

/**
 * 品名adapter
 */
public class ItemListAdapter extends BaseRecyclerViewAdapter<ItemListAdapterInfo, ItemListAdapter.MyHolder> {


    public ItemListAdapter(Context context) {
        super(context);
        // Built here so the gradient pair exists before any row is bound. The ring gets the same
        // two colors on each bind.
        colors = new int[]{context.getResources().getColor(R.color.color_ff8247),context.getResources().getColor(R.color.color_ff3e31)};
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets parent supply the layout params while RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_fragment_adapter, parent,false);
        return new MyHolder(view);
    }

    int[] colors;
    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        final ItemListAdapterInfo itemListAdapterInfo=list.get(position);
        int has_quote = itemListAdapterInfo.getHas_quote();
        int status = itemListAdapterInfo.getStatus();
        switch (status) {
            case 1: {
                holder.tv_type.setText("进行中");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.image_yzf.setVisibility(View.GONE);
            }

            break;
            case 2: {
                holder.tv_type.setText("审批中");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.image_yzf.setVisibility(View.GONE);
            }
            break;
            case 3: {
                // Under status 3, a has_quote of 1 reads as quoted; any other value reads as
                // waiting for a quote.
                if (has_quote == 1) {
                    holder.tv_type.setText("已报价");
                    holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                } else {
                    holder.tv_type.setText("等待报价");
                    holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                }
                holder.tv_type.setVisibility(View.VISIBLE);

                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                holder.image_yzf.setVisibility(View.GONE);
            }
            break;
            case 4: {
                holder.tv_type.setText("已报价");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.image_yzf.setVisibility(View.GONE);
            }
            break;
            case 5: {
                holder.tv_type.setText("已完成");
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                holder.image_yzf.setVisibility(View.GONE);
            }
            break;
            case 6: {
                // Status 6 is the only case that hides the text label and shows image_yzf. Every
                // other handled case does the reverse, so just one of the two is visible.
                holder.tv_type.setVisibility(View.GONE);
                holder.image_yzf.setVisibility(View.VISIBLE);
            }
            break;


            case 7: {
                holder.tv_type.setText("审核中");
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_0081ff));
                holder.image_yzf.setVisibility(View.GONE);
            }
            break;
        }
        // This runs after the switch, so for status 1 it replaces the color_0081ff set above with
        // color_fa4001. ll_bg holds the progress ring and is visible only for status 1.
        if (status == 1) {
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_fa4001));
            holder.ll_bg.setVisibility(View.VISIBLE);
            String already = itemListAdapterInfo.getAlready();
            String expect_total = itemListAdapterInfo.getExpect_total();
            // already must parse as a float, or parseFloat throws. An empty expect_total counts as 0.
            float alreadyValue = Float.parseFloat(already);
            float totalValue = StringUtil.isEmpty(expect_total) ? 0 : Float.parseFloat(expect_total);

            holder.circle_progress_bar.setGradientColors(colors);
            // Percent of already against expect_total. With already "30" and total "120", 30 / 120
            // * 100 = 25. A total of 0 gives 0 rather than dividing by zero.
            float v = totalValue == 0 ? 0 : (alreadyValue * 1f) / totalValue * 100;
            // The ring's maximum is at least 100, so a value over 100 fills it. At v = 25 the max
            // stays 100 and a quarter is drawn. At v = 150 the max becomes 150 and the ring is
            // full.
            if (v<=100){
                holder.circle_progress_bar.setMaxValue(100);
            }else {
                holder.circle_progress_bar.setMaxValue(v);
            }

            holder.circle_progress_bar.setValue(v, true);
        } else {
            holder.ll_bg.setVisibility(View.GONE);
        }
        holder.tv_name.setText(itemListAdapterInfo.getSubject_name());
        // expect_total is parsed for every status; an empty one shows as 0.0. Float concatenation
        // shows "120" as "120.0".
        float totalValue = StringUtil.isEmpty(itemListAdapterInfo.getExpect_total()) ? 0 : Float.parseFloat(itemListAdapterInfo.getExpect_total());
        holder.tv_tatal.setText(totalValue+"");
        // If create_time fails to parse, the exception is swallowed and formatTime stays null.
        // That null is then passed to formatDate.
        Date formatTime =null;
        try {
            formatTime= DateUtils.stringToDate(itemListAdapterInfo.getCreate_time(),"yyyy-MM-dd HH:mm:ss");
        }catch (Exception e){
        }
        // Keeps only the day part of the parsed "yyyy-MM-dd HH:mm:ss" time.
        String formatDate = DateUtils.formatDate(formatTime, "yyyy-MM-dd");
        holder.tv_time.setText(formatDate);
    }

    /**
     * The fields are package-private so the binding class can assign them. ButterKnife.bind in the
     * constructor fills them all before the holder is returned.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_tatal)
        TextView tv_tatal;

        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.circle_progress_bar)
        CircleProgress circle_progress_bar;

        @BindView(R.id.image_yzf)
        ImageView image_yzf;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
