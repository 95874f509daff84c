/*
 * Shows custom identity records in a list, one row per entry of the inherited list. BindViewHolder
 * fills name, phone, job and creation time, chooses between own-company and other-company display
 * from the company field, shows a business licence image for is_company 2, and wires delete, alter
 * and image taps. Taps are reported to mOnViewClickListener with the row position and an action
 * code, so the owning screen decides what happens.
 */
package com.garrotix.app.supply.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.third.bean.CustomIdentityFragmentAdapterInfo;

public class CustomIdentityFragmentAdapter extends BaseRecyclerViewAdapter<CustomIdentityFragmentAdapterInfo, CustomIdentityFragmentAdapter.MyHolder> {

    public CustomIdentityFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from custom_identity_adapter, whose ids MyHolder binds.
        View view = inflater.inflate(R.layout.custom_identity_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        CustomIdentityFragmentAdapterInfo bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_phone.setText(bean.getPhone());
        holder.tv_duty.setText(bean.getJob());

        // An empty or null company marks the person as belonging to the user's own company and
        // hides the company-name row; any other value is shown in tv_company_name.
        String cpy=bean.getCompany();
        if (StringUtils.isEmpty(cpy)){
            holder.tv_company.setText("本公司");
            holder.ll_company_name.setVisibility(View.GONE);
        }else {
            holder.tv_company.setText("其它公司");
            holder.tv_company_name.setText(cpy);
            holder.ll_company_name.setVisibility(View.VISIBLE);
        }
        holder.tv_time.setText(bean.getCreate_time());
        // is_company 1 hides the licence block; 2 shows it and loads the licence image with Glide
        // from the file host followed by the stored path.
        switch (bean.getIs_company()) {

            case 1:
                holder.ll_add.setVisibility(View.GONE);
                break;
            case 2:
                holder.ll_add.setVisibility(View.VISIBLE);
                Glide.with(context).load("https://files.example/" + bean.getBusiness_license()).into(holder.iv_certificate);
                break;
        }

        // One listener serves three views and tells them apart by id, reporting 0 for delete, 1
        // for alter and 2 for the licence image; mOnViewClickListener must be set before a tap or
        // the call fails.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        mOnViewClickListener.onViewClick(v, position, 0);
                        break;
                    case R.id.tv_alter:
                        mOnViewClickListener.onViewClick(v, position, 1);
                        break;
                    case R.id.iv_certificate://营业执照
                        mOnViewClickListener.onViewClick(v, position, 2);
                        break;
                }
            }
        };

        holder.tv_delete.setOnClickListener(click);
        holder.tv_alter.setOnClickListener(click);
        holder.iv_certificate.setOnClickListener(click);

    }


    /**
     * Holder for one row; ButterKnife fills its fields in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_duty)
        TextView tv_duty;
        @BindView(R.id.tv_company)
        TextView tv_company;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.ll_company_name)
        LinearLayout ll_company_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_certificate)
        ImageView iv_certificate;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_alter)
        TextView tv_alter;
        @BindView(R.id.ll_add)
        LinearLayout ll_add;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
