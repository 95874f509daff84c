/*
 * Shows a list of receiving clerks fetched from the server and lets the user delete one through a
 * confirmation dialog. onCreateView builds the view once and wires the adapter, the refresh and
 * load-more listener and the dialog. onResume resets pageNo to 1 and calls getData, which posts to
 * an endpoint chosen by the user's identity and fills the adapter from a callback created on first
 * use. Tapping an item stores its user_id and shows the dialog; confirming calls UpData, whose
 * callback calls getData again on success. pageNo and user_id are shared between the listeners and
 * the request methods.
 */
package com.garrotix.app.build.me.fragment;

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
import com.garrotix.app.build.me.activity.AddReceivingClerkActivity;
import com.garrotix.app.build.me.adapter.PersonnelListAdapter;
import com.garrotix.app.build.me.bean.PersonnelListAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

import java.util.List;

/**
 * 建设端----个人中心收货员管理
 */
public class ReceivingClerkFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    private PersonnelListAdapter adapter;
    /**
     * Page being loaded: set to 1 on resume and refresh, incremented on load-more, and read by the
     * success callback to tell an empty first page from an empty later one; it is not sent with
     * the request.
     */
    private int pageNo = 1;
    /**
     * Created on the first getData call and reused for every later list request.
     */
    StringCallback callback;
    View customDialogView;
    Dialog customDialog;
    /**
     * Delete callback, created on the first UpData call and reused afterwards.
     */
    StringCallback UpCallback;
    TextView tv_affirm, tv_dispose;
    /**
     * Clerk picked in the list; set before the dialog is shown and read by UpData only if the user
     * confirms.
     */
    private int user_id;
    public int status;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so binding and setup run only the first time and
        // later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_receiving_clerk, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
            // Runs after ButterKnife.bind because it needs ll_add to be bound.
            initAuthority();
            deleteDialog();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page, so the list reflects changes
        // made while away.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                startActivity(AddReceivingClerkActivity.class);
                break;
        }
    }

    private void initAuthority() {
        // The add button is shown only when permission code 5 is granted; otherwise GONE removes
        // it from the layout.
        if (PermissionUtil.isAuthority(5)) {
            ll_add.setVisibility(View.VISIBLE);
        } else {
            ll_add.setVisibility(View.GONE);
        }
    }

    private void init() {
        adapter = new PersonnelListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int postion, int flag) {
                // The row's user_id is stored for UpData, and the dialog then asks the user to
                // confirm.
                user_id = adapter.getItem(postion).getUser_id();
                customDialog.show();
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
                // pageNo is advanced before fetching, so the callback treats the response as a
                // later page.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The loading indicator is stopped first, so it also stops when onResult makes
                    // the callback return early.
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, parsing stops and the list is left unchanged.
                    if (onResult(json)) return;
                    // Expects body.goods_user to be an array; it is turned back into text and
                    // parsed into PersonnelListAdapterInfo objects.
                    List<PersonnelListAdapterInfo> list = JSON.parseArray(
                            json.getJSONObject("body").getJSONArray("goods_user").
                                    toString(), PersonnelListAdapterInfo.class);
                    // Only an empty first page swaps the list for the hint text; for example
                    // pageNo 1 with zero items hides xrv, while pageNo 3 with zero items keeps it
                    // visible.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows the "nothing more" toast and keeps the current
                    // rows; an empty first page just refreshes the emptied view.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1)
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // Clearing before adding makes each non-empty response replace the rows rather
                    // than append to them.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the indicator is stopped and the current rows stay in place.
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Only "Construction" and "CustomConstruction" send a request, and the second also adds
        // subject_id to the query; for any other identity the list is left as it is. tag(this)
        // ties the request to this fragment in OkGo.
        switch (identity) {
            case "Construction":
                OkGo.<String>post("https://api.example/test_api/Developer/goods_user")
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/goods_user"
                        + "?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }

    private void deleteDialog() {
        // Inflated once with no parent; the same dialog is reused for every delete.
        customDialogView = getLayoutInflater().inflate(R.layout.delete_message_dialog, null);
        tv_affirm = customDialogView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the delete request is sent.
                customDialog.dismiss();
                UpData();
            }
        });
        tv_dispose = customDialogView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        // Centred dialog 80% of the screen wide, e.g. 864 px on a 1080 px screen, with height
        // wrapping its content.
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams params = customDialog.getWindow()
                .getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);

    }

    /**
     * 删除收货员
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject json = JSON.parseObject(response.body());
                    // On a rejected result nothing is shown here and the list is not reloaded.
                    if (onResult(json)) return;

                    ToastUtil.shortshow(context, "删除成功");
                    // Reloads with the current pageNo, which is not reset to 1.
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
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Same identity routing as getData; user_id, plus subject_id for sub-accounts, goes in the
        // query string and token as a form parameter.
        switch (identity) {
            case "Construction":
                OkGo.<String>post("https://api.example/test_api/Developer/delete_user"
                        + "?user_id=" + user_id)
                        .tag(this)
                        .params("token", token)
                        .execute(UpCallback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://api.example/test_api/DeveloperChild/delete_user"
                        + "?user_id=" + user_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(UpCallback);
                break;
        }
    }
}
