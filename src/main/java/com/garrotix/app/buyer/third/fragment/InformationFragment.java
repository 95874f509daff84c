/*
 * Shows a paged list of records fetched for the signed-in user and lets the user delete one of
 * them. onCreateView builds the view once and sets up the list, the add button's visibility and
 * the delete dialog. onResume and the list's refresh and load-more gestures all go through
 * getData, which posts to an endpoint chosen by the user's identity and fills the adapter. Tapping
 * an item's delete view stores its manage_id and opens the dialog, whose confirm button calls
 * UpData to delete that id and then reload. Both response callbacks are built on first use and
 * kept in fields for reuse.
 */
package com.garrotix.app.buyer.third.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.third.activity.AddInformationActivity;
import com.garrotix.app.buyer.third.adapter.InformationFragmentAdapter;
import com.garrotix.app.buyer.third.bean.InformationFragmentAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * 信息管理页面
 */

public class InformationFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    /**
     * Page counter where 1 means a fresh load; the response handler reads it to decide whether to
     * clear old rows and passes it to autoComplete.
     */
    int pageNo = 1;
    private InformationFragmentAdapter adapter;
    int status;
    /**
     * Built lazily by getData and UpData and reused for every later request, so each handler reads
     * the fragment's fields as they are when the response arrives.
     */
    StringCallback callback;
    StringCallback UpCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When rootView is already set, setup is skipped and the same view is returned, so
        // binding, listeners and the dialog are created only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_information2, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            initAuthority();
            init();
            deleteDialog();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again whenever the fragment comes back, for example after
        // returning from AddInformationActivity, so the list always reloads from page 1.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivity(AddInformationActivity.class);
                break;
        }
    }

    /**
     * 权限
     */
    private void initAuthority() {
        // The add button is shown only when PermissionUtil.isAuthority returns true for 13.
        if (PermissionUtil.isAuthority(13)) {
            ll_add.setVisibility(View.VISIBLE);
        } else {
            ll_add.setVisibility(View.GONE);
        }
    }

    private void init() {
        adapter = new InformationFragmentAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int pos, int extra) {
                // The tapped item's manage_id is stored before either case runs, so the dialog's
                // confirm button later deletes exactly this item; a tap on the image also
                // overwrites it.
                manage_id = adapter.getItem(pos).getManage_id();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        customDialog.show();
                        break;
                    case R.id.iv_img:
                        // The item's business_license value is appended to a fixed host to form
                        // the full image URL for the preview.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.app.example/" + adapter.getItem(pos).getBusiness_license(), true);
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
                // Each load-more gesture moves to the next page, so after two of them from a fresh
                // load pageNo is 3.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called first so the list's loading state ends even when onResult stops the
                    // handler early.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true for the parsed body, nothing else in this handler
                    // runs.
                    if (onResult(json)) {
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    // The body object must hold a manage array; each entry is mapped to an
                    // InformationFragmentAdapterInfo.
                    JSONArray jsonArray = json.getJSONObject("body").getJSONArray("manage");
                    List<InformationFragmentAdapterInfo> list = JSON.parseArray(jsonArray.toString(),
                            InformationFragmentAdapterInfo.class);

                    // An empty result shows the hint text in place of the list, and any non-empty
                    // result shows the list again.
                    if (ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }

                    if (ListUtil.isEmpty(list)) {
                        // On a later page an empty result also shows the nothing-more toast; on
                        // page 1 only the hint appears.
                        if (pageNo > 1) {
                            xrv.autoComplete(pageNo);
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The adapter is cleared again before adding, so after a non-empty response it
                    // holds exactly that response's rows.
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
        String url = "";
        // The endpoint depends on the identity held by UserManager: Purchasing and PurchasingChild
        // each map to their own list URL.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/other_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/other_list";
                break;
        }
        // The token is sent as a form parameter, and the request is tagged with this fragment.
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm, tv_dispose;
    /**
     * Holds the id of the last tapped item; UpData sends this value.
     */
    int manage_id;

    private void deleteDialog() {
        // Inflated without a parent because it becomes the dialog's content; the dialog's size is
        // set on its window below.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before UpData runs, so it closes whether or not the
                // delete request later succeeds.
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
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        android.view.WindowManager.LayoutParams params = customDialog.getWindow()
                .getAttributes();
        params.gravity = Gravity.CENTER;//设置dialog 在布局中的位置
        // The width is 80% of the screen width, truncated to an int: on a 1080-pixel-wide screen
        // the dialog is 864 pixels wide, and its height wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);
    }

    /**
     * Posts a delete for the stored manage_id to an identity-specific endpoint, as getData does.
     * On success it shows a toast and calls getData without resetting pageNo, so the reload keeps
     * the current page counter.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/delete_manage";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/delete_manage";
                break;
        }
        // manage_id goes in the query string, while the token is sent as a form field.
        OkGo.<String>post(url + "?manage_id=" + manage_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(UpCallback);
    }


    /**
     * status is only stored and returned here; its value comes from whoever calls setStatus.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
