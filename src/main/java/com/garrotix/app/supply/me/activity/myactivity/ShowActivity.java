/*
 * Shows the signed-in supplier's projects as a paged, pull-to-refresh list and lets the user open,
 * edit or delete a project. One shared pageNo drives paging: refresh and onResume reset it to 1,
 * load-more raises it, and the list callback lowers it again when a later page fails or comes back
 * empty, so it tracks the last page really loaded. The row a user acts on stores its id in
 * project_id, which the delete dialog's confirm button then sends to the server. Both network
 * callbacks are built on first use and reused for every later request.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.Show_Adapter;
import com.garrotix.app.supply.me.bean.ShowAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.List;

public class ShowActivity extends BaseActivity {
    private Show_Adapter adapter;

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_add)
    TextView tv_add;
    private int pageNo = 1;
    StringCallback callback, deleteCallback;
    View customDialogView;
    Dialog customDialog;
    TextView tv_affirm, tv_dispose;
    private int project_id;

    /**
     * ButterKnife.bind must run before initRecyclerView, initAuthority and init, which touch xrv
     * and tv_add; no data is fetched here because onResume, which follows onCreate, loads page 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        initAuthority();
        init();
        initDialog();
    }

    @OnClick({R.id.Return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_add:
                startActivity(ProjectEditorActivity.class);
                break;
        }
    }

    /**
     * Reloading from page 1 on every resume also refreshes the list after returning from the
     * editor, details or design screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    private void initAuthority() {
        if (PermissionUtil.isAuthority(7)) {
            tv_add.setVisibility(View.VISIBLE);
        } else {
            tv_add.setVisibility(View.GONE);
        }
    }


    private void init() {
        adapter = new Show_Adapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's id is kept in the shared project_id field as well as passed on
                // in the bundle.
                project_id = adapter.getList().get(position - 1).getProject_id();
                Intent intent = new Intent(context, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("project_id", project_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int balance) {
                // Setting project_id before the switch matters for tv_delete: the dialog opened
                // here deletes whatever id is stored when its confirm button is pressed, so this
                // row is the one it acts on.
                project_id = adapter.getList().get(position).getProject_id();
                switch (view.getId()) {
                    case R.id.tv_compile:
                        Intent intent3 = new Intent(context, EngineeringDesignActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("project_id", project_id);
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case R.id.tv_delete:
                        customDialog.show();
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);

        // Load-more raises pageNo before requesting, so the callback must undo that step when the
        // page is empty or fails; e.g. from page 2, load-more asks for page 3, and an empty reply
        // sets pageNo back to 2.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo += 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * Builds the list callback once, then posts the token to the identity-specific project_list
     * endpoint with pageNo as the page query parameter; the callback reads pageNo when the reply
     * arrives, not when the request was sent.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Because pageNo may have changed while the request was in flight, the page is
                    // read back from the request URL; e.g. a page 3 reply arriving after a refresh
                    // set pageNo to 1 only stops the loading indicator and is dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the reply is not used, and a load-more step is
                    // rolled back so the same page is asked for next time.
                    if (onResult(json)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        adapter.clear();
                    }
                    List<ShowAdapterInfo> list = JSON.parseArray(json.getJSONObject("body").getString("list"), ShowAdapterInfo.class);
                    // The empty hint replaces the list only when page 1 is empty; an empty later
                    // page keeps the rows already loaded visible.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means the end was passed: the user is told there is
                    // nothing more and pageNo goes back to the last page that had rows.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On network failure the indicator is stopped and a load-more step is undone;
                    // page 1 stays at 1.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }

        String type = UserManager.getInstance().getIdentity();
        String token = UserManager.getInstance().getToken();
        String url = "";
        switch (type) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/project_list";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/project_list";
                break;
        }
        OkGo.<String>post(url + "?page=" + pageNo)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Builds the delete confirmation dialog once; confirm sends the delete, cancel only dismisses.
     * The window is centred and sized to 80% of the screen width, e.g. 864 px on a 1080 px wide
     * screen, with its height fitting the content.
     */
    private void initDialog() {
        //加载自定义布局对象
        customDialogView = getLayoutInflater()
                .inflate(R.layout.engineering_show_dialog, null); // 加载布局xml文件

        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        // 为"确认"按钮添加事件
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteList();
            }
        });
        // 为"取消"按钮添加事件
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();

            }
        });

        customDialog = new Dialog(ShowActivity.this, R.style.dialog_transparent); // 创建自定义样式dialog
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER; //可设置dialog的位置
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    /**
     * Posts project_id, taken from the row whose delete button opened the dialog, with the token
     * to the identity-specific delete_project endpoint.
     */
    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from onResult(json, false) is shown as a failed delete and
                    // leaves the dialog open, so the user can retry or cancel.
                    if (onResult(json, false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    customDialog.dismiss();

                    // After a successful delete the list is reloaded from page 1, since the
                    // removed row could sit on any loaded page.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String type = UserManager.getInstance().getIdentity();
        String url = "";
        switch (type) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/delete_project";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/delete_project";
                break;
        }
        OkGo.<String>post(url + "?project_id=" + project_id)
                .tag(this)
                .params("token", token)
                .execute(deleteCallback);
    }

}
