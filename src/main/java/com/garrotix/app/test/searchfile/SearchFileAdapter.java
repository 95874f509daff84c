/*
 * Shows each found document as a row with a type icon, its file name, a "time | size" line and a
 * check mark. The base adapter keeps the item list; SearchFileActivity adds to it, toggles each
 * item's check state and redraws. MyHolder binds its views in its constructor. Icons come from the
 * extension: Excel, Word, PowerPoint and PDF each have their own icon. Anything else gets the
 * folder or generic document icon.
 */
package com.garrotix.app.test.searchfile;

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
import com.zlylib.fileselectorlib.utils.FileSizeUtil;

import java.io.File;

public class SearchFileAdapter extends BaseRecyclerViewAdapter<SearchFileActivityInfo, SearchFileAdapter.MyHolder> {

    public SearchFileAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_file_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Indexes the base adapter's list directly, so list positions must match the activity's
        // item indexes.
        SearchFileActivityInfo info = list.get(position);
        setImageRes(holder.iv_item_file_select_left, info);
        holder.tv_item_file_list.setText(FileUtils.getFileName(info.getFile()));

        String size = FileSizeUtil.getAutoFileOrFilesSize(info.getFile());
        String time = com.zlylib.fileselectorlib.utils.FileUtils.getDateTime(info.getFile().getAbsolutePath());
        // Date and size are read from disk on each bind, so they reflect the file at draw time.
        holder.tv_item_file_list_desc.setText(time + " | " + size);

        if (info.isCheck()) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether the row is ticked
            // or not.
            holder.iv_check.setVisibility(View.INVISIBLE);
        }
    }

    private void setImageRes(ImageView iv, SearchFileActivityInfo info) {
        File file = info.getFile();
        // Unlike the search filter, the extension is not lowercased, so a name such as Report.PDF
        // falls to the default branch.
        switch (FileUtils.getFileExtension(file)) {
            case "xls":
            case "xlsx":
                iv.setImageResource(R.mipmap.xls);
                break;
            case "doc":
            case "docx":
                iv.setImageResource(R.mipmap.doc);
                break;
            case "ppt":
            case "pptx":
                iv.setImageResource(R.mipmap.ppt);
                break;
            case "pdf":
                iv.setImageResource(R.mipmap.pdf);
                break;
            default:
                // Directories get the folder icon and other unmatched files the generic one.
                if (FileUtils.isDir(info.getFile())) {
                    iv.setImageResource(R.mipmap.folder);
                } else {
                    iv.setImageResource(R.mipmap.documents);
                }
                break;
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_file_select_left)
        ImageView iv_item_file_select_left;
        @BindView(R.id.tv_item_file_list)
        TextView tv_item_file_list;
        @BindView(R.id.tv_item_file_list_desc)
        TextView tv_item_file_list_desc;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding here fills the four fields through the generated holder binding before any
            // bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }


}
