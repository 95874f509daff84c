/*
 * Shows the current user's entries from body.other in a pull-to-refresh, load-more list, opens the
 * add screen for permitted users, and deletes an entry after confirmation in a centered dialog.
 * Each fetch is a POST carrying the user's token to a path chosen from the user's identity; the
 * JSON is parsed with fastjson into InformationFragmentAdapterInfo rows. Tapping a row records its
 * other id in account_id, and the delete view shows the dialog, whose confirm button sends that id
 * to the delete endpoint and reloads on success. pageNo is shared by onResume, the loading
 * listener and the list callback.
 */
package com.garrotix.app.supply.third.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.activity.AddInformationActivity;
import com.garrotix.app.supply.third.adapter.InformationFragmentAdapter;
import com.garrotix.app.supply.third.bean.InformationFragmentAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.List;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    private InformationFragmentAdapter adapter;

    int status;
    /**
     * Page counter starting at 1: reset by onResume and refresh, incremented by load-more, and
     * read by the callback when a response arrives.
     */
    int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup runs only when rootView is still null, so a recreated view reuses the kept layout,
        // adapter and dialog.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_information, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
            // deleteDialog must run before any row can be clicked, because the click handler shows
            // customDialog.
            initAuthority();
            //提示，是否确定删除弹框
            deleteDialog();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from AddInformationActivity, or any other resume, restarts at page 1 so new
        // entries appear.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.ll_add})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add) {
            startActivity(AddInformationActivity.class);
        }
    }

    private void init() {
        adapter = new InformationFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        // Every child click stores the row's other id in account_id, and only tv_delete opens the
        // dialog, so the dialog always acts on the row last clicked.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int state) {
                InformationFragmentAdapterInfo info = adapter.getItem(position);
                account_id = info.getOther_id();
                if (view.getId() == R.id.tv_delete) {//删除
                    customDialog.show();
                }
            }
        });
        xrv.setAdapter(adapter);
        // Refresh sets pageNo to 1 and load-more raises it, e.g. 2 to 3, before getData. The
        // shared callback then sees the updated value.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void initAuthority() {
        // The add button is visible only when PermissionUtil grants permission code 10; otherwise
        // it is GONE.
        if (PermissionUtil.isAuthority(10)) {
            ll_add.setVisibility(View.VISIBLE);
        } else {
            ll_add.setVisibility(View.GONE);
        }
    }


    /**
     * Built on the first getData call and reused afterwards. Its closures read the pageNo field
     * when the response is delivered.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Stops the loading indicator first, so it ends even when onResult handles the
                    // response and returns.
                    xrv.autoComplete(pageNo);
                    final JSONObject result = JSON.parseObject(response.body());
                    // A true result from the base class's onResult means the response was handled
                    // there, and the list stays as it was.
                    if (onResult(result)) {
                        return;
                    }
                    // A first-page response removes the previous rows before anything is added.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    JSONObject jsonObjectBody = result.getJSONObject("body");
                    JSONArray jsarray = jsonObjectBody.getJSONArray("other");
                    List<InformationFragmentAdapterInfo> list = JSON.parseArray(jsarray.toString(), InformationFragmentAdapterInfo.class);
                    // Any empty response, including one for a later page, hides the list and shows
                    // the hint, since this check does not look at pageNo.
                    if (ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // For an empty page past the first, e.g. pageNo 2, the toast is shown as well.
                    // The method then returns without adding rows.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            xrv.autoComplete(pageNo);
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The adapter is emptied before adding, so it shows just this response's rows.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "";
        // SupplierChild and Supplier identities map to their own path for the same list endpoint.
        switch (UserManager.getInstance().getIdentity()) {
            case "SupplierChild":
                url = "https://mobile.app-host.example/test_api/SupplierChild/other_list";
                break;
            case "Supplier":
                url = "https://mobile.app-host.example/test_api/Supplier/other_list";
                break;
        }
        // The POST is tagged with this fragment, and the token goes as a form parameter.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.params("token", token);
        request.execute(callback);
    }


    /**
     * 删除对话框
     */
    Dialog customDialog;
    /**
     * Dialog views created once in deleteDialog and reused each time a delete is requested.
     */
    View customDialogView;
    TextView tv_affirm;
    TextView tv_dispose;

    private void deleteDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        //删除
        tv_affirm = (TextView) customDialogView.findViewById(R.id.tv_affirm);
        // The confirm button dismisses the dialog, then starts the delete for the stored
        // account_id.
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                //删除接口
                UpData();
            }
        });
        //取消/关闭
        tv_dispose = (TextView) customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // The dialog uses a transparent style and a centered window, 0.8 of the screen width (a
        // 720 px screen gives 576) and as tall as its content.
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        final WindowManager.LayoutParams p = customDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.8);    //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //高度
        customDialog.getWindow().setAttributes(p);     //设置生效
    }

    StringCallback UpCallback;
    /**
     * Other id of the last clicked row, written by the adapter click listener and read by UpData.
     * As an int field it starts at 0.
     */
    int account_id;//删除用到

    /**
     * Posts the delete for account_id. A successful response shows a toast and calls getData to
     * reload at the current pageNo.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "SupplierChild":
                url = "https://mobile.app-host.example/test_api/SupplierChild/delete_other";
                break;
            case "Supplier":
                url = "https://mobile.app-host.example/test_api/Supplier/delete_other";
                break;
        }
        // The id is appended as a query parameter, e.g. 7 gives a URL ending in
        // delete_other?account_id=7, while the token stays in the form body.
        url = url + "?account_id=" + account_id;
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.params("token", token);
        request.execute(UpCallback);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
