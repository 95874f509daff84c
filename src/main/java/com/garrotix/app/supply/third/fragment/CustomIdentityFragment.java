/*
 * Lists the user's custom identities fetched from the server. Users can add one, edit its
 * permissions, preview its certificate image, or delete it after a confirmation dialog.
 * onCreateView builds the view, the adapter and the dialog only once. Each onResume resets pageNo
 * to 1 and fetches again, so the list is reloaded after returning from the add or edit screens. A
 * delete tap stores the row's scid in a field and opens the dialog. Confirming calls UpData, which
 * posts the delete and then calls getData again. The two StringCallbacks are created lazily and
 * reused for every request.
 */
package com.garrotix.app.supply.third.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.activity.AddCustomIdentityActivity;
import com.garrotix.app.supply.third.activity.SetPermissionsActivity;
import com.garrotix.app.supply.third.adapter.CustomIdentityFragmentAdapter;
import com.garrotix.app.supply.third.bean.CustomIdentityFragmentAdapterInfo;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class CustomIdentityFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    int status;
    /**
     * Id of the row pending deletion: it is written when delete is tapped and read by UpData once
     * the user confirms.
     */
    int scid;
    private CustomIdentityFragmentAdapter adapter;
    StringCallback callback, UpCallback;
    /**
     * Current page. A value of 1 marks a fresh load, which clears the adapter before the data goes
     * in.
     */
    int pageNo = 1;
    Dialog customDialog;
    View customDialogView;
    TextView tv_affirm, tv_dispose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so inflation, binding, adapter setup and dialog
        // creation run only on the first call. Later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_custom_identity, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
            deleteDialog();
        }
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    @OnClick(R.id.ll_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivity(AddCustomIdentityActivity.class);
                break;
        }
    }

    private void init() {
        adapter = new CustomIdentityFragmentAdapter(context);
        // Load more is enabled. The listener below increments pageNo, and getData passes that
        // value to autoComplete.
        xrv.setLoadingMoreEnabled(true);

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // The adapter passes the tapped view, so the action is chosen by its id.
                switch (view.getId()) {
                    case R.id.tv_alter://编辑
                        Intent intent2 = new Intent(context, SetPermissionsActivity.class);
                        Bundle bundle = new Bundle();
                        // Opens SetPermissionsActivity with status 2 and the row's scid as extras.
                        bundle.putInt("status", 2);
                        bundle.putInt("scid", adapter.getItem(position).getScid());
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                        break;
                    case R.id.tv_delete://删除
                        CustomIdentityFragmentAdapterInfo info4 = adapter.getItem(position);
                        scid = info4.getScid();
                        customDialog.show();
                        break;
                    case R.id.iv_certificate:
                        CustomIdentityFragmentAdapterInfo info5 = adapter.getItem(position);
                        // The full image URL is the storage host followed by the row's
                        // business_license path.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.supply-app.example/" + info5.getBusiness_license(), true);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener mLoadingListener = new XRecyclerView.LoadingListener() {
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
        xrv.setLoadingListener(mLoadingListener);
    }


    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Stops the refresh or load-more indicator before parsing, so it also stops
                    // when onResult ends the handling early.
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    // onResult comes from BaseFragment. A true result means the response was
                    // handled there, so nothing below runs.
                    boolean b = onResult(object);
                    if (b) {
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    JSONObject JSOb = object.getJSONObject("body");
                    // The identities are read from the zdy array inside body.
                    String jsonArray = JSOb.getJSONArray("zdy").toString();
                    List<CustomIdentityFragmentAdapterInfo> list = JSON.parseArray(jsonArray, CustomIdentityFragmentAdapterInfo.class);
                    // When a response is empty, tv_hint is shown and the list is hidden, whatever
                    // the page. For example, an empty page 2 hides the list and also shows the
                    // tip_nothing toast.
                    if (ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            xrv.autoComplete(pageNo);
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        // Redraws the list, which is empty after the page-1 clear above.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Each non-empty response replaces the whole list, clear then add, on every
                    // page.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The indicator is stopped on failure too, so it does not keep spinning.
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token is sent as a form parameter. tag(this) labels the request with this fragment,
        // which lets OkGo cancel it by tag.
        OkGo.<String>post("https://mobile.supply-app.example/test_api/Supplier/other_list")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }


    private void deleteDialog() {
        // The dialog view is inflated once with no parent, because the Dialog provides its own
        // window.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog and deletes the row whose scid was stored at tap time.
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
        // The window is sized after setContentView: it is centred, 80% of the screen width (1080
        // px gives 864 px), and as tall as its content.
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(layoutParams);
    }

    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    boolean b = onResult(object);
                    if (b) {
                        return;
                    }
                    // The list is fetched again so the deleted row disappears. pageNo is not reset
                    // here, so it keeps its current value.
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
        // scid goes in the URL query, while the token goes as a form parameter.
        OkGo.<String>post("https://mobile.supply-app.example/test_api/Supplier/delete_zdy?scid=" + scid)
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
