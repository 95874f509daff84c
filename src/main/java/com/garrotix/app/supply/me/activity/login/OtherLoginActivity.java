/*
 * Logs a user in under one of several roles, chosen by the integer "status" that the launching
 * intent passes in its extras. That value sets the title and the visible links, the
 * forgot-password, register and SMS-login targets, the login endpoint and the screen opened on
 * success. On a login tap, checkData runs first, and then status picks one of three senders:
 * logeData for 1, 2 and 10, LoginData for 3 and 4, and getData for 5 and 6. Each sender posts
 * phone and password as JSON through a callback that it creates on first use and then reuses. For
 * statuses 1 and 2, success stores the token and starts a second has_info request, which opens
 * either a profile form or a main screen.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.activity.MyBuildMessageActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.other.me.activity.ManageMessageActivity;
import com.garrotix.app.utils.OkGoUtil;
import com.garrotix.app.utils.PhoneUtil;

/**
 * 其他登录
 */
public class OtherLoginActivity extends BaseActivity {
    /**
     * Set once in init from the intent extras and read again by every click path and by the
     * callbacks when responses arrive. Values 1 to 6 and 10 are handled; any other value keeps the
     * layout's default title, and the login and forgot-password taps then do nothing because no
     * case matches.
     */
    int status;
    /**
     * These views are null until ButterKnife.bind runs in onCreate; init and every click path read
     * them afterwards.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_logon)
    TextView tv_logon;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_short_message)
    TextView tv_short_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_login);
        // Binding must follow setContentView so the annotated views can be found, and it must come
        // before init, which writes to them immediately.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    private void init() {
        // Pre-fills the fields from the "phone" and "password" keys, which logeData writes after a
        // successful login for status 1, 2 or 10. The keys are not per role, so the last
        // successful login of any of those roles fills every role's form; an empty string is used
        // when nothing is saved.
        et_phone.setText(sp.getString("phone", ""));
        et_password.setText(sp.getString("password", ""));
        // Bundle.getInt returns 0 when the "status" key is missing, and 0 matches no case below or
        // in onClick.
        Bundle bundle = getIntent().getExtras();
        status = bundle.getInt("status");
        // Only statuses 1 and 2 show the register and SMS-login links; every other handled status
        // hides both, so their click cases in onClick only cover 1 and 2.
        switch (status) {
            case 1:
                tv_title.setText("监理");
                tv_logon.setVisibility(View.VISIBLE);
                tv_short_message.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_title.setText("施工方");
                tv_logon.setVisibility(View.VISIBLE);
                tv_short_message.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_title.setText("采购商自定义");
                tv_logon.setVisibility(View.GONE);
                tv_short_message.setVisibility(View.GONE);
                break;
            case 4:
                tv_title.setText("供应商自定义");
                tv_logon.setVisibility(View.GONE);
                tv_short_message.setVisibility(View.GONE);
                break;
            case 5:
                tv_title.setText("施工方自定义");
                tv_logon.setVisibility(View.GONE);
                tv_short_message.setVisibility(View.GONE);
                break;
            case 6:
                tv_title.setText("监理自定义");
                tv_logon.setVisibility(View.GONE);
                tv_short_message.setVisibility(View.GONE);
                break;
            case 10:
                tv_title.setText("财务");
                tv_logon.setVisibility(View.GONE);
                tv_short_message.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.Return, R.id.tv_cause, R.id.tv_login, R.id.tv_logon, R.id.tv_short_message})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回上级
            case R.id.Return:
                finish();
                break;
            //忘记密码
            case R.id.tv_cause: {
                Bundle bundle = new Bundle();
                switch (status) {
                    //监理
                    case 1:
                        bundle.putInt("type", 4);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    //施工方
                    case 2:
                        bundle.putInt("type", 5);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    //采购商自定义
                    case 3:
                        bundle.putInt("type", 6);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    //供应商自定义
                    case 4:
                        bundle.putInt("type", 7);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    //施工方自定义
                    case 5:
                        bundle.putInt("type", 8);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    //监理自定义
                    case 6:
                        bundle.putInt("type", 9);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    //财务
                    case 10:
                        bundle.putInt("type", 13);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                }
                break;
            }
            //登录
            case R.id.tv_login:
                // checkData shows a toast for the first rule that fails and returns false, so no
                // request is sent until both fields pass.
                if (!checkData())
                    return;
                // The case labels fall through in groups, so 1, 2 and 10 share logeData, 3 and 4
                // share LoginData, and 5 and 6 share getData.
                switch (status) {
                    case 1:
                        //监理
                    case 2:
                        //施工方
                    case 10:
                        //财务
                        logeData();
                        break;
                    case 3:
                        //采购商自定义
                    case 4:
                        //供应商自定义
                        LoginData();
                        break;
                    case 5:
                        //施工方自定义
                    case 6:
                        //监理自定义
                        getData();
                        break;
                }
                break;
            //注册
            case R.id.tv_logon: {
                // Register passes "angeType" with the codes swapped against status: status 1 sends
                // 5 and status 2 sends 4.
                Bundle bundle = new Bundle();
                switch (status) {
                    //监理
                    case 1:
                        bundle.putInt("angeType", 5);
                        startActivity(OtherRegisteredActivity.class, bundle);
                        break;
                    //施工方
                    case 2:
                        bundle.putInt("angeType", 4);
                        startActivity(OtherRegisteredActivity.class, bundle);
                        break;
                }
                break;
            }
            //短信登录
            case R.id.tv_short_message: {
                // SMS login uses the same swapped mapping as register, but under the key "status":
                // 1 sends 5 and 2 sends 4.
                Bundle bundle = new Bundle();
                switch (status) {
                    //监理
                    case 1:
                        bundle.putInt("status", 5);
                        startActivity(VerificationloginActivity.class, bundle);
                        break;
                    //施工方
                    case 2:
                        bundle.putInt("status", 4);
                        startActivity(VerificationloginActivity.class, bundle);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Checks the phone first and then the password, stopping at the first failure. The phone must
     * be non-empty, exactly 11 characters long and accepted by PhoneUtil. The password must be 6
     * to 12 characters inclusive, so "abc12" (5) and a 13-character password both get the length
     * toast.
     */
    public boolean checkData() {
        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        } else if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        if (StringUtil.isEmpty(et_password.getText().toString())) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        } else if (et_password.getText().toString().length() < 6 || et_password.getText().toString().length() > 12) {
            ToastUtil.shortshow(context, "密码长度为6-12位");
            return false;
        }
        return true;
    }

    /**
     * Created on the first logeData call and reused afterwards. It reads status and the current
     * field text when the response arrives, not when the request was sent, so the values it saves
     * are whatever the fields hold at that moment.
     */
    StringCallback logeCallback;

    /**
     * Sends the login for statuses 1, 2 and 10. The request is tagged with this activity, so it
     * can be cancelled by that tag.
     */
    private void logeData() {
        if (logeCallback == null) {
            logeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // A true result from onResult is handled as a failure here: the header's
                    // rspMsg is shown as a toast, and no token or credentials are stored.
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        switch (status) {
                            // 监理
                            case 1:
                                // For status 1, the token goes into preferences, the shared OkGo
                                // headers and UserManager, with card "J-" and identity "Manage".
                                // setToken must run before manageFollowData, because that request
                                // reads the token back from UserManager.
                                JSONObject body = object.getJSONObject("body");
                                String token = body.getString("token");
                                SharedPreferences.Editor edit = sp.edit();
                                UserManager userManager = UserManager.getInstance();
                                edit.putString("token", token);
                                edit.putString("phone", et_phone.getText().toString());
                                edit.putString("password", et_password.getText().toString());
                                // commit writes the preferences synchronously, so the saved phone
                                // and password are on disk before the follow-up request starts.
                                edit.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setToken(token);
                                userManager.setCard("J-");
                                userManager.setIdentity("Manage");
                                userManager.setPhone(et_phone.getText().toString());
                                userManager.setPassword(et_password.getText().toString());
                                manageFollowData();
                                break;

                            // 施工方
                            case 2:
                                // Same steps as status 1, but with card "S-", identity
                                // "Construction" and auditFollowData as the follow-up.
                                JSONObject body2 = object.getJSONObject("body");
                                String token2 = body2.getString("token");
                                SharedPreferences.Editor edit2 = sp.edit();
                                UserManager userManager2 = UserManager.getInstance();
                                edit2.putString("token", token2);
                                edit2.putString("phone", et_phone.getText().toString());
                                edit2.putString("password", et_password.getText().toString());
                                edit2.commit();
                                OkGoUtil.addHeader("token", token2);
                                userManager2.setLogin(true);
                                userManager2.setToken(token2);
                                userManager2.setCard("S-");
                                userManager2.setIdentity("Construction");
                                userManager2.setPhone(et_phone.getText().toString());
                                userManager2.setPassword(et_password.getText().toString());
                                auditFollowData();
                                break;

                            // 财务
                            case 10:
                                // Status 10 reads no token from the body. It saves the credentials
                                // and hands them to ProjectActivity under "et_phone" and
                                // "et_password", and this activity stays open underneath.
                                SharedPreferences.Editor edit3 = sp.edit();
                                edit3.putString("phone", et_phone.getText().toString());
                                edit3.putString("password", et_password.getText().toString());
                                edit3.commit();
                                Bundle bundle = new Bundle();
                                bundle.putString("et_phone", et_phone.getText().toString());
                                bundle.putString("et_password", et_password.getText().toString());
                                startActivity(ProjectActivity.class, bundle);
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
        // The body is a JSON object with exactly two keys, phone and password, taken from the
        // fields at the moment of the tap.
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        String url = "";
        String json = "";
        // Only statuses 1, 2 and 10 reach this method from onClick, and each selects its own login
        // endpoint with the same body shape.
        switch (status) {
            //监理
            case 1:
                url = "https://api.example/test_api/Manage/login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object3 = new JSONObject();
                object3.put("phone", phone);
                object3.put("password", password);
                json = object3.toJSONString();
                break;
            //施工方
            case 2:
                url = "https://api.example/test_api/Developer/login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object1 = new JSONObject();
                object1.put("phone", phone);
                object1.put("password", password);
                json = object1.toJSONString();
                break;
            //财务
            case 10:
                url = "https://api.example/test_api/Finance/login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object4 = new JSONObject();
                object4.put("phone", phone);
                object4.put("password", password);
                json = object4.toJSONString();
                break;
        }

        // 3. 发送网络请求
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(logeCallback);
    }

    /**
     * On success this callback opens UserDefinedActivity with the credentials and "angeType" set
     * to the current status (3 or 4). This activity is not finished, so back returns here.
     */
    StringCallback loginCallback;

    /**
     * Login for statuses 3 and 4. Unlike logeData, nothing is stored in preferences or
     * UserManager; the next screen receives the credentials in its extras.
     */
    private void LoginData() {
        if (loginCallback == null) {
            loginCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        Intent intent = new Intent(context, UserDefinedActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("et_phone", et_phone.getText().toString());
                        bundle.putString("et_password", et_password.getText().toString());
                        bundle.putInt("angeType", status);
                        intent.putExtras(bundle);
                        startActivity(intent);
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
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        String url = "";
        String json = "";
        // Only 3 and 4 reach this method, and each picks its own endpoint with the same phone and
        // password body.
        switch (status) {
            //采购商自定义
            case 3:
                url = "https://api.example/test_api/DemanderChild/demander_zdy_login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object1 = new JSONObject();
                object1.put("phone", phone);
                object1.put("password", password);
                json = object1.toJSONString();
                break;
            //供应商自定义
            case 4:
                url = "https://api.example/test_api/SupplierChild/supplier_zdy_login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object = new JSONObject();
                object.put("phone", phone);
                object.put("password", password);
                json = object.toJSONString();
                break;
        }

        // 3. 发送网络请求
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(loginCallback);
    }

    /**
     * Works like loginCallback, but opens ChildActivity, with "angeType" 5 or 6 taken from the
     * current status.
     */
    StringCallback callback;

    /**
     * Login for statuses 5 and 6; it mirrors LoginData except for the endpoints and the screen
     * opened on success.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        Intent intent = new Intent(context, ChildActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("et_phone", et_phone.getText().toString());
                        bundle.putString("et_password", et_password.getText().toString());
                        bundle.putInt("angeType", status);
                        intent.putExtras(bundle);
                        startActivity(intent);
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
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        String url = "";
        String json = "";
        // Only 5 and 6 reach this method.
        switch (status) {
            //施工方自定义
            case 5:
                url = "https://api.example/test_api/DeveloperChild/developer_zdy_login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object1 = new JSONObject();
                object1.put("phone", phone);
                object1.put("password", password);
                json = object1.toJSONString();
                break;
            //监理自定义
            case 6:
                url = "https://api.example/test_api/ManageChild/manage_zdy_login";
                // 1. 构造Data
                // 2.1 Data -> Json字符串
                JSONObject object = new JSONObject();
                object.put("phone", phone);
                object.put("password", password);
                json = object.toJSONString();
                break;
        }

        // 3. 发送网络请求
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(callback);
    }

    /**
     * Created on the first auditFollowData call and reused for later logins while this activity
     * lives.
     */
    StringCallback auditFollowCallback;

    /**
     * Runs only after a status 2 login has stored the token. It sends the token as a form
     * parameter, not as JSON, to ask whether the profile information is filled in.
     */
    private void auditFollowData() {
        if (auditFollowCallback == null) {
            auditFollowCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = object.getJSONObject("body");
                        // fastjson's getIntValue gives 0 when has_info is absent, which leads to
                        // the profile form. 0 opens MyBuildMessageActivity with code 1 and keeps
                        // this activity; 1 opens Main4Activity and finishes this one; any other
                        // value does nothing.
                        int has_info = body.getIntValue("has_info");
                        switch (has_info) {
                            //未填信息
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(MyBuildMessageActivity.class, bundle);
                                break;
                            //已填信息
                            case 1:
                                startActivity(Main4Activity.class);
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
        // 发送网络请求
        OkGo.<String>post("https://api.example/test_api/Developer/has_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(auditFollowCallback);
    }

    StringCallback manageFollowCallback;

    /**
     * Counterpart of auditFollowData for status 1. It sends the token stored just before to the
     * Manage has_info endpoint.
     */
    private void manageFollowData() {
        if (manageFollowCallback == null) {
            manageFollowCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = object.getJSONObject("body");
                        int has_info = body.getIntValue("has_info");
                        // Same decision as the status 2 check: 0 opens ManageMessageActivity with
                        // code 1, and 1 opens Main3Activity and finishes this activity.
                        switch (has_info) {
                            //未填信息
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(ManageMessageActivity.class, bundle);
                                break;
                            //已填信息
                            case 1:
                                startActivity(Main3Activity.class);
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
        // 发送网络请求
        OkGo.<String>post("https://api.example/test_api/Manage/has_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(manageFollowCallback);
    }
}
