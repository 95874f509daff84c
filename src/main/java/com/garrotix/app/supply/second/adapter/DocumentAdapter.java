/*
 * Shows a vertical list of documents, each row showing the file name from its local path, an icon
 * chosen by extension and a delete button. Entries with neither a local nor a network path act as
 * empty placeholders: the valid-item methods skip them, and remove keeps one such placeholder at
 * the end of the list. initDocumentAdata makes delete taps remove that row and redraw, then
 * attaches a vertical layout and this adapter to the given RecyclerView.
 */
package com.garrotix.app.supply.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.supply.second.bean.DocumentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文档列表适配器
 */
public class DocumentAdapter extends BaseRecyclerViewAdapter<DocumentInfo, DocumentAdapter.MyHolder> {


    public DocumentAdapter(Context context) {
        super(context);
    }


    /**
     * Builds a new list holding only entries that have a local or a network path. The local
     * variable shadows the adapter's list field, which is only read here.
     */
    public List<DocumentInfo> getValidList() {
        List<DocumentInfo> list = new ArrayList<>();
        for (DocumentInfo info : this.list) {
            if (StringUtils.isEmpty(info.getLocalPah()) && StringUtils.isEmpty(info.getNetPath())) {
                continue;
            }
            list.add(info);
        }
        return list;
    }


    /**
     * Counts the same entries getValidList would return, without building a list; for example
     * [doc, empty placeholder] gives 1.
     */
    public int getValidItemCount() {
        int count = 0;
        for (DocumentInfo info : this.list) {
            if (StringUtils.isEmpty(info.getLocalPah()) && StringUtils.isEmpty(info.getNetPath())) {
                continue;
            }
            count++;
        }
        return count;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_document, parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Name and icon come only from the local path; the network path plays no part in how a row
        // looks.
        String loacalPath = list.get(position).getLocalPah();
        File file = new File(loacalPath);
        String name = file.getName();
        holder.tv_name.setText(name);


        // Both old and new Office extensions share one icon per type, matched ignoring case. Any
        // other extension clears the icon.
        String extension = FileUtils.getFileExtension(name).toLowerCase(Locale.ROOT);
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
            holder.icon_icon.setImageDrawable(null);
        }


        //删除
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete tap reports the position this holder was bound with, and 0 as the
                // image index; the listener set in initDocumentAdata acts on it.
                mOnViewClickListener.onViewClick(view, position, 0);
            }
        });
    }

    /**
     * Removes the entry, then makes sure the list ends with an empty DocumentInfo, adding one if
     * the list became empty or its last entry has a path. Example: [a, b, empty] minus index 0
     * gives [b, empty] unchanged, while [a, b] minus index 1 gives [a, empty].
     */
    public void remove(int selectIndex) {
        list.remove(selectIndex);
        if (ListUtil.isEmpty(list)) {
            list.add(new DocumentInfo());
        } else {
            DocumentInfo info = list.get(list.size() - 1);
            if (!StringUtils.isEmpty(info.getLocalPah()) || !StringUtils.isEmpty(info.getNetPath())) {
                list.add(new DocumentInfo());
            }
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.icon_icon)
        ImageView icon_icon;   //图标
        @BindView(R.id.tv_name)
        TextView tv_name;      //名称
        @BindView(R.id.iv_delete)
        ImageView iv_delete;   //删除


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts at 5 and is set back to 5 by initDocumentAdata; within this class only getMaxSize
     * reads it.
     */
    private int maxSize = 5;

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Wires delete taps to drop that position from the list and redraw every row, then gives the
     * view a vertical layout and this adapter.
     */
    public void initDocumentAdata(RecyclerView recyclerView, int pic_size) {
        setMaxSize(5);
        setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int imagePosition) {
                // Only the delete icon's id leads to removal; this path calls the list's own
                // remove, so no trailing placeholder is added.
                if (v.getId() == R.id.iv_delete) {
                    getList().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(this);
    }


    /**
     * Replaces any layout manager on the view with a vertical linear one built from the adapter's
     * context.
     */
    public void initRecyclerView(RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }


}
