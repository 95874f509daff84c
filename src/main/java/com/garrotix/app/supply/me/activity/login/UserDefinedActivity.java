/*
 * Lets a user who has signed in with a phone and password pick which child account to enter, then
 * trades that choice for a session token. onCreate binds the views, init reads the launch extras
 * and sets up a single-choice list, and LoginData posts the credentials to fetch the accounts
 * shown in it. Tapping an item stores its id in scid. Tapping tv_quit calls UpData, which posts
 * that id, saves the returned token in preferences and UserManager, then opens the home screen for
 * angeType and closes this one.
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
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.adapter.UserDefinedAdapter;
import com.garrotix.app.supply.me.bean.UserDefinedAdapterInfo;
import com.garrotix.app.utils.OkGoUtil;

import java.util.List;

public class UserDefinedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    UserDefinedAdapter adapter;
    /**
     * Each callback is built on first use and reused by later requests: callback handles the
     * account list and upCallback the token.
     */
    StringCallback callback, upCallback;
    /**
     * Credentials from the launching screen; after a successful token request they are also
     * written to preferences and UserManager.
     */
    String phone, password;
    // angeType: 3 = purchaser child account, 4 = supplier child account
    int scid, angeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_defined);
        // Binding must happen before init, which writes to tv_title and attaches the adapter to
        // rv_list.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        initRecyclerView(rv_list);
        // init must run before LoginData, because the request reads phone, password and angeType
        // and its callback fills the adapter that init creates.
        init();
        LoginData();
    }

    @OnClick({R.id.Return, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_quit:
                // scid keeps its default of 0 until a list item is tapped, so 0 means nothing is
                // chosen yet; the toast names the kind of account to pick and no request is sent.
                if (scid == 0) {
                    switch (angeType) {
                        case 3:
                            ToastUtil.shortshow(context, "请选择采购商");
                            break;
                        case 4:
                            ToastUtil.shortshow(context, "请选择供应商");
                            break;
                    }
                } else UpData();
                break;
        }
    }

    private void init() {
        // getExtras() must be non-null, so the launching intent has to carry these extras; a
        // missing angeType reads as 0 and leaves the title unset.
        phone = getIntent().getExtras().getString("et_phone");
        password = getIntent().getExtras().getString("et_password");
        angeType = getIntent().getExtras().getInt("angeType");
        switch (angeType) {
            case 3:
                tv_title.setText("选择采购商");
                break;
            case 4:
                tv_title.setText("选择供应商");
                break;
        }
        adapter = new UserDefinedAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-choice selection: tapping position 2 of four items stores that item's id
                // in scid, checks item 2, unchecks items 0, 1 and 3, then redraws the whole list.
                scid = adapter.getItem(position).getId();
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (position == i) adapter.getItem(i).setCheck(true);
                    else adapter.getItem(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(adapter);
    }


    /**
     * Posts phone and password as a JSON body to the endpoint chosen by angeType and fills the
     * list from body.list of the reply.
     */
    private void LoginData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jso = JSON.parseObject(response.body());
                    // When onResult returns true the header's rspMsg is shown and the list stays
                    // as it was; otherwise the accounts are parsed from body.list.
                    if (onResult(jso, false)) {
                        JSONObject header = jso.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = jso.getJSONObject("body");
                        JSONArray jsonArr = body.getJSONArray("list");
                        List<UserDefinedAdapterInfo> list = JSON.parseArray(jsonArr.toString(), UserDefinedAdapterInfo.class);
                        // An empty or missing list keeps the adapter's current items instead of
                        // clearing them.
                        if (!ListUtil.isEmpty(list)) {
                            adapter.clear();
                            adapter.addDataList(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only logs and shows a toast; the list is unchanged and
                    // nothing is retried.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (angeType) {
            case 3:
                url = "https://mobile.supply.example/test_api/DemanderChild/demander_zdy_login";
                break;
            case 4:
                url = "https://mobile.supply.example/test_api/SupplierChild/supplier_zdy_login";
                break;
        }
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("phone", phone);
        jsonobject.put("password", password);
        String requestdata = jsonobject.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(requestdata).execute(callback);
    }

    /**
     * Trades the selected account id for a token; the id goes in the query string as dcid for type
     * 3 and scid for type 4, and any other type sends no request.
     */
    private void UpData() {
        if (upCallback == null) {
            upCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jso = JSON.parseObject(response.body());
                    if (onResult(jso, false)) {
                        JSONObject header = jso.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = jso.getJSONObject("body");
                        String token = body.getString("token");
                        //保存登陆信息
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("token", token);
                        editor.putString("phone", phone);
                        editor.putString("password", password);
                        // commit writes synchronously, so the token, phone and password are stored
                        // before the next screen opens.
                        editor.commit();
                        //添加token的请求头
                        OkGoUtil.addHeader("token", token);
                        //保存登陆信息 UserManager
                        UserManager userManager = UserManager.getInstance();
                        userManager.setLogin(true);
                        userManager.setToken(token);
                        userManager.setPhone(phone);
                        userManager.setPassword(password);
                        // Identity and card prefix depend on the account type; each branch opens
                        // its own home screen and finishes this activity, so Back does not return
                        // to the picker.
                        switch (angeType) {
                            case 3:
                                userManager.setIdentity("PurchasingChild");
                                userManager.setCard("CZ-");
                                startActivity(Main2Activity.class);
                                finish();
                                break;
                            case 4:
                                userManager.setIdentity("SupplierChild");
                                userManager.setCard("GZ-");
                                startActivity(MainActivity.class);
                                finish();
                                break;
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
        switch (angeType) {
            case 3:
                OkGo.<String>post("https://mobile.supply.example/test_api/DemanderChild/demander_zdy_token?dcid=" + scid).tag(this).execute(upCallback);
                break;
            case 4:
                OkGo.<String>post("https://mobile.supply.example/test_api/SupplierChild/supplier_zdy_token?scid=" + scid).tag(this).execute(upCallback);
                break;
        }
    }
}
