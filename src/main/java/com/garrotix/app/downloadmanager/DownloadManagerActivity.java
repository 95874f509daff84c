/*
 * Lists the files in the current user's download directory, opens a file when its row is tapped,
 * and deletes a file after confirmation in a centred dialog. onCreate binds views, builds the
 * adapter and the dialog, then loads the list. A row's check button stores that file's path in
 * deletePath and shows the dialog, whose delete button removes the file and reloads the list. Each
 * reload rebuilds the adapter contents from a fresh directory listing.
 */
package com.garrotix.app.downloadmanager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.OpenFileUtils;
import com.garrotix.app.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    DownloadManagerActivityAdapter adapter;
    Dialog deleteDialog;
    /**
     * Path picked by the last row-button tap; it is set before deleteDialog is shown and read when
     * delete is pressed.
     */
    String deletePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initXRecyclerView(xrv);
        // initDialog runs before any row can be tapped, which matters because the view-click
        // listener calls deleteDialog.show().
        init();
        initDialog();

        getData();
    }

    public void init() {
        adapter = new DownloadManagerActivityAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row clicks subtract one from the position, while the row-button click below uses
                // it unchanged, matching the adapter index the adapter passes from BindViewHolder.
                String absolutePath = adapter.getItem(position - 1).getFile().getAbsolutePath();
                OpenFileUtils.openFileNew(absolutePath, context);
            }
        });

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int op) {
                deletePath = adapter.getItem(position).getFile().getAbsolutePath();
                deleteDialog.show();
            }
        });

        // Pull-to-refresh and load-more are both off, so the list changes only through getData.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
    }

    public void getData() {

        // Asks for read/write permission when it is missing, but listing goes on without checking
        // the result.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            PermissionHelper.requestReadWritePermissions(context, null);
        }

        List<DownloadManagerActivityInfo> infos = new ArrayList<>();

        // The directory is DOWNLOAD_PATH followed directly by the user's card and phone values, so
        // each user's files sit in a separate folder.
        List<File> files = FileUtils.listFilesInDir(ConfigInfo.DOWNLOAD_PATH + UserManager.getInstance().getCard() + UserManager.getInstance().getPhone());
        LogUtil.e(tag, "path=" + ConfigInfo.DOWNLOAD_PATH + UserManager.getInstance().getCard() + UserManager.getInstance().getPhone());
        // Clearing first lets getData also serve as the reload after a delete; with no files, the
        // cleared adapter is still notified so the list shows empty alongside a toast.
        adapter.clear();
        if (ListUtil.isEmpty(files)) {
            ToastUtil.shortshow(context, "暂无文件");
            adapter.notifyDataSetChanged();
            return;
        }

        for (File file : files) {
            infos.add(new DownloadManagerActivityInfo(file));
        }
        adapter.addDataList(infos);
        adapter.notifyDataSetChanged();

    }

    private void initDialog() {

        View.OnClickListener cls = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_cancle) {

                } else if (v.getId() == R.id.tv_delete) {
                    // Deletes the path stored by the last row-button tap, then rebuilds the list
                    // so the removed file's row disappears.
                    FileUtils.delete(deletePath);
                    getData();
                }
                // Both buttons, cancel and delete, close the dialog.
                deleteDialog.dismiss();
            }
        };
        View contentView = getLayoutInflater().inflate(R.layout.layout_delete_dialog_file_select_lib, null);
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(cls);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(cls);

        deleteDialog = new Dialog(this, R.style.dialog_transparent);
        deleteDialog.setContentView(contentView);
        WindowManager.LayoutParams dialogWindowAttr = deleteDialog.getWindow().getAttributes();
        dialogWindowAttr.gravity = Gravity.CENTER;//dialog的显示位置为中间
        // The dialog is 80% of the screen width; for example, 1080 px gives 864 px.
        dialogWindowAttr.width = (int) (ScreenUtils.getScreenWidth() * 0.80);
        deleteDialog.getWindow().setAttributes(dialogWindowAttr);
    }


    @OnClick({R.id.tv_return})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_return) {
            finish();
        }
    }
}
