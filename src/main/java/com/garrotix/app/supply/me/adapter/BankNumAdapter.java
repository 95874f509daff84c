/*
 * Lists bank entries from WoridFirstAdapterInfo; each row shows the bank with the tail of the card
 * number, plus a check image. Clicking the image reports the row through the base adapter's
 * mOnViewClickListener. The checked flag on each item decides which drawable shows, so the image
 * changes only if the handler changes that flag and the row is bound again.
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

import com.satsna.utils.utils.StringUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.me.bean.WoridFirstAdapterInfo;

public class BankNumAdapter extends BaseRecyclerViewAdapter<WoridFirstAdapterInfo, BankNumAdapter.MyHolder> {

    public BankNumAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bank_num_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        WoridFirstAdapterInfo info = list.get(position);
        String bank = info.getBank();
        String bank_num = info.getBank_num();
        // Shows the bank plus the last four characters, e.g. bank_num "12345678" gives bank + "（
        // 尾号 5678)". An empty number or one shorter than four shows the bank alone.
        if (!StringUtil.isEmpty(bank_num) && bank_num.length() >= 4) {
            holder.tv_name.setText(bank + "（ 尾号 " + bank_num.substring(bank_num.length() - 4, bank_num.length()) + ")");
        } else {
            holder.tv_name.setText(bank);
        }
        // iv_checkd2 marks the checked item and iv_checkd the others. Both branches set an image,
        // so a recycled row never keeps a stale one.
        if (info.isChecked()) {
            holder.iv_img.setImageResource(R.drawable.iv_checkd2);
        } else {
            holder.iv_img.setImageResource(R.drawable.iv_checkd);
        }
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position and 0. The listener must be set before any row is
                // clicked.
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
