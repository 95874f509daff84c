/*
 * Renders project rows from ProjectAdapterInfo: the company name as title, a status label from
 * subject_status, and two images whose visibility depends on that status. The status sets the
 * label text, its color, the title color and which of iv_image or iv_image2 is visible. The item's
 * check flag then picks the drawable for iv_image. Colors are read from the adapter's context on
 * each bind.
 */
package com.garrotix.app.supply.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.ProjectAdapterInfo;

public class ChildAdapter extends BaseRecyclerViewAdapter<ProjectAdapterInfo, ChildAdapter.MyHolder> {

    public ChildAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // list and context come from BaseRecyclerViewAdapter, and position must fall within the
        // size of list.
        ProjectAdapterInfo info = list.get(position);
        holder.tv_title.setText(info.getCompany());
        int subject_status = info.getSubject_status();
        // Statuses 1 and 5 get the active look: blue label, dark title, iv_image shown and
        // iv_image2 hidden. Statuses 2, 3, 4 and 6 grey both texts and swap the images, and 7 does
        // the same but keeps the label dark. For example, status 7 shows 审核中 in color_333333 over
        // a grey title, with iv_image2 visible.
        switch (subject_status) {
            case 1:
                holder.tv_type.setText("进行中");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image2.setVisibility(View.GONE);
                break;
            //subject_status项目状态(1进行中2审批中3等待报价4已报价5已完成6已作废7审核中)
            case 2:
                holder.tv_type.setText("审批中");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tv_type.setText("等待报价");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tv_type.setText("已报价");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.tv_type.setText("已完成");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image2.setVisibility(View.GONE);
                break;
            case 6:
                holder.tv_type.setText("已作废");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.tv_type.setText("审核中");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;
        }
        // The drawable is set for every status, but iv_image is visible only for statuses 1 and 5.
        // A status outside 1 to 7 matches no case, so the label, colors and visibility stay as the
        // recycled row last had them.
        if (info.isCheck()) {
            // iv_default2 marks a checked item and iv_oval2 an unchecked one.
            holder.iv_image.setImageResource(R.mipmap.iv_default2);
        } else {
            holder.iv_image.setImageResource(R.mipmap.iv_oval2);
        }
    }

    /**
     * Holder for the four views the status switch updates, which ButterKnife fills on
     * construction.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_image2)
        ImageView iv_image2;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
