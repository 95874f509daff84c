/*
 * Lists office and PDF documents found on shared storage and returns the ones the user ticks.
 * After binding views and the adapter, it either requests storage permission or registers a
 * listener on the shared FileManager. Found paths arrive on the search thread and are passed to
 * the main-thread handler as message 1. The end of the walk is sent as message 2. A static
 * completion flag plus the manager's kept list let a reopened screen show earlier results instead
 * of searching again. Confirm returns the ticked rows in a serializable list under "list" with
 * result code 8.
 */
package com.garrotix.app.test.searchfile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索文件 页面
 * 文件格式.xls.xlsx.doc.docx.ppt.pptx.pdf
 */
public class SearchFileActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    SearchFileAdapter adapter;
    private FileManager manager;
    // 上次搜索是否完整结束，未结束时缓存列表不完整
    private static volatile boolean searchComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_file);

        ButterKnife.bind(this);

        initSystemBar(R.color.background_white, true);
        initXRecyclerView(xrv);

        init();
        initFileManager();// 搜索数据
    }

    public void init() {
        adapter = new SearchFileAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is treated as one ahead of the list index, so position 1
                // reads item 0; ticking toggles and redraws the whole list.
                SearchFileActivityInfo info = adapter.getItem(position - 1);
                if (info.isCheck()) {
                    info.setCheck(false);
                } else {
                    info.setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Paging and pull refresh are off; rows come only from search messages or the cached list.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
    }

    public void initFileManager() {
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            // Without permission nothing is searched and manager stays null until the grant
            // arrives in onRequestPermissionsResult.
            PermissionHelper.requestReadWritePermissions(context, null);
        } else {
            manager = FileManager.getManager();
            manager.setListener(new FileManager.SearchListener() {
                @Override
                public void searching(String path) {
                    // Runs on the search thread; the row is added and redrawn on the main thread
                    // through the handler.
                    SearchFileActivityInfo info = new SearchFileActivityInfo(new File(path));
                    handler.obtainMessage(1, info).sendToTarget();
                }

                @Override
                public void searchFinished() {
                    // 已停止的搜索也会回调，此时列表不完整，不算搜索完成
                    if (Thread.currentThread() != manager.thread) return;
                    LogUtil.e(tag, "搜索结果=" + manager.getFielList());
                    // Clears the thread reference so a later startSearch can run again; the walk
                    // has already ended, so lowering the flag stops nothing.
                    manager.stopSearch();
                    searchComplete = true;
                    handler.sendEmptyMessage(2);
                }
            });
            // 防止重新进入页面要重新搜索一次
            if (searchComplete && !ListUtil.isEmpty(manager.getFielList())) {
                List<SearchFileActivityInfo> list = new ArrayList<>();
                for (String path : manager.getFielList()) {
                    list.add(new SearchFileActivityInfo(new File(path)));
                }
                adapter.addDataList(list);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(2);
            } else {
                // If a walk is still running, startSearch returns at once and that walk now
                // reports to the listener set above.
                searchComplete = false;
                manager.startSearch();
            }
        }
    }

    @OnClick({R.id.tv_return, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_confirm:
                ArrayList<SearchFileActivityInfo> list = new ArrayList<>();
                // Only ticked rows are returned; with none ticked a toast is shown and the screen
                // stays open.
                for (SearchFileActivityInfo info : adapter.getList()) {
                    if (info.isCheck()) {
                        list.add(info);
                    }
                }
                if (ListUtil.isEmpty(list)) {
                    ToastUtil.shortshow(context, "请选择文件");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", list);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(8, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission is checked again rather than read from grantResults, so any request code
        // leads back into the search set-up.
        if (PermissionHelper.hasReadWritePermissions(context)) {
            initFileManager();
        }
    }

    /**
     * Created on the main thread, so what 1 (a found file) and 2 (search finished or cached
     * results shown) are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each found file adds one row.
                case 1:
                    adapter.addData((SearchFileActivityInfo) msg.obj);
                    adapter.notifyDataSetChanged();
                    break;
                // Sent both when a live walk ends and when cached results are shown.
                case 2:
                    tv_tip.setText("搜索完成");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // 未授权时 manager 未初始化
        if (manager != null) {
            // Stops the walk and drops the listener so the singleton no longer posts to this
            // screen. An unfinished walk leaves searchComplete false, so the next screen searches
            // again.
            manager.stopSearch();
            manager.setListener(null);
        }
        super.onDestroy();
    }
}
