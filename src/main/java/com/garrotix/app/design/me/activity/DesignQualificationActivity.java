/*
 * Lists the user's qualification entries page by page and lets the user add, edit or delete them.
 * getData posts the token with pageNo in the query string, and one reused callback either replaces
 * the rows or appends to them. onResume, pull-to-refresh and a successful delete reset pageNo to
 * 1, load-more increments it, and failures step it back. Tapping delete on a row stores that row's
 * type_id and shows a confirm dialog; its confirm button calls DeleteList with the stored id.
 */
package com.garrotix.app.design.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrotix.app.design.me.adapter.DesignQualificationAdapter;
import com.garrotix.app.design.me.bean.DesignQualificationAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class DesignQualificationActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * The page the list currently wants. Replies for any other page are ignored, and a failed or
     * empty page above 1 is rolled back, so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    private DesignQualificationAdapter adapter;
    StringCallback callback;
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm;
    TextView tv_dispose;
    /**
     * Set from the row whose edit or delete button was tapped last and read later by DeleteList,
     * so confirming deletes that row.
     */
    private int type_id;
    StringCallback deleteCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_qualification);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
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
                Bundle bundle = new Bundle();
                // The add path sends 0, while the edit path below sends the row's own type_id to
                // the same screen.
                bundle.putInt("type_id", 0);
                startActivity(AddQualificationActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the front, for example
        // after AddQualificationActivity closes, so the list reloads from page 1.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new DesignQualificationAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                type_id = adapter.getList().get(position).getType_id();
                switch (view.getId()) {
                    case R.id.tv_compile:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type_id", type_id);
                        startActivity(AddQualificationActivity.class, bundle);
                        break;
                    case R.id.tv_delete:
                        customDialog.show();
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. Example: pageNo goes from 2 to
                // 3, page 3 comes back empty, a toast appears, and pageNo returns to 2.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        // Created once and shared by every page request, so it cannot capture the page it was sent
        // for; onSuccess reads the page back from the request URL instead.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    // Drops replies that no longer match pageNo. Example: load-more sends page 2,
                    // then a refresh sets pageNo to 1. When the page-2 reply arrives, "2" differs
                    // from "1", so only autoComplete(2) runs and the rows are left untouched.
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        // A rejected result on a later page undoes the increment made by
                        // onLoadMore.
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    if (pageNo == 1) {
                        xrv.autoComplete(pageNo);
                        // Page 1 replaces the rows instead of adding to them, so refreshes and
                        // onResume do not duplicate entries.
                        adapter.clear();
                    }
                    List<DesignQualificationAdapterInfo> tempList = JSON.parseArray(json.getJSONArray("body")
                            .toString(), DesignQualificationAdapterInfo.class);
                    // The empty hint replaces the list only when the first page is empty; an empty
                    // later page keeps the rows already shown.
                    if (pageNo == 1 && ListUtil.isEmpty(tempList)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if (ListUtil.isEmpty(tempList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(tempList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The list is told the load finished, and a failed later page is rolled back
                    // so the next load-more requests it again.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The page goes into the URL query rather than the form parameters, which is what lets
        // onSuccess read it back through queryParameter.
        PostRequest request = OkGo.post("https://mobile.backend.example/test_api/Design/type_list?page=" + pageNo);
        request.tag(this);
        request.params("token", UserManager.getInstance().getToken());
        request.execute(callback);
    }

    private void initDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.engineering_show_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteList();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(this, R.style.dialog_transparent);
        // 将布局设置给Dialog
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        // 设置dialog在屏幕中的位置为中间
        params.gravity = Gravity.CENTER;
        // 设置dialog宽度为屏幕的80%
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // 设置dialog布局文件中控件的高度为包裹内容
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 更新属性
        customDialog.getWindow().setAttributes(params);
    }

    private void DeleteList() {
        if (deleteCallback == null) {
            deleteCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // A rejected delete leaves the dialog open and the list unchanged.
                    if (onResult(json, false)) {
                        ToastUtil.shortshow(context, "删除失败");
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    customDialog.dismiss();
                    // After a successful delete the list reloads from page 1, so the removed row
                    // disappears.
                    pageNo = 1;
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // On a network failure the dialog also stays open, so the user can confirm
                    // again.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        PostRequest request = OkGo.post("https://mobile.backend.example/test_api/Design/delete_type?type_id="+ type_id);
        request.tag(this);
        request.params("token", UserManager.getInstance().getToken());
        request.execute(deleteCallback);
    }
}
