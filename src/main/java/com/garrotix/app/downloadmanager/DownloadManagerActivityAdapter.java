/*
 * Renders DownloadManagerActivityInfo entries as rows showing a type icon, the file name, and a
 * line with the last-modified time and size. Each row's check button passes its adapter position
 * with op 0 to the view-click listener, which DownloadManagerActivity uses to start a delete. The
 * icon comes from a fixed table keyed by file extension. Image types are the exception: Glide
 * loads them from the file itself as a centre-cropped thumbnail with a type placeholder.
 */
package com.garrotix.app.downloadmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.zlylib.fileselectorlib.utils.FileSizeUtil;

public class DownloadManagerActivityAdapter extends BaseRecyclerViewAdapter<DownloadManagerActivityInfo, DownloadManagerActivityAdapter.MyHolder> {
    public DownloadManagerActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download_manager_activity, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        // position is the adapter index, so list.get(position) and the value sent to the
        // view-click listener refer to the same entry.
        DownloadManagerActivityInfo info = list.get(position);
        //确定View事件的监听
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        };
        //设置左边图标
        setImageRes(holder.iv_item_file_select_left, info);
        holder.tv_item_file_list.setText(FileUtils.getFileName(info.getFile()));
        String fileSize = FileSizeUtil.getAutoFileOrFilesSize(info.getFile());
        String lastModifyTime = com.zlylib.fileselectorlib.utils.FileUtils.getDateTime(info.getFile().getAbsolutePath());
        holder.tv_item_file_list_desc.setText(lastModifyTime + " | " + fileSize);
        // The listener keeps the position from bind time, and mOnViewClickListener must be set
        // before any tap because it is called without a null check.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v, position, 0);
            }
        });
    }

    /**
     * 根据文件不同后缀名，设置左侧图标
     */
    private void setImageRes(ImageView iv_icon, DownloadManagerActivityInfo info) {
        //判断文件后缀名
        String extension = FileUtils.getFileExtension(info.getFile());
        // Extensions are matched exactly and case-sensitively, so "PDF" or "JPG" fall through to
        // the default branch.
        switch (extension) {
            case "doc":
            case "docx":
                iv_icon.setImageResource(R.mipmap.doc);
                break;
            case "ppt":
            case "pptx":
                iv_icon.setImageResource(R.mipmap.ppt);
                break;
            case "xls":
            case "xlsx":
                iv_icon.setImageResource(R.mipmap.xls);
                break;
            case "txt":
                iv_icon.setImageResource(R.mipmap.txt);
                break;
            case "pdf":
                iv_icon.setImageResource(R.mipmap.pdf);
                break;
            case "zip":
                iv_icon.setImageResource(R.mipmap.zip);
                break;

            case "mp3":
                iv_icon.setImageResource(R.mipmap.mp3);
                break;
            case "wav":
                iv_icon.setImageResource(R.mipmap.wav);
                break;
            case "mp4":
            case "f4v":
                iv_icon.setImageResource(R.mipmap.movie);
                break;
            case "flv":
                iv_icon.setImageResource(R.mipmap.flv);
                break;
            case "avi":
                iv_icon.setImageResource(R.mipmap.avi);
                break;

            // Image files are shown as their own thumbnail, with the png icon as the placeholder
            // while Glide loads.
            case "jpg":
            case "jpeg":
            case "png":
                RequestOptions imageOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.png);
                Glide.with(context).load(info.getFile().getAbsolutePath())
                        .apply(imageOptions)
                        .into(iv_icon);
                break;
            // GIFs take the same Glide path, with the gif icon as their placeholder.
            case "gif":
                RequestOptions gifOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.gif);
                Glide.with(context).load(info.getFile().getAbsolutePath())
                        .apply(gifOptions)
                        .into(iv_icon);
                break;
            case "apk":
                iv_icon.setImageResource(R.mipmap.apk);
                break;
            case "exe":
                iv_icon.setImageResource(R.mipmap.exe);
                break;
            // "ext" and every unlisted extension, including names with no extension, get a folder
            // icon for directories and a generic document icon otherwise.
            case "ext":
            default:
                if (FileUtils.isDir(info.getFile()))
                    iv_icon.setImageResource(R.mipmap.folder);
                else
                    iv_icon.setImageResource(R.mipmap.documents);
                break;
        }
    }

    /**
     * Holder for one row; ButterKnife.bind in its constructor fills the four fields from the row
     * view.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_file_select_left)
        ImageView iv_item_file_select_left;
        @BindView(R.id.tv_item_file_list)
        TextView tv_item_file_list;
        @BindView(R.id.tv_item_file_list_desc)
        TextView tv_item_file_list_desc;
        @BindView(R.id.tv_check)
        TextView tv_check;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
