/*
 * Shows the user's list of custom identity records, and lets the user add, edit or delete them.
 * The list is fetched from one of two server endpoints, picked by the current user identity. It
 * reloads on resume, on pull-to-refresh and on load-more. Edit opens SetPermissionActivity with
 * the record's dcid. Delete stores the dcid, asks for confirmation in a dialog, posts the delete
 * and then reloads the list. The view, adapter and dialog are built once in onCreateView. The two
 * response callbacks are created lazily and reused for every request.
 */
package com.garrotix.app.buyer.third.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.third.activity.AddActivity;
import com.garrotix.app.buyer.third.activity.SetPermissionActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.adapter.CustomIdentityFragmentAdapter;
import com.garrotix.app.supply.third.bean.CustomIdentityFragmentAdapterInfo;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class CustomIdentityFragment extends BaseFragment{
    /**
     * Both fields are assigned by CustomIdentityFragment_ViewBinding. tv_hint is shown in place of
     * the list when a response has no records.
     */
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private CustomIdentityFragmentAdapter adapter;
    /**
     * pageNo is reset to 1 by onResume and refresh, and incremented by load-more. It is not sent
     * to the server. It only steers the list clearing and the toast, and it is passed to
     * autoComplete.
     */
    private int pageNo = 1;
    /**
     * Built on the first getData call and reused for every later list request.
     */
    StringCallback callback;
    private int status;
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm,tv_dispose;
    /**
     * The dcid of the record whose delete button was tapped last. UpData reads it once the user
     * confirms in the dialog.
     */
    int dcid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept from BaseFragment, so inflation, binding and listener setup happen only
        // on the first call. Later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_custom_identity, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
            // The dialog must exist before any delete tap, because the click handler calls
            // customDialog.show() directly.
            deleteDialog();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment becomes visible, so changes made in
        // AddActivity or SetPermissionActivity show up on return.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivity(AddActivity.class);
                break;
        }
    }

    private void init() {
        adapter = new CustomIdentityFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        //设置点击事件
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int flag) {
                // Taps are told apart by the ID of the tapped view, not by the adapter's flag
                // argument.
                switch (view.getId()){
                    case R.id.iv_certificate:
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view,"https://oss.buyer-app.example/" + adapter.getItem(position).getBusiness_license(),true);
                        break;
                    case R.id.tv_alter:  //编辑
                        Intent intent = new Intent(context, SetPermissionActivity.class);
                        Bundle bundle = new Bundle();
                        // The edit screen gets status 2 and the record's dcid as extras.
                        bundle.putInt("status",2);
                        bundle.putInt("dcid",adapter.getItem(position).getDcid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete: //删除
                        // The dcid is stored before the dialog opens, because the confirm button
                        // only triggers UpData and passes no arguments.
                        dcid = adapter.getItem(position).getDcid();
                        customDialog.show();
                        break;
                }
            }
        });
        //设置Adapter
        xrv.setAdapter(adapter);
        //设置刷新监听事件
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

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // autoComplete runs before any other check, so the loading indicator stops
                    // even when onResult ends the handler early.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult from BaseFragment returns true, the handler stops without
                    // touching the list.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    // Records are read from the "zdy" array inside the response's "body" object.
                    List<CustomIdentityFragmentAdapterInfo> data = JSON.parseArray(jsonObject.
                                    getJSONObject("body").getJSONArray("zdy").toString(),
                            CustomIdentityFragmentAdapterInfo.class);
                    // An empty result hides the list and shows tv_hint instead. A non-empty result
                    // reverses this.
                    if (ListUtil.isEmpty(data)){
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // With an empty result, the list is only refreshed, and the tip_nothing toast
                    // appears only when pageNo is above 1. For example, a load-more that returns
                    // nothing shows the toast and leaves the existing rows in place.
                    if (ListUtil.isEmpty(data)) {
                        if (pageNo > 1) {
                            xrv.autoComplete(pageNo);
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The list is cleared here whatever pageNo is, so the adapter shows exactly
                    // the records of the latest response.
                    adapter.clear();
                    adapter.addDataList(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Stops the loading indicator, logs the response and shows the net_fail toast.
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        // The endpoint depends on the identity string held by UserManager, with separate paths for
        // Purchasing and PurchasingChild.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/other_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/other_list";
                break;
            default:
                break;
        }
        // tag(this) ties the request to this fragment so OkGo can cancel it by tag. The token is
        // the only post parameter.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(this.callback);
    }

    private void deleteDialog() {
        // The dialog view is inflated with no parent, because Dialog.setContentView attaches it.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog, then posts the delete for the stored dcid.
                customDialog.dismiss();
                UpData();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        //初始化Dialog
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80 percent of the screen width, for example 864 px on a 1080 px wide
        // screen, and as tall as its content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lp);
    }
    StringCallback UpCallback;
    /**
     * Posts the delete with dcid in the query string and the token as a parameter. The callback is
     * created on first use.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context,"删除成功");
                    // After a successful delete the list reloads with the current pageNo, which is
                    // not reset here.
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
        OkGo.<String>post("https://mobile.buyer-app.example/test_api/Demander/delete_zdy"
                +"?dcid="+dcid)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(UpCallback);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
