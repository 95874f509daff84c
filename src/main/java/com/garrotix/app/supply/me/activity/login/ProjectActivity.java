/*
 * Lets a finance-side user pick one project after login and then binds a token to it. onCreate
 * reads phone and password from the intent and posts them to the finance login endpoint; the
 * reply's project list is shown with status 1 and 5 projects first. Tapping a status 1 or 5 row
 * checks that row alone and records its subject, manage and finance ids. The quit button runs
 * checkData and then posts the finance id. On success the token, phone and password are saved to
 * preferences and UserManager, the token is added as a request header, and Main5Activity replaces
 * this screen.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.home.activity.Main5Activity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.ProjectAdapter;
import com.garrotix.app.supply.me.bean.ProjectAdapterInfo;
import com.garrotix.app.utils.OkGoUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity{

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    ProjectAdapter adapter;

    StringCallback callback;

    StringCallback upCallback;

    /**
     * Credentials from the intent extras, sent to the login endpoint and stored again once the
     * token is bound.
     */
    String phone;
    String password;

    /**
     * Ids of the selected row; subject_id stays 0 until a selectable row is tapped, and checkData
     * treats 0 as no choice.
     */
    int subject_id;
    int manage_id;
    int finance_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        // The RecyclerView is set up before init attaches the adapter.
        initRecyclerView(rv_list);
        init();
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_quit})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case 10:
            case R.id.tv_quit:
                if (!checkData()) return;
                UpData();
                break;
        }
    }

    private void init() {
        // Both extras come from the same bundle, which must be present.
        phone = getIntent().getExtras().getString("et_phone");
        password = getIntent().getExtras().getString("et_password");

        adapter = new ProjectAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProjectAdapterInfo info = adapter.getItem(position);
                int type = info.getSubject_status();
                // Only status 1 or 5 rows are selectable; tapping any other row changes no
                // selection but still refreshes the list.
                if (type == 1 || type == 5) {//进行中状态 或已完成
                    // Clears every check except the tapped row, so at most one row is checked.
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (position == i) adapter.getItem(i).setCheck(true);
                        else adapter.getItem(i).setCheck(false);
                    }
                    subject_id = info.getSubject_id();
                    manage_id = info.getManage_id();
                    finance_id = info.getFinance_id();
                }
                adapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    // Expects body.list to be an array of ProjectAdapterInfo.
                    JSONObject bodyObject = jsonObject.getJSONObject("body");
                    List<ProjectAdapterInfo> list = JSON.parseArray(bodyObject.getJSONArray("list").toString(), ProjectAdapterInfo.class);
                    // Rebuilds the order in two passes over the same list: first statuses 1 and 5,
                    // then all others, each in server order. For example, statuses [2, 1, 3, 5]
                    // become [1, 5, 2, 3].
                    List<ProjectAdapterInfo> lists = new ArrayList<>();
                    if (!ListUtil.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            int type = list.get(i).getSubject_status();
                            if (type == 1 || type == 5)//进行中状态 或已完成
                                lists.add(list.get(i));
                        }
                        // When no project is selectable, the hint text is set; checkData later
                        // finds it non-empty and closes the screen instead of submitting.
                        if (ListUtil.isEmpty(lists)) {
                            tv_hint.setText("*只有项目进入进行中或已完成状态方可进行访问操作，项目处于其他状态时不可操作。您当前没有可进行操作的项目。");
                        } else {
                            // Clearing the text matters as well as hiding the view, because
                            // checkData tests the text, not the visibility.
                            tv_hint.setText("");
                            tv_hint.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < list.size(); i++) {
                            int type = list.get(i).getSubject_status();
                            if (type != 1 && type != 5)//其他状态排在后面
                                lists.add(list.get(i));
                        }
                    }

                    // When the parsed list is empty, lists stays empty and the adapter ends up
                    // cleared.
                    adapter.clear();
                    adapter.addDataList(lists);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        // Login body {"password", "phone"}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("phone", phone);
        String jsonStr = jsonObject.toJSONString();
        OkGo.<String>post("https://app-server.example/test_api/Finance/login")
                .tag(this)
                .upJson(jsonStr)
                .execute(callback);
    }

    private void UpData() {
        if (upCallback == null)
            upCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    JSONObject bodyObject = jsonObject.getJSONObject("body");
                    String token = bodyObject.getString("token");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("token", token);
                    editor.putString("phone", phone);
                    editor.putString("password", password);
                    // commit writes synchronously, so the values are stored before the next screen
                    // starts.
                    editor.commit();

                    // Adds the token as a header for later requests made through OkGoUtil.
                    OkGoUtil.addHeader("token", token);
                    UserManager instance = UserManager.getInstance();
                    instance.setLogin(true);
                    instance.setToken(token);
                    instance.setPhone(phone);
                    instance.setPassword(password);
                    instance.setIdentity("Finance");//登录的身份 金融方
                    // Only subject_id is handed to UserManager; manage_id is recorded on tap but
                    // not used here.
                    instance.setSubject_id(subject_id);//进行中的项目id
                    String str = "CW-";
                    instance.setCard(str);
                    startActivity(Main5Activity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        // Only finance_id is sent, as a query parameter.
        OkGo.<String>post("https://app-server.example/test_api/Finance/bind_token?finance_id=" + finance_id)
                .tag(this)
                .execute(upCallback);
    }

    /**
     * Closes the screen when the hint holds text, which the loader sets when no status 1 or 5
     * project came back; otherwise it requires a selected row.
     */
    public boolean checkData() {
        if (!StringUtil.isEmpty(tv_hint.getText().toString())) {
            finish();
            return false;
        }
        if (subject_id == 0) {
            ToastUtil.shortshow(context, "请选择项目");
            return false;
        }
        return true;
    }
}
