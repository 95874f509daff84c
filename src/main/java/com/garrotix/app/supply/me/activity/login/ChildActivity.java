/*
 * Shows a list of child units loaded from the server with the phone and password passed in the
 * Intent, lets the user pick one row, then trades that choice for a token and opens a home screen.
 * onCreate must read the extras in initAnge before getData runs, because getData builds its URL
 * and JSON body from angeType, phone and password. Tapping a row stores its id in the shared id
 * field, and onClick checks that field before UpData posts it. When UpData succeeds it saves the
 * token and login state, then starts Main4Activity or Main3Activity depending on angeType and
 * finishes.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.supply.me.adapter.ChildAdapter;
import com.garrotix.app.supply.me.bean.ProjectAdapterInfo;
import com.garrotix.app.utils.OkGoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Each callback is built the first time its request is made and reused for later requests, so
     * repeated loads or submits do not create new listener objects.
     */
    StringCallback callback;
    StringCallback upCallback;
    ChildAdapter adapter;
    /**
     * Filled from the "et_phone" and "et_password" extras, sent as the JSON body in getData, and
     * written to preferences and UserManager after a token is received.
     */
    String phone, password;
    /**
     * Only 5 and 6 are handled; any other value leaves the title unchanged, the URL empty and the
     * submit button with no effect.
     */
    int angeType;
    /**
     * Holds the id of the tapped row; it starts at 0, which onClick treats as "nothing selected".
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        initRecyclerView(rv_list);
        // Must come before getData, which reads angeType, phone and password set here.
        initAnge();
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
                // Both branches call the same UpData; they differ only in the toast shown when no
                // row has been picked.
                if (angeType == 5) {
                    if (id == 0) {
                        ToastUtil.shortshow(context, "请选择施工单位!");
                        return;
                    }
                    UpData();
                } else if (angeType == 6) {
                    if (id == 0) {
                        ToastUtil.shortshow(context, "请选择项目!");
                        return;
                    }
                    UpData();
                }
                break;
        }
    }

    private void initAnge() {
        // getExtras() is dereferenced directly, so the activity has to be started with an extras
        // bundle.
        phone = getIntent().getExtras().getString("et_phone");
        password = getIntent().getExtras().getString("et_password");
        // getInt returns 0 when the key is missing, which matches neither branch below.
        angeType = getIntent().getExtras().getInt("angeType");
        if (angeType == 5) {
            tv_title.setText("施工单位选择");
        } else if (angeType == 6) {
            tv_title.setText("监理单位选择");
        }
    }

    private void init() {
        adapter = new ChildAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps a single selection: the tapped item is checked and every other item
                // unchecked, then the whole list is redrawn so the old check mark clears. Example:
                // with three rows, tapping position 1 sets items 0 and 2 to false, item 1 to true,
                // and id to item 1's id.
                ProjectAdapterInfo adapterInfo = adapter.getItem(position);
                id = adapterInfo.getId();
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (position == i) {
                        adapter.getItem(i).setCheck(true);
                    } else {
                        adapter.getItem(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the header's rspMsg is shown and the current
                    // list is left as it is.
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = object.getJSONObject("body");
                        JSONArray array = body.getJSONArray("list");
                        List<ProjectAdapterInfo> infoList = JSON.parseArray(array.toString(), ProjectAdapterInfo.class);
                        List<ProjectAdapterInfo> adapterInfoList = new ArrayList<>();
                        //将状态为1或5的项目/单位排序至首，其余排在后面
                        if (!ListUtil.isEmpty(infoList)) {
                            for (int i = 0; i < infoList.size(); i++) {
                                int subject_status = infoList.get(i).getSubject_status();
                                if (subject_status == 1 || subject_status == 5) {
                                    adapterInfoList.add(infoList.get(i));
                                }
                            }
                            for (int i = 0; i < infoList.size(); i++) {
                                int subject_status = infoList.get(i).getSubject_status();
                                if (subject_status != 1 && subject_status != 5) {
                                    adapterInfoList.add(infoList.get(i));
                                }
                            }
                        }
                        // Clearing first makes a repeated load replace the rows rather than append
                        // to them.
                        adapter.clear();
                        adapter.addDataList(adapterInfoList);
                        adapter.notifyDataSetChanged();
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
        // Stays empty if angeType is neither 5 nor 6.
        String url = "";
        if (angeType == 5) {
            url = "https://mobile.supply.example/test_api/DeveloperChild/developer_zdy_login";
        } else if (angeType == 6) {
            url = "https://mobile.supply.example/test_api/ManageChild/manage_zdy_login";
        }
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("password", password);
        String Json = json.toJSONString();
        // Tagging with the activity lets OkGo cancel these requests by tag.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(Json)
                .execute(callback);
    }

    private void UpData() {
        if (upCallback == null) {
            upCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = jsonObject.getJSONObject("body");
                        // The token is stored in three places: preferences for later launches, the
                        // shared request header for later calls, and UserManager in memory.
                        String token = body.getString("token");
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("token", token);
                        editor.putString("phone", phone);
                        editor.putString("password", password);
                        // commit writes synchronously, so the values are on disk before this
                        // screen is finished.
                        editor.commit();
                        OkGoUtil.addHeader("token", token);
                        UserManager manager = UserManager.getInstance();
                        manager.setLogin(true);
                        manager.setToken(token);
                        manager.setPhone(phone);
                        manager.setPassword(password);
                        // angeType picks the identity string, card prefix and home screen; finish
                        // removes this selection screen from the back stack.
                        if (angeType == 5) {
                            manager.setIdentity("CustomConstruction");
                            manager.setCard("SZ-");
                            startActivity(Main4Activity.class);
                            finish();
                        } else if (angeType == 6) {
                            manager.setIdentity("ManageChild");
                            manager.setCard("JZ-");
                            startActivity(Main3Activity.class);
                            finish();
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
        String url = "";
        if (angeType == 5) {
            // The selected id goes in the query string, as dec_id for type 5 and mcid for type 6;
            // this request sends no body.
            url = "https://mobile.supply.example/test_api/DeveloperChild/developer_zdy_token?dec_id=" + id;
        } else if (angeType == 6) {
            url = "https://mobile.supply.example/test_api/ManageChild/manage_zdy_token?mcid=" + id;
        }
        OkGo.<String>post(url)
                .tag(this)
                .execute(upCallback);
    }
}
