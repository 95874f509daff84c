/*
 * Lets the user tick permissions for a custom identity, in one of two modes chosen by the
 * launching intent's status extra. onCreate reads mcid, status and a pre-selected modelList from
 * the extras, sets up the adapter, and getData loads every permission. In status 2, getData chains
 * getPermissionData to tick the ones the identity already has. The confirm button either returns
 * the ticked items to the caller (status 1) or joins their sn values and sends them through UpData
 * (status 2). The checked flag on the adapter's items is the state all these steps share.
 */
package com.garrotix.app.finance.me.activity;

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

/*设置管理(自定义身份  修改权限/设置权限)*/
public class SetManageActivity extends BaseActivity {
    @BindView(R.id.rv_list) XRecyclerView rv_list;
    @BindView(R.id.tv_title) TextView tv_title;
    /**
     * Raw JSON text of the loaded permission array, used only to feed JSON.parseArray.
     */
    String str;
    SetPermissionsAdapter adapter;
    /**
     * Each callback is made on first use and reused for later requests.
     */
    StringCallback callback,UpCallback,PermissionCallback;
    /**
     * status selects the mode (1 set, 2 modify). mcid identifies the custom identity and is sent
     * with both modify-mode requests.
     */
    int status,mcid;
    /**
     * Permissions passed in by the caller; getData ticks list entries whose permission string
     * matches one of these.
     */
    List<ModelAdapterInfo> modelList;
    /**
     * Comma-joined sn values built on confirm and sent by UpData.
     */
    String StrPermission="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_permissions);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initXRecyclerView(rv_list);
        // Must run before init and getData, because getData's callback reads modelList and status.
        initStatus();
        init();
        getData();
    }

    @OnClick({R.id.Return,R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quit://决定
                // The checked state lives on the adapter's items; it is toggled by row taps and
                // set by the two load callbacks.
                List<ModelAdapterInfo> mList=adapter.getList();
                // Any status other than 1 or 2 makes confirm do nothing.
                switch (status){
                    case 1://设置权限
                        // Collects the checked items in list order and hands them back through
                        // setResult, with result code 1, under the "modelList" key. No request is
                        // made in this mode.
                        ArrayList<ModelAdapterInfo> modelList=new ArrayList<>();
                        for (int i = 0; i <mList.size(); i++) {
                            if(adapter.getItem(i).isChecked()){//判断复选框是否选中
                                modelList.add(adapter.getItem(i));
                            }
                        }
                        // 用来接收数据
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("modelList",modelList);
                        Intent data = new Intent();
                        data.putExtras(bundle);
                        setResult(1, data);
                        this.finish();
                        break;
                    case 2://修改权限
                        // Reset on each confirm so a repeat does not append to the last string.
                        // For example, checked items with sn 3 and 7 give "3,7", and none checked
                        // gives "".
                        StrPermission="";
                        for (int i = 0; i <mList.size(); i++) {
                            if(mList.get(i).isChecked()){//判断复选框是否选中
                                if(!StrPermission.isEmpty()){
                                    StrPermission+=",";
                                }
                                StrPermission+=mList.get(i).getSn();
                            }
                        }
                        UpData();
                        break;
                }
                break;
            case R.id.Return://退出
                this.finish();
                break;
            default:
                break;
        }
    }

    /**权限修改 状态初始化*/
    private void initStatus() {
        // getExtras must be non-null here. A missing int extra reads as 0, which matches neither
        // mode, so the title stays unchanged and confirm does nothing.
        mcid = getIntent().getExtras().getInt("mcid");
        status = getIntent().getExtras().getInt("status");
        // May be null or empty, in which case getData skips the pre-selection step.
        modelList = (List<ModelAdapterInfo>) getIntent().getExtras().getSerializable("modelList");
        switch (status){
            case 1:
                tv_title.setText("自定义身份设定权限");
                break;
            case 2:
                tv_title.setText("自定义身份权限修改");
                break;
        }
    }

    private void init() {
        adapter=new SetPermissionsAdapter(context);
        //点击事件
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posion) {
                // The position is shifted down by one before indexing, so position 1 maps to the
                // adapter's first item.
                ModelAdapterInfo modelAdapterInfo=adapter.getItem(posion-1);
                // Tapping a row flips its checked flag and then redraws the whole list.
                if(modelAdapterInfo.isChecked()){//判断复选框是否选中
                    modelAdapterInfo.setChecked(false);
                }else {
                    modelAdapterInfo.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Paging and pull-to-refresh are switched off because the full list arrives in one
        // response.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    private void getData() {
        if (callback==null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                    JSONObject jsonObject= JSON.parseObject(response.body());
                    //判断是否代用/返回错误信息
                    if(onResult(jsonObject))return;
                    // The body must be a JSON array of permission entries here, not an object.
                    final JSONArray jsonBody= jsonObject.getJSONArray("body");
                    str= jsonBody.toString();
                    if(StringUtils.isEmpty(str))return;
                    // addDataList appends to whatever the adapter already holds.
                    List<ModelAdapterInfo> mList= JSON.parseArray(str, ModelAdapterInfo.class);
                    if(!ListUtil.isEmpty(mList)){
                        adapter.addDataList(mList);
                        adapter.notifyDataSetChanged();
                    }
                    //标记已被选的权限
                    if(!ListUtil.isEmpty(modelList)){
                        for (int i = 0; i < mList.size(); i++) {
                            ModelAdapterInfo modelAdapterInfo =mList.get(i);
                            for (int j = 0; j < modelList.size(); j++) {
                                if(modelList.get(j).getPermission().equals(modelAdapterInfo.getPermission())){
                                    modelAdapterInfo.setChecked(true);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // In modify mode the current grants are fetched only after the full list is in
                    // the adapter, because that callback ticks the adapter's items.
                    if(status==2){//修改权限
                        getPermissionData();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token= UserManager.getInstance().getToken();
        // Only the token is sent; the permission list does not depend on subject or identity.
        OkGo.<String>post("https://mobile.app-host.example/test_api/Manage/get_permission")
                .tag(this)
                .params("token", token)
                .execute(callback);

    }


    private void getPermissionData() {
        if (PermissionCallback==null) {
            PermissionCallback = new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                    JSONObject jsonObject= JSON.parseObject(response.body());
                    //判断是否代用/返回错误信息
                    if(onResult(jsonObject))return;
                    final JSONObject jsonBody= jsonObject.getJSONObject("body");
                    // The permission value is turned by ProjectUtil.getIntList into numbers, which
                    // are matched against each item's sn. If either list is empty, all ticks are
                    // left as they are.
                    String permission= jsonBody.getString("permission");
                    List<Integer> Intlist= ProjectUtil.getIntList(permission);
                    List<ModelAdapterInfo> mList=adapter.getList();
                    if(ListUtil.isEmpty(mList))return;
                    if(ListUtil.isEmpty(Intlist))return;
                    for (int i = 0; i < mList.size(); i++) {
                        ModelAdapterInfo modelAdapterInfo =mList.get(i);
                        for (int j = 0; j < Intlist.size(); j++) {
                            if(Intlist.get(j)==(mList.get(i).getSn())){
                                modelAdapterInfo.setChecked(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token= UserManager.getInstance().getToken();
        // mcid in the query string selects which identity's current permissions come back.
        OkGo.<String>post("https://mobile.app-host.example/test_api/Manage/zdy_permission"+"?mcid="+mcid)
                .tag(this)
                .params("token", token)
                .execute(PermissionCallback);
    }

    private void UpData() {
        if (UpCallback==null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                    JSONObject jsonObject= JSON.parseObject(response.body());
                    //判断是否代用/返回错误信息
                    if(onResult(jsonObject))return;
                    ToastUtil.shortshow(context, "修改成功");
                    // The screen closes only after the server accepts the change. On an error
                    // response or network failure it stays open with the user's ticks intact.
                    SetManageActivity.this.finish();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token= UserManager.getInstance().getToken();
        // Unlike the other requests, the token travels inside a JSON body together with mcid and
        // the joined permissions, for example {"token":…, "mcid":5, "permission":"3,7"}.
        JSONObject json=new JSONObject();
        json.put("token",token);
        json.put("mcid",mcid);
        json.put("permission",StrPermission);
        String data= json.toJSONString();
        OkGo.<String>post("https://mobile.app-host.example/test_api/Manage/update_permission")
                .tag(this)
                .upJson(data)
                .execute(UpCallback);
    }

}
