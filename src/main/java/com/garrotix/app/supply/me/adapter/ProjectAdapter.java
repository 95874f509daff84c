/*
 * Renders ProjectAdapterInfo items as project rows whose title, status label and marker images
 * depend on the item's subject_status and check flag. onCreateViewHolder inflates project_adapter
 * and MyHolder binds its four views. BindViewHolder sets the title, picks label text, colors and
 * image visibility in a switch on the status, and finally chooses the iv_image picture from
 * isCheck. Statuses 1 and 5 show iv_image, with the label in text_color_blue and the title in
 * color_333333; the other handled statuses show iv_image2 and draw the title in color_999999.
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

public class ProjectAdapter extends BaseRecyclerViewAdapter<ProjectAdapterInfo, ProjectAdapter.MyHolder> {

    public ProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.project_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ProjectAdapterInfo info = list.get(position);
        // subject_status selects the row's appearance. Values 1 to 7 each have a case; any other
        // value matches none, leaving the tv_type text, both text colors and both image
        // visibilities as an earlier bind of this recycled holder left them.
        int subject_status = info.getSubject_status();
        holder.tv_title.setText(info.getSubject_name());
        switch (subject_status) {
            case 1:
                //进行中
                holder.tv_type.setText("进行中");
                // Case 5 repeats exactly these colors and visibilities, differing only in its
                // label text.
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image2.setVisibility(View.GONE);
                break;

            case 2:
                // Case 2 has no inline label comment but sets the same colors and visibility as
                // cases 3, 4 and 6, differing only in its label text.
                holder.tv_type.setText("审批中");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;

            case 3:
                //等待报价
                holder.tv_type.setText("等待报价");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;

            case 4:
                //已报价
                holder.tv_type.setText("已报价");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;

            case 5:
                //已完成
                holder.tv_type.setText("已完成");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.iv_image2.setVisibility(View.GONE);
                break;

            case 6:
                //已作废
                holder.tv_type.setText("已作废");
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;

            case 7:
                //审核中
                holder.tv_type.setText("审核中");
                // Case 7 differs from the other color_999999 cases only in drawing the status
                // label in color_333333.
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.iv_image.setVisibility(View.GONE);
                holder.iv_image2.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the switch for every status, so iv_image always gets a picture even when the
        // switch has hidden it. The check state is therefore visible only for statuses 1 and 5;
        // for example, a status 3 item with isCheck true still loads iv_default2 into the hidden
        // iv_image.
        if (info.isCheck()) {
            holder.iv_image.setImageResource(R.mipmap.iv_default2);
        } else {
            holder.iv_image.setImageResource(R.mipmap.iv_oval2);
        }


    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_image2)
        ImageView iv_image2;
        @BindView(R.id.tv_type)
        TextView tv_type;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
