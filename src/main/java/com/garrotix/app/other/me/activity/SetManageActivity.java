/*
 * Shows a checkable list of permissions and, depending on the status extra, either returns the
 * user's selection to the caller or saves it to the server. onCreate reads mcid, status and a
 * preselected modelList, then getData fetches all permissions and pre-checks those matching
 * modelList. For status 2 it chains getPermissionData, which checks the entries already granted to
 * mcid. Tapping an item toggles it. tv_quit then returns the checked items for status 1, or joins
 * their sn values and posts them through UpData for status 2.
 */
package com.garrotix.app.other.me.activity;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设定权限
 */
public class SetManageActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;

    SetPermissionsAdapter adapter;
    List<ModelAdapterInfo> modelList;
    /**
     * status selects the mode: 1 picks permissions and hands them back, 2 edits the stored
     * permissions of mcid; any other value leaves the default title and makes tv_quit do nothing.
     */
    int status;
    /**
     * str keeps the last fetched permission array as JSON text.
     */
    String str;
    /**
     * Each callback is created on first use and reused for later requests of the same kind.
     */
    StringCallback callback,UpCallback,PermissionCallback;
    int mcid;
    /**
     * StrPermission holds the checked sn values joined by commas and is rebuilt on each save tap.
     */
    String StrPermission = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_permissions);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initXRecyclerView(rv_list);
        // initStatus runs before getData, so status, mcid and modelList are set when the response
        // arrives.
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
                // Status 1 copies the checked items, in list order, into a new list and returns it
                // under "modelList" with result code 1, so the caller gets only the selection.
                if(status == 1){
                    List<ModelAdapterInfo> modelList2 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if(adapter.getItem(i).isChecked()){
                            modelList2.add(adapter.getItem(i));
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("modelList", (Serializable) modelList2);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                }else if (status == 2){
                    // Resetting first keeps a second tap from appending to the previous string;
                    // with checked items whose sn values are 3 and 7 the loop builds "3,7", and
                    // with none checked the empty string is still sent.
                    StrPermission = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            // The comma goes before each item except the first, so there is no
                            // leading or trailing separator.
                            if (!StrPermission.isEmpty()) {
                                StrPermission += ",";
                            }
                            StrPermission += list.get(i).getSn();

                        }
                    }
                    UpData();
                }

                break;
        }
    }

    private void initStatus() {
        // The launching intent must carry extras; getInt yields 0 for a missing key, so an absent
        // status behaves as neither mode.
        mcid = getIntent().getExtras().getInt("mcid");
        status = getIntent().getExtras().getInt("status");
        // modelList may be null; getData checks it with ListUtil.isEmpty before matching.
        modelList = (List<ModelAdapterInfo>) getIntent().getExtras().getSerializable("modelList");
        if(status == 1){
            tv_title.setText("自定义身份设定权限");
        }else if(status == 2){
            tv_title.setText("自定义身份权限修改");
        }

    }

    private void init() {
        adapter = new SetPermissionsAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions here are one above the adapter index, so position 1 toggles item
                // 0.
                ModelAdapterInfo modelAdapterInfo = adapter.getItem(position - 1);
                if (modelAdapterInfo.isChecked()) {
                    modelAdapterInfo.setChecked(false);
                } else {
                    modelAdapterInfo.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Paging and pull-to-refresh are turned off because the whole list comes in one request.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }



    private void getData() {
        if (callback==null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // onResult sees the parsed reply first; when it returns true, the reply is not
                    // processed further.
                    if(onResult(result)){
                        return;
                    }
                    // "body" is expected to be a JSON array of permission entries; it is turned
                    // back into text and then parsed into ModelAdapterInfo objects.
                    JSONArray jsonArray = result.getJSONArray("body");

                    str = jsonArray.toString();
                    if(StringUtils.isEmpty(str)){
                        return;
                    }
                    List<ModelAdapterInfo> list = JSON.parseArray(str, ModelAdapterInfo.class);
                    if(!ListUtil.isEmpty(list)){
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    // An entry starts checked when its permission string equals that of any item
                    // in modelList; if modelList holds one item matching the third fetched entry,
                    // only that entry is checked.
                    if(!ListUtil.isEmpty(modelList)){
                        for (int i = 0;i<list.size();i++){
                            ModelAdapterInfo model = list.get(i);
                            for (int j = 0;j<modelList.size();j++){
                                if(modelList.get(j).getPermission().equals(model.getPermission())){
                                    model.setChecked(true);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    //判断是查看权限还是修改权限
                    if(status == 2){

                        // The stored permissions are fetched only after the list is in the
                        // adapter, because getPermissionData marks entries of adapter.getList()
                        // and would find nothing to check if called earlier.
                        getPermissionData();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network failure the response is logged and a net_fail toast is shown;
                    // the list stays as it was.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.shop-server.example/test_api/Manage/get_permission")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    private void getPermissionData() {
        if (PermissionCallback == null){
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject obj = JSON.parseObject(response.body());
                    if(onResult(obj)){
                        return;
                    }
                    JSONObject body = obj.getJSONObject("body");
                    // permission is a text value that ProjectUtil.getIntList turns into integers,
                    // which are then compared with each entry's sn.
                    String str = body.getString("permission");
                    //获取整数集合
                    List<Integer> intList=ProjectUtil.getIntList(str);
                    List<ModelAdapterInfo> listForm = adapter.getList();
                    if(!ListUtil.isEmpty(listForm) && !ListUtil.isEmpty((intList))){
                        for (int j = 0;j<listForm.size();j++){
                            //获取模型
                            ModelAdapterInfo modelAdapterInfo = listForm.get(j);
                            for (int i=0;i<intList.size();i++){
                                // An entry is checked when its sn appears in intList; entries that
                                // are not listed keep the state set earlier, so this pass only
                                // adds checks.
                                if(intList.get(i)==listForm.get(j).getSn()){
                                    modelAdapterInfo.setChecked(true);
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
        // mcid goes in the query string, while the token is sent as a form parameter.
        OkGo.<String>post("https://mobile.shop-server.example/test_api/Manage/zdy_permission?mcid="+mcid)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(PermissionCallback);
    }

    private void UpData() {
        if(UpCallback == null){
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if(onResult(result)){
                        return;
                    }
                    // The screen closes only after the server accepts the change; on a network
                    // error it stays open with a toast, so the user can tap again.
                    ToastUtil.shortshow(context,"修改成功");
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

        // Unlike the other two requests, the update sends token, mcid and the joined permission
        // string together as one JSON body.
        String token = UserManager.getInstance().getToken();
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("mcid",mcid);
        data.put("permission",StrPermission);
        String strUpData = data.toJSONString();
        OkGo.<String>post("https://mobile.shop-server.example/test_api/Manage/update_permission")
                .tag(this)
                .upJson(strUpData)
                .execute(UpCallback);
    }
}
