/*
 * Shows a list of files, each row giving the file name stored in its FileInfo and an icon picked
 * from that name's extension. The adapter only inflates and fills rows; the data comes in through
 * the base adapter's list.
 */
package com.garrotix.app.supply.second.adapter;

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
import com.garrotix.app.supply.second.bean.FileInfo;

import java.util.Locale;

/**
 * 文件列表适配器
 */
public class FileAdapter extends BaseRecyclerViewAdapter<FileInfo, FileAdapter.MyHolder> {


    public FileAdapter(Context context) {
        super(context);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_file, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // The stored name is used as is, both for the text and as the source of the extension,
        // unlike DocumentAdapter, which takes the last segment of a local path.
        String name = list.get(position).getFile_name();
        holder.tv_name.setText(name);


        // xls/xlsx, doc/docx and ppt/pptx each share one icon, matched ignoring case. Other
        // extensions clear the icon.
        String extension = FileUtils.getFileExtension(name).toLowerCase(Locale.ROOT);
        // Example: "Plan.XLSX" lowercases to "xlsx" and gets the spreadsheet icon, while an
        // unlisted extension such as "a.zip" falls to the last branch.
        if (extension.equals("xls")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_excle);
        } else if (extension.equals("xlsx")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_excle);
        } else if (extension.equals("doc")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_word);
        } else if (extension.equals("docx")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_word);
        } else if (extension.equals("ppt")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_ppt);
        } else if (extension.equals("pptx")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_ppt);
        } else if (extension.equals("pdf")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_pdf);
        } else if (extension.equals("txt")) {
            holder.icon_icon.setImageResource(R.mipmap.bg_txt);
        } else {
            // Clearing the image matters because holders are reused; without it a recycled row
            // would keep the previous file's icon.
            holder.icon_icon.setImageDrawable(null);
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.icon_icon)
        ImageView icon_icon;   //图标
        @BindView(R.id.tv_name)
        TextView tv_name;      //名称



        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class; they
         * stay null until this runs.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
