/*
 * Shows a checklist of permissions fetched from the server and either returns the checked entries
 * to the caller or saves them for one custom identity, depending on the "status" extra. onCreate
 * reads the extras, builds the adapter and starts getData. When the list arrives, getData ticks
 * entries whose permission matches the passed-in modelList. In status 2 it then calls
 * getPermissionData, which also ticks entries whose sn appears in the identity's stored
 * permissions. Tapping tv_quit either returns the checked entries as the result (status 1) or
 * joins their sn values and posts them through UpData (status 2). Each of the three callbacks is
 * built on first use and reused after that.
 */
package com.garrotix.app.buyer.third.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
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
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.third.adapter.SetPermissionsAdapter;
import com.garrotix.app.utils.ProjectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetPermissionActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    SetPermissionsAdapter adapter;
    /**
     * Lazily built callbacks, one per endpoint; a second request on the same endpoint reuses the
     * same instance.
     */
    StringCallback callback;
    StringCallback PermissionCallback;
    StringCallback UpCallback;

    List<ModelAdapterInfo> modelList;

    int status;//1直接设置 2修改权限

    /**
     * str keeps the raw "body" array text from the last list load; StrPermission is rebuilt on
     * each tv_quit tap in status 2 and read by UpData.
     */
    String str, StrPermission = "";
    /**
     * Identity id sent as the dcid query parameter by both getPermissionData and UpData; it is 0
     * if the extra is absent.
     */
    int dcid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_permissions);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initXRecyclerView(rv_list);
        initStatus();
        init();
        getData();

    }

    @OnClick({R.id.Return, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_quit:
                List<ModelAdapterInfo> list = adapter.getList();
                switch (status) {
                    case 1:
                        // Status 1 does no network call: only checked entries are returned, in
                        // list order.
                        List<ModelAdapterInfo> data = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (adapter.getItem(i).isChecked()) {
                                data.add(adapter.getItem(i));
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("modelList", (Serializable) data);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // The result code is 1, so the caller has to test for 1 rather than
                        // RESULT_OK.
                        setResult(1, intent);
                        finish();
                        break;
                    case 2:
                        // Reset first so a second tap does not append to the previous string; with
                        // sn 3 and 7 checked the result is "3,7", and with nothing checked it
                        // stays empty.
                        StrPermission = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isChecked()) {
                                // The comma goes in before every entry except the first, so there
                                // is never a leading or trailing comma.
                                if (!StrPermission.isEmpty()) {
                                    StrPermission = StrPermission + ",";
                                }
                                StrPermission = StrPermission + list.get(i).getSn();
                            }
                        }
                        UpData();
                        break;
                }

                break;
        }
    }

    private void initStatus() {
        // Needs the starting intent to carry extras; any status other than 1 or 2 leaves the title
        // unchanged and makes tv_quit do nothing beyond the lookup.
        dcid = getIntent().getExtras().getInt("dcid");
        status = getIntent().getExtras().getInt("status");
        modelList = (List<ModelAdapterInfo>) getIntent().getExtras().getSerializable("modelList");

        switch (status) {

            case 1:
                tv_title.setText("自定义身份设定权限");
                break;
            case 2:
                tv_title.setText("自定义身份权限修改");
                break;
        }

    }

    private void init() {
        adapter = new SetPermissionsAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is shifted down by one before the lookup, so position 1
                // maps to the first data item.
                ModelAdapterInfo item = adapter.getItem(position - 1);
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                // Each tap flips the item's checked flag in place, and the whole list is redrawn.
                adapter.notifyDataSetChanged();
            }
        });
        // The list is loaded once in full, so paging and pull-to-refresh are switched off.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);

    }


    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult returning true stops handling here, before the body is read.
                    if (onResult(jsonObject)) return;
                    JSONArray body = jsonObject.getJSONArray("body");
                    // The "body" array is turned back into text and then parsed into typed items.
                    str = body.toString();

                    if (StringUtils.isEmpty(str)) {
                        return;
                    }
                    List<ModelAdapterInfo> modelAdapterInfos = JSON.parseArray(str, ModelAdapterInfo.class);
                    if (!ListUtil.isEmpty(modelAdapterInfos)) {
                        adapter.addDataList(modelAdapterInfos);
                        adapter.notifyDataSetChanged();

                    }
                    // An entry is pre-checked when its permission string equals that of any entry
                    // the caller passed in; entries are only ever set to checked here, never
                    // cleared.
                    if (!ListUtil.isEmpty(modelList)) {
                        for (int i = 0; i < modelAdapterInfos.size(); i++) {
                            ModelAdapterInfo bean = modelAdapterInfos.get(i);
                            for (int i2 = 0; i2 < modelList.size(); i2++) {
                                if (modelList.get(i2).getPermission().equals(bean.getPermission())) {
                                    bean.setChecked(true);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                    // The stored permissions are fetched only after the list has loaded, so the
                    // ticks from getPermissionData land on items that are already present.
                    if (status == 2) {
                        getPermissionData();
                    }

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
        String controller = UserManager.getInstance().getIdentity();
        String url = "";
        // The endpoint depends on the user's identity, and only these two identities choose a URL.
        switch (controller) {

            case "Purchasing":
                url = "https://mobile.backend.example/test_api/Demander/get_permission";
                break;
            case "PurchasingChild":
                url = "https://mobile.backend.example/test_api/DemanderChild/get_permission";
                break;
        }

        PostRequest<String> request = OkGo.post(url);
        // The token travels as a form parameter, and the request is tagged with this activity.
        request.tag(this).params("token", token).execute(callback);
    }


    private void getPermissionData() {
        if (PermissionCallback == null) {
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;

                    JSONObject jsonObject2 = jsonObject.getJSONObject("body");
                    // The "permission" string is turned into integers that are matched against
                    // each item's sn.
                    String per = jsonObject2.getString("permission");

                    List<Integer> intList = ProjectUtil.getIntList(per);

                    List<ModelAdapterInfo> list = adapter.getList();
                    // Nothing happens unless both the loaded list and the stored permission list
                    // are non-empty.
                    if (!ListUtil.isEmpty(list) && !ListUtil.isEmpty(intList)) {
                        for (int i = 0; i < list.size(); i++) {
                            ModelAdapterInfo bean = list.get(i);
                            for (int j = 0; j < intList.size(); j++) {
                                // A match only sets checked, so ticks already set from modelList
                                // in getData stay in place.
                                if (intList.get(j).intValue() == list.get(i).getSn()) {
                                    bean.setChecked(true);
                                }
                            }
                            // The list is redrawn once per row inside the outer loop.
                            adapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // dcid goes in the query string, while the token is sent as a form parameter.
        String url = "https://mobile.backend.example/test_api/Demander/zdy_permission" + "?dcid=" + dcid;
        PostRequest<String> request = OkGo.post(url);
        request.tag(this).params("token", UserManager.getInstance().getToken()).execute(PermissionCallback);
    }


    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A toast is shown and the screen closes only when onResult lets the response
                    // through.
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(context, "修改成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The comma-joined sn list and dcid go in the query string; an empty selection sends an
        // empty permission value.
        String url = "https://mobile.backend.example/test_api/Demander/update_permission" + "?dcid=" + dcid + "&permission=" + StrPermission;
        PostRequest<String> request = OkGo.post(url);


        request.tag(this).params("token", UserManager.getInstance().getToken()).execute(UpCallback);
    }
}
