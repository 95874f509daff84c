/*
 * Password login screen for purchasers. It checks the phone and password, posts them as JSON to
 * the login endpoint, and saves the returned token and credentials in shared preferences and
 * UserManager. It then asks for the account's info_status and chooses the next screen from that
 * value. UpDataLogin's success callback calls BitUpData, so the profile request only runs after
 * the token is set in UserManager and added as an OkGo header. Both callbacks are built lazily on
 * first use and reused on later taps.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.me.activity.MyMessageActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.OkGoUtil;
import com.garrotix.app.utils.PhoneUtil;

/**
 * @describe 采购商登录页面
 */
public class PurchaserActivity extends BaseActivity {
    /**
     * Phone input, bound by ButterKnife in onCreate and prefilled by init from UserManager.
     */
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Null until the first request of each kind; after that, the same callback instance serves
     * every later tap.
     */
    StringCallback callback;
    StringCallback BitCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchaser);
        // bind must follow setContentView, because it looks views up in the layout just set. init
        // reads the bound fields, so it must come after bind.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        init();
    }

    @OnClick({R.id.titleBarView, R.id.tv_logon, R.id.tv_retrieve_password, R.id.tv_login, R.id.tv_short_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarView:
                finish();
                break;
            case R.id.tv_logon:
                Bundle bundle = new Bundle();
                // The registration screen receives 6 under "angeType"; the SMS login screen sends
                // the same key and value.
                bundle.putInt("angeType", 6);
                startActivity(OtherRegisteredActivity.class, bundle);
                break;
            case R.id.tv_retrieve_password://找回密码
                Intent intent=new Intent(context, ResetPasswordsActivity.class);
                Bundle bundle1 = new Bundle();
                // The reset screen gets 3 under "type" through the Intent's extras bundle.
                bundle1.putInt("type", 3);
                intent.putExtras(bundle1);
                startActivity(intent);
                break;
            case R.id.tv_login:
                //根据登录结果判断首页
                if(checkData() ==false){
                    return;
                }
                UpDataLogin();
                break;
            case R.id.tv_short_message:
                // The SMS login screen opens on top of this one; its password-login link finishes
                // it and comes back here.
                startActivity(PurchaserVerificationLoginActivity.class);
                break;
            default:
                break;
        }
    }

    private void init(){
        // A value is written only when it is non-empty, so the field keeps its layout text when
        // nothing is stored.
        if(!StringUtils.isEmpty(UserManager.getInstance().getPhone())){
            this.et_number.setText(UserManager.getInstance().getPhone());
        }
        if(!StringUtils.isEmpty(UserManager.getInstance().getPassword())){
            this.et_password.setText(UserManager.getInstance().getPassword());
        }
    }

    //登录的接口数据
    private void UpDataLogin() {
        // Built on the first login tap. It reads the input fields when the response arrives, not
        // when the request is sent, so any edits made while the request is in flight are what gets
        // saved.
        if(callback==null){
            callback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult is the failure path: the header's rspMsg is
                    // shown and nothing is saved.
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    JSONObject jsonObject1= jsonObject.getJSONObject("body");

                    String token=jsonObject1.getString("token");
                    // 保存登录信息
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("token", token);
                    edit.putString("phone", PurchaserActivity.this.et_number.getText().toString());
                    edit.putString("password", PurchaserActivity.this.et_password.getText().toString());
                    // commit writes synchronously, so token, phone and password are stored before
                    // the next request starts.
                    edit.commit();
                    // The token goes into the OkGo headers for later requests, and into
                    // UserManager, because BitUpData reads it from there.
                    OkGoUtil.addHeader("token", token);
                    UserManager mUserManager = UserManager.getInstance();
                    mUserManager.setLogin(true);
                    mUserManager.setToken(token);
                    mUserManager.setCard("C-");
                    // Setting identity to "Purchasing" makes BitUpData pick the Demander/index
                    // endpoint and the purchaser branch for status 0.
                    mUserManager.setIdentity("Purchasing");
                    mUserManager.setPhone(PurchaserActivity.this.et_number.getText().toString());
                    mUserManager.setPassword(PurchaserActivity.this.et_password.getText().toString());
                   // The profile request is chained here so it only runs after a successful login.
                   BitUpData();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Covers network or HTTP failure: the response is logged and a generic
                    // net_fail toast is shown. The cached callback stays in place for a retry.
                    LogUtil.e("response=" + response +"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String phone = et_number.getText().toString();
        String password = et_password.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("password", password);
        String jsonData = jsonObject.toJSONString();
        // Body is {"phone":…,"password":…}. The request is tagged with this activity so OkGo can
        // cancel it by that tag.
        OkGo.<String>post("https://mobile.supplier-portal.example/test_api/Demander/login").tag(this).upJson(jsonData).execute(callback);
    }

    //获取用户信息
    private void BitUpData() {
        if (BitCallback==null){
            BitCallback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    // getIntValue returns 0 when info_status is missing, which sends the flow into
                    // the info-incomplete branch.
                    int info_status=jsonObject1.getIntValue("info_status");
                    switch (info_status) {
                        case 0://信息待完善
                            // For status 0 this screen stays open; only statuses 1 to 3 finish it,
                            // and any other value does nothing.
                            switch (UserManager.getInstance().getIdentity()) {
                                case "Purchasing"://采购商
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("code", 1);
                                    startActivity(MyMessageActivity.class, bundle);
                                    break;
                                case "PurchasingChild"://采购商子账号
                                    startActivity(Main2Activity.class);
                                    break;
                            }
                            break;
                        case 1://待审核
                        case 2://审核失败
                        case 3://审核成功
                            startActivity(Main2Activity.class);
                            finish();
                            break;
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response +"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url="";
        // The identity stored in UserManager picks between the purchaser and the sub-account
        // profile endpoint.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing"://采购商
                url="https://mobile.supplier-portal.example/test_api/Demander/index";
                break;
            case "PurchasingChild"://采购商子账号
                url="https://mobile.supplier-portal.example/test_api/DemanderChild/index";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(BitCallback);
    }
    /**
     * Rules are checked in order, and the first failure shows its own toast and returns false. For
     * example, "1380013800" has 10 digits and fails the length rule before the format rule runs.
     * Password length must be 6 to 12 inclusive, so "abcde" is rejected and "abcdef" passes.
     */
    public boolean checkData() {
        String mobile = et_number.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (!(mobile.length() == 11)) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        //校验手机号格式
        if (!PhoneUtil.isTelPhoneNumber(mobile)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        if (StringUtil.isEmpty(et_password.getText().toString())) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }
        int length=et_password.getText().toString().length();
        if (length < 6 || length > 12) {
            ToastUtil.shortshow(context, "密码长度为6-12位");
            return false;
        }
        return true;
    }
}
