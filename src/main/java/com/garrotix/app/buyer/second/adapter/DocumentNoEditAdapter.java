/*
 * Shows a read-only list of quote files, each row an icon chosen by file extension plus the bare
 * file name. BindViewHolder takes the item's file_name, strips any directory part and displays the
 * rest. It then picks an icon from the lower-cased extension and sets a click handler on the name
 * that reports the row through the base class's view-click listener.
 */
package com.garrotix.app.buyer.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;

import java.io.File;
import java.util.Locale;

public class DocumentNoEditAdapter extends BaseRecyclerViewAdapter<AwaitOfferInAdapterInfo.QUOTE_FILE, DocumentNoEditAdapter.MyHolder> {

    public DocumentNoEditAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_document_no_edit, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        String s = list.get(position).getFile_name();
        // File.getName keeps only the text after the last separator, so "docs/q/Quote.XLSX"
        // becomes "Quote.XLSX".
        String substring = new File(s).getName();
        holder.tv_name.setText(substring);
        // FileUtils.getFileExtension returns the text after the last dot, so "Quote.XLSX" gives
        // "xlsx" after lower-casing. A name with no dot gives an empty string, which falls through
        // to the final branch.
        String fileExtension = FileUtils.getFileExtension(substring).toLowerCase(Locale.ROOT);
        // Matching ignores case. Any unlisted extension clears the icon, so the row never keeps
        // the icon the reused holder already had.
        if (fileExtension.equals("xls")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_excle);
        } else if (fileExtension.equals("xlsx")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_excle);
        } else if (fileExtension.equals("doc")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_word);
        } else if (fileExtension.equals("docx")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_word);
        } else if (fileExtension.equals("ppt")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_ppt);
        } else if (fileExtension.equals("pptx")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_ppt);
        } else if (fileExtension.equals("pdf")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_pdf);
        } else if (fileExtension.equals("txt")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_txt);
        } else {
            holder.icon_icon.setImageDrawable(null);
        }
        // A new listener is set on each bind, replacing the one left from the item this holder
        // showed before. The position is captured at bind time, so that value is reported even if
        // items shift without a rebind.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding is still reached.
                // The third argument is always 0 here.
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(v, position, 0);
                }
            }
        });
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_icon)
        ImageView icon_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
