/*
 * Shows a paged list of finance records from the server, with a license-image preview and a
 * confirmed delete for each row. The views, adapter, listeners and delete dialog are built once in
 * onCreateView. Resume, refresh and load-more each call getData, which posts the token to an
 * identity-specific endpoint and fills the adapter from a single reused callback. A row's delete
 * click records its finance_id; confirming the dialog passes that id to UpData, whose success
 * handler reloads the list.
 */
package com.garrotix.app.buyer.third.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garrotix.app.buyer.third.activity.AddFinanceActivity;
import com.garrotix.app.buyer.third.adapter.FinanceAdapter;
import com.garrotix.app.buyer.third.bean.InformationFragmentAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class FinanceFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    /**
     * Assigned in init, so it is null before the first onCreateView.
     */
    private FinanceAdapter adapter;

    /**
     * Created lazily in getData and shared by all list requests; it reads pageNo at response time.
     */
    StringCallback callback;
    /**
     * Page requested next: 1 after a refresh, plus one for each load-more.
     */
    private int pageNo = 1;
    StringCallback UpCallback;
    /**
     * Set on every row click, including image clicks, so it always holds the last clicked row's id
     * when the dialog's confirm runs.
     */
    private int finance_id;
    View customDialogView;
    Dialog customDialog;
    TextView tv_affirm;
    TextView tv_dispose;

    public int status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup runs only while rootView is null; a recreated view reuses the first tree, bindings
        // and dialog.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_finance, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            initAuthority();
            init();
            deleteDialog();
        }
        return rootView;
    }

    @OnClick({R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivity(AddFinanceActivity.class);
                break;
        }
    }
@Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment becomes visible again, for example after
        // returning from AddFinanceActivity.
        getData();
    }
    private void initAuthority() {
        // The add entry appears only when the permission check for 15 passes; otherwise GONE drops
        // it from the layout.
        if (PermissionUtil.isAuthority(15)) {
            ll_add.setVisibility(View.VISIBLE);
        } else {
            ll_add.setVisibility(View.GONE);
        }
    }
    private void init() {
        adapter = new FinanceAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                InformationFragmentAdapterInfo item=adapter.getItem(position);
                // The id is saved before the click type is checked, because the delete itself
                // happens later from the dialog's confirm listener.
                finance_id = item.getFinance_id();
                int id=view.getId();
                if (id==R.id.iv_img){
                    // The full preview address is the storage base address plus the item's license
                    // path.
                    XpopupImagePreviewUtil.imagePreview(context, ((ImageView) view), "https://oss.shop.example/" + adapter.getItem(position).getBusiness_license(), true);
                }else if (id==R.id.tv_delete){
                    customDialog.show();
                }
            }
        });
        xrv.setAdapter(adapter);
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
                    // Ends the loading indicator before onResult can return early, so a rejected
                    // response does not leave it spinning.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result means onResult already handled a non-success response.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    // The rows come from body.finance; if that object or array is absent, this
                    // line throws.
                    List<InformationFragmentAdapterInfo> lis = JSON.parseArray(jsonObject.getJSONObject("body").getJSONArray("finance").toString(), InformationFragmentAdapterInfo.class);
                    // Any empty response, on any page, hides the list and shows the hint in its
                    // place.
                    if (ListUtil.isEmpty(lis)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if (ListUtil.isEmpty(lis)) {
                        // The no-more-data toast is limited to load-more; for example, an empty
                        // page 2 shows it, and an empty page 1 only shows the hint.
                        if (pageNo > 1) {
                            xrv.autoComplete(pageNo);
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        adapter.clear();
                        adapter.addDataList(lis);
                        adapter.notifyDataSetChanged();
                    }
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
        // The identity string selects either the Demander or the DemanderChild list endpoint.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.shop.example/test_api/Demander/other_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/other_list";
                break;
        }
        // The token travels as a form field; the fragment tag lets OkGo cancel the request by tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
    private void deleteDialog() {

        // A null parent is used because the dialog window hosts this view.
        customDialogView = (getLayoutInflater().inflate(R.layout.delete_message_dialog, null));
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so it is gone regardless of how the delete request
                // ends.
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
        Window winPopup = customDialog.getWindow();
        WindowManager.LayoutParams popupParams = winPopup.getAttributes();
        popupParams.gravity = Gravity.CENTER;

        // The width is 80% of the screen width, truncated; for example, a 720 px screen yields 576
        // px. The height follows the content.
        popupParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        popupParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        winPopup.setAttributes(popupParams);
    }
    private void UpData() {
        // Created once and reused for every delete request.
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "删除成功");
                    // Refreshes the list after a successful delete.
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
                url = "https://mobile.shop.example/test_api/Demander/delete_finance";
                break;
            case "PurchasingChild":
                url = "https://mobile.shop.example/test_api/DemanderChild/delete_finance";
                break;
        }
        // finance_id is sent in the query string and the token in the body; for example,
        // finance_id 7 appends "?finance_id=7".
        url+=("?"+"finance_id="+finance_id);
        OkGo.<String>post(url)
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
