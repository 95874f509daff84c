/*
 * Shows a checkable list of permissions for a custom identity and either hands the checked items
 * back to the caller or saves them to the server. onCreate reads the intent extras, sets up the
 * adapter, then getData loads every permission available to the logged-in identity and pre-checks
 * rows matching the caller's modelList. In status 2, getPermissionData then also checks rows whose
 * sn appears in the identity's saved permissions. Tapping a row toggles its checked flag. On
 * tv_quit, status 1 returns the checked items as the activity result, while status 2 joins their
 * sn values into StrPermission and posts them through UpData.
 */
package com.garrotix.app.build.me.activity;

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

import java.util.ArrayList;
import java.util.List;

public class SetPermissActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;

    SetPermissionsAdapter adapter;

    /**
     * Raw JSON text of the last "body" array from getData, kept only to test for emptiness before
     * parsing.
     */
    String str;
    /**
     * Identifies the custom identity being edited and is sent as the dec_id query parameter to
     * both zdy_permission and update_permission.
     */
    int dec_id;
    //1自定义身份设定权限；2自定义身份权限修改
    int status;

    /**
     * Items passed in by the caller; rows whose permission matches any of them start checked. If
     * null or empty, nothing is pre-checked.
     */
    List<ModelAdapterInfo> modelList;

    /**
     * Comma-separated sn values of the checked rows, rebuilt on each tv_quit tap in status 2.
     */
    String StrPermission = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_permissions);
        // Binding must come first because initXRecyclerView and initStatus use rv_list and
        // tv_title. initStatus and init must run before getData, because its callback reads status
        // and modelList and fills adapter.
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
                        // Status 1 only collects the checked items and returns them under
                        // "modelList" with result code 1; nothing is sent to the server here.
                        ArrayList<ModelAdapterInfo> list_data = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (adapter.getItem(i).isChecked()) {
                                list_data.add(adapter.getItem(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("modelList", list_data);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(1, intent);
                        finish();
                        break;
                    case 2:
                        // Reset so a repeated tap does not append to the previous string. For
                        // checked rows with sn 3 and 7, the first pass gives "3" (no comma while
                        // empty) and the second gives "3,7".
                        StrPermission = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isChecked()) {
                                if (!StrPermission.isEmpty()) {
                                    StrPermission += ",";
                                }
                                StrPermission = StrPermission + list.get(i).getSn();
                            }
                        }

                        // The activity stays open until the update callback reports success.
                        UpData();
                        break;
                }

                break;
        }
    }

    private void initStatus() {
        // Missing int extras read as 0; a status other than 1 or 2 sets no title and makes tv_quit
        // do nothing.
        dec_id = getIntent().getExtras().getInt("dec_id");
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
        // Tapping a row flips that item's checked flag and redraws the list; the checked flags are
        // what tv_quit later reads.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // the list's header row shifts positions by one
                ModelAdapterInfo model = adapter.getItem(position - 1);
                if (model.isChecked()) {
                    model.setChecked(false);
                } else {
                    model.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The whole list arrives in one request, so paging and pull-to-refresh are turned off.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    StringCallback callback;

    private void getData() {

        // The callback is created once and reused by later calls.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resultJObj = JSON.parseObject(response.body());
                    // Stops here whenever onResult returns true for the parsed response.
                    if (onResult(resultJObj)) return;
                    JSONArray jArray = resultJObj.getJSONArray("body");
                    str = jArray.toString();
                    if (StringUtils.isEmpty(str)) {
                        return;
                    }
                    List<ModelAdapterInfo> list = JSON.parseArray(str, ModelAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Marks each loaded item whose permission string equals that of any
                    // caller-supplied item, then redraws.
                    if (!ListUtil.isEmpty(modelList)) {
                        for (int i = 0; i < list.size(); i++) {
                            ModelAdapterInfo modelAdapterInfo = list.get(i);

                            for (int j = 0; j < modelList.size(); j++) {
                                if (modelList.get(j).getPermission().equals(modelAdapterInfo.getPermission())) {
                                    modelAdapterInfo.setChecked(true);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // The saved permissions are fetched only after the full list has loaded, so
                    // there are rows for them to check.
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
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // The identity picks the endpoint, and only CustomConstruction adds subject_id to the
        // query. Any other identity sends no request, so the list stays empty.
        switch (identity) {
            case "Construction":
                url = "https://mobile.app.example/test_api/Developer/get_permission";

                OkGo.<String>post(url)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "CustomConstruction":
                url = "https://mobile.app.example/test_api/DeveloperChild/get_permission?" + "subject_id=" + subject_id;
                OkGo.<String>post(url)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }


    }

    StringCallback PermissionCallback;

    /**
     * Fetches the permissions already saved for dec_id and checks matching rows on top of any
     * pre-checks from getData.
     */
    private void getPermissionData() {

        if (PermissionCallback == null) {
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) return;
                    JSONObject body = result.getJSONObject("body");
                    String permission = body.getString("permission");

                    // The permission field becomes a list of integers, which is compared with each
                    // row's getSn.
                    List<Integer> list = ProjectUtil.getIntList(permission);

                    List<ModelAdapterInfo> list_adapter = adapter.getList();
                    // Nothing is changed if either the rows or the saved values are empty.
                    if (!ListUtil.isEmpty(list_adapter) && !ListUtil.isEmpty(list)) {
                        int size = list_adapter.size();

                        for (int i = 0; i < size; i++) {
                            ModelAdapterInfo model_adapter = list_adapter.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).intValue() == list_adapter.get(i).getSn()) {
                                    model_adapter.setChecked(true);
                                }
                            }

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

        String token = UserManager.getInstance().getToken();
        String url = "https://mobile.app.example/test_api/Developer/zdy_permission?dec_id=" + dec_id;

        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(PermissionCallback);

    }

    StringCallback UpCallback;

    /**
     * Posts the joined StrPermission for dec_id, then shows a toast and closes on success. On a
     * network error it shows a failure toast and stays open.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) return;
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

        String token = UserManager.getInstance().getToken();
        // Both values go straight into the query string, e.g. dec_id 5 with "3,7" gives
        // "...update_permission?dec_id=5&permission=3,7".
        String url = "https://mobile.app.example/test_api/Developer/update_permission?dec_id=" + dec_id + "&permission=" + StrPermission;

        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(UpCallback);
    }
}
