/*
 * Runs the phone-and-password login for the four roles chosen by the integer "status" extra (1, 7,
 * 8, 9), and sends the register, password-reset and SMS-login buttons to role-specific screens. On
 * the login tap, checkData validates the two fields, then UpDataLogin posts them as JSON to the
 * role's login endpoint. Its success callback stores the returned token in SharedPreferences, in
 * OkGoUtil's shared header and in UserManager, then calls one of four follow-up requests. Each
 * follow-up posts that token to a role-specific info endpoint and, from body.info_status, opens
 * either a profile screen (0) or the role's home screen (1 to 3, finishing this activity). The
 * status field set in init is read by every later step, so init must run before any click is
 * handled.
 */
package com.garrotix.app.supply.me.activity.login;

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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.audit.home.activity.AuditActivity;
import com.garrotix.app.audit.me.activity.MyAuditMessageActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.design.home.activity.DesignActivity;
import com.garrotix.app.design.me.activity.MyDesignMessageActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.myactivity.MyMessageActivity;
import com.garrotix.app.trackaudit.home.activity.TrackAuditActivity;
import com.garrotix.app.trackaudit.me.activity.MyTrackAuditActivity;
import com.garrotix.app.utils.OkGoUtil;
import com.garrotix.app.utils.PhoneUtil;

/**
 * The role is fixed once per launch. Each of the five StringCallback fields is built lazily on
 * first use and reused by later taps, so repeated attempts share one callback instance per request
 * kind.
 */
public class ConcreteLoginActivity extends BaseActivity {

    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Role code copied from the launching intent in init; it stays 0 if the extras lack the key,
     * and then every role switch below matches no case, so the buttons do nothing.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind must follow setContentView so the bound views already exist, and init must follow
        // bind because it writes into et_number, et_password and tv_title.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    /**
     * Each listed view reaches this method through the binding class; in the nested switches an
     * unmatched status makes the tap do nothing.
     */
    @OnClick({R.id.titleBarView, R.id.tv_logon, R.id.tv_retrieve_password, R.id.tv_login, R.id.tv_short_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBarView:
                finish();
                break;
            case R.id.tv_logon:
                // Supplier (1) has its own registration screen, while roles 7, 8 and 9 share
                // OtherRegisteredActivity and are told apart by angeType 1, 2 and 3, which is
                // status minus 6.
                switch (status) {
                    case 1:
                        startActivity(SupplierregistrationActivity.class);
                        break;
                    case 7:
                        Bundle bundle = new Bundle();
                        bundle.putInt("angeType", 1);
                        startActivity(OtherRegisteredActivity.class, bundle);
                        break;
                    case 8:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("angeType", 2);
                        startActivity(OtherRegisteredActivity.class, bundle1);
                        break;
                    case 9:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("angeType", 3);
                        startActivity(OtherRegisteredActivity.class, bundle2);
                        break;
                }
                break;
            case R.id.tv_retrieve_password:
                // Every role shares one reset screen; the type extra is 1 for status 1 and 10, 11,
                // 12 for statuses 7, 8, 9, which is status plus 3.
                switch (status) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(ResetPasswordsActivity.class, bundle);
                        break;
                    case 7:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 10);
                        startActivity(ResetPasswordsActivity.class, bundle1);
                        break;
                    case 8:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 11);
                        startActivity(ResetPasswordsActivity.class, bundle2);
                        break;
                    case 9:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("type", 12);
                        startActivity(ResetPasswordsActivity.class, bundle3);
                        break;
                }
                break;
            case R.id.tv_login:
                // checkData shows its own toast on failure, so this only has to stop before any
                // request is sent.
                if (!checkData()) {
                    return;
                }
                UpDataLogin();
                break;
            case R.id.tv_short_message:
                Bundle bundle = new Bundle();
                // The SMS login screen receives the same status so it can work for the same role.
                bundle.putInt("status", status);
                startActivity(VerificationloginActivity.class, bundle);
                break;
        }
    }

    private void init() {

        // Pre-fills both fields from the phone and password that a previous successful login
        // stored in UserManager.
        et_number.setText(UserManager.getInstance().getPhone());
        et_password.setText(UserManager.getInstance().getPassword());

        // status: 1 supplier, 7 design institute, 8 audit, 9 track audit
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent; getExtras itself returns null if the intent
        // carries no extras at all.
        status = bundle.getInt("status");
        switch (status) {
            case 1:
                tv_title.setText("供应商");
                break;
            case 7:
                tv_title.setText("设计院");
                break;
            case 8:
                tv_title.setText("审计");
                break;
            case 9:
                tv_title.setText("跟踪审计");
                break;
        }
    }

    /**
     * Login response handler, created on the first login tap and reused by every later one.
     */
    StringCallback callback;

    private void UpDataLogin() {
        if (callback == null) {
            // The anonymous callback reads status, et_number and et_password when the response
            // arrives, not when the request was sent, so text edited while a request is in flight
            // is what gets stored.
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // onResult(result, false) comes from BaseActivity; a true return takes the
                    // error path, where the header's rspMsg is toasted and nothing is stored or
                    // sent.
                    if (onResult(result, false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject jsonBody = result.getJSONObject("body");
                        // The token is the only field read from the login response body.
                        String token = jsonBody.getString("token");
                        SharedPreferences.Editor editor = sp.edit();
                        UserManager userManager = UserManager.getInstance();
                        String phone = et_number.getText().toString();
                        String password = et_password.getText().toString();
                        // All four branches persist token, phone and password, register the token
                        // header and mark UserManager logged in. They differ in the card prefix
                        // (G-, SJY-, SJ-, GZSJ-) and in which info request follows. Only the
                        // supplier branch also sets identity and password on UserManager.
                        switch (status) {
                            case 1:
                                editor.putString("token", token);
                                editor.putString("phone", phone);
                                editor.putString("password", password);
                                // commit writes synchronously, so the saved credentials are
                                // already on disk before the follow-up request starts.
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setToken(token);
                                userManager.setPhone(phone);
                                userManager.setIdentity("Supplier");
                                userManager.setCard("G-");
                                userManager.setPassword(password);
                                // BitUpData branches on the identity set three lines above, so
                                // that setIdentity call has to come before this one.
                                BitUpData();
                                break;
                            case 7:
                                editor.putString("token", token);
                                editor.putString("phone", phone);
                                editor.putString("password", password);
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setCard("SJY-");
                                userManager.setPhone(phone);
                                userManager.setToken(token);
                                DesignData();
                                break;
                            case 8:
                                editor.putString("token", token);
                                editor.putString("phone", phone);
                                editor.putString("password", password);
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setCard("SJ-");
                                userManager.setPhone(phone);
                                userManager.setToken(token);
                                auditData();
                                break;
                            case 9:
                                editor.putString("token", token);
                                editor.putString("phone", phone);
                                editor.putString("password", password);
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setPhone(phone);
                                userManager.setToken(token);
                                userManager.setCard("GZSJ-");
                                auditFollowData();
                                break;
                        }
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    // On a network or HTTP failure the response is logged and the generic
                    // network-failure string is shown; no stored state changes.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String phone = et_number.getText().toString();
        String password = et_password.getText().toString();
        String api = "";
        // Each role posts to its own login path under the same base address.
        switch (status) {
            case 1:
                api = "https://api.backend.example/test_api/Supplier/login";
                break;
            case 7:
                api = "https://api.backend.example/test_api/Design/login";
                break;
            case 8:
                api = "https://api.backend.example/test_api/Audit/login";
                break;
            case 9:
                api = "https://api.backend.example/test_api/AuditFollow/login";
                break;

        }
        // Credentials are sent as a JSON body through upJson, while the follow-up requests send
        // the token as a form parameter instead.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("phone", phone);
        jsonBody.put("password", password);
        String json = jsonBody.toJSONString();
        // Tagging with this activity groups the request under one tag, so OkGo can cancel it by
        // that tag.
        PostRequest<String> postRequest = OkGo.<String>post(api).tag(this);
        postRequest.upJson(json).execute(callback);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: non-empty phone,
     * exactly 11 characters, the PhoneUtil format check, non-empty password, then password length.
     */
    public boolean checkData() {
        String number = et_number.getText().toString();
        if (StringUtil.isEmpty(number)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        // The length check runs before PhoneUtil, so a 10-digit number gets the length message
        // rather than the format one.
        if (number.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(number)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;

        }
        // Bounds are inclusive: passwords of 6 and 12 characters pass, while 5 and 13 fail.
        if (et_password.getText().toString().length() < 6 || et_password.getText().toString().length() > 12) {
            ToastUtil.shortshow(context, "密码长度为6-12位");
            return false;
        }
        return true;
    }

    /**
     * Supplier info callback, built on the first supplier login and reused afterwards.
     */
    StringCallback BitCallback;

    private void BitUpData() {
        if (BitCallback == null) {
            BitCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result, false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject Body = result.getJSONObject("body");
                        String string = UserManager.getInstance().getIdentity();
                        // Only the Supplier identity is handled; any other identity string matches
                        // no case, so nothing opens.
                        switch (string) {
                            case "Supplier":
                                // fastjson's getIntValue returns 0 when info_status is missing,
                                // which sends the user to the profile screen.
                                int info_status = Body.getIntValue("info_status");
                                // 0 opens MyMessageActivity with code 1 and keeps this activity on
                                // the back stack; 1, 2 and 3 open MainActivity and finish this
                                // screen; any other value does nothing.
                                switch (info_status) {
                                    case 0:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("code", 1);
                                        startActivity(MyMessageActivity.class, bundle);
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                        startActivity(MainActivity.class);
                                        finish();
                                        break;
                                }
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
        String api = "https://api.backend.example/test_api/Supplier/index";
        PostRequest<String> postRequest = OkGo.<String>post(api).tag(this);
        // The stored token is sent as a form parameter, not as a JSON body like the login request.
        postRequest.params("token", UserManager.getInstance().getToken());
        postRequest.execute(BitCallback);
    }

    StringCallback designCallback;

    /**
     * Status 7 follow-up, built like BitUpData but without the identity check: info_status 0 opens
     * MyDesignMessageActivity with code 1, 1 to 3 open DesignActivity and finish this screen, and
     * other values do nothing.
     */
    private void DesignData() {
        if (designCallback == null) {
            designCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result, false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject Body = result.getJSONObject("body");
                        // A missing info_status reads as 0 here too, so it leads to the profile
                        // screen.
                        int info_status = Body.getIntValue("info_status");
                        switch (info_status) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(MyDesignMessageActivity.class, bundle);
                                break;
                            case 1:
                            case 2:
                            case 3:
                                startActivity(DesignActivity.class);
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
        String api = "https://api.backend.example/test_api/Design/my_info";
        PostRequest<String> postRequest = OkGo.<String>post(api).tag(this);
        postRequest.params("token", UserManager.getInstance().getToken());
        postRequest.execute(designCallback);
    }

    StringCallback auditCallback;

    /**
     * Status 8 follow-up: info_status 0 opens MyAuditMessageActivity with code 1, 1 to 3 open
     * AuditActivity and finish this screen, and other values do nothing.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result, false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject Body = result.getJSONObject("body");
                        int info_status = Body.getIntValue("info_status");
                        switch (info_status) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(MyAuditMessageActivity.class, bundle);
                                break;
                            case 1:
                            case 2:
                            case 3:
                                startActivity(AuditActivity.class);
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
        String api = "https://api.backend.example/test_api/Audit/my_info";
        PostRequest<String> postRequest = OkGo.<String>post(api).tag(this);
        postRequest.params("token", UserManager.getInstance().getToken());
        postRequest.execute(auditCallback);
    }

    StringCallback auditFollowCallback;

    /**
     * Status 9 follow-up: info_status 0 opens MyTrackAuditActivity with code 1, 1 to 3 open
     * TrackAuditActivity and finish this screen, and other values do nothing.
     */
    private void auditFollowData() {
        if (auditFollowCallback == null) {
            auditFollowCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result, false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject Body = result.getJSONObject("body");
                        int info_status = Body.getIntValue("info_status");
                        switch (info_status) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(MyTrackAuditActivity.class, bundle);
                                break;
                            case 1:
                            case 2:
                            case 3:
                                startActivity(TrackAuditActivity.class);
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
        String api = "https://api.backend.example/test_api/AuditFollow/my_info";
        PostRequest<String> postRequest = OkGo.<String>post(api).tag(this);
        postRequest.params("token", UserManager.getInstance().getToken());
        postRequest.execute(auditFollowCallback);
    }
}
