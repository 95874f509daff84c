/*
 * SMS-code login screen shared by several user roles, with the role picked by the integer "status"
 * read from the launching intent. init sets the title from status, and status then selects every
 * endpoint path, the stored card prefix and the follow-up screen. Tapping the code button
 * validates the phone and posts a send-code request; on success a Timer counts down 60 seconds and
 * posts messages to the main-thread handler, which updates the button text and re-enables it at
 * the end. Tapping login validates phone and code and posts them to the role's login path. On
 * success the token is saved to SharedPreferences, OkGoUtil and UserManager, and a role-specific
 * profile request then opens either a profile form or the role's home screen.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.garrotix.app.audit.home.activity.AuditActivity;
import com.garrotix.app.audit.me.activity.MyAuditMessageActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.home.activity.Main4Activity;
import com.garrotix.app.build.me.activity.MyBuildMessageActivity;
import com.garrotix.app.design.home.activity.DesignActivity;
import com.garrotix.app.design.me.activity.MyDesignMessageActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.home.activity.Main3Activity;
import com.garrotix.app.other.me.activity.ManageMessageActivity;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.activity.myactivity.MyMessageActivity;
import com.garrotix.app.trackaudit.home.activity.TrackAuditActivity;
import com.garrotix.app.trackaudit.me.activity.MyTrackAuditActivity;
import com.garrotix.app.utils.OkGoUtil;
import com.garrotix.app.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

//短信登录
public class VerificationloginActivity extends BaseActivity {

    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code; // 获取验证码
    /**
     * Created on the first countdown and reused for later ones; onDestroy cancels it and sets it
     * back to null so no tick runs after the screen is gone.
     */
    Timer timer;
    /**
     * Seconds left in the resend countdown; the timer thread decrements it and handler message 2
     * resets it to 60 for the next send.
     */
    private int countSeconds = 60;

    /**
     * Built in a field initializer during activity construction, so this looper-less Handler is
     * tied to the main thread; TimerTask ticks run on the Timer's own thread and must route view
     * updates through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Tick message: shows the remaining seconds. The first tick runs at once and turns
                // 60 into 59, so the button reads "59s", then "58s", and so on down to "0s".
                case 1:
                    tv_get_code.setText(countSeconds + "s");
                    break;
                // Countdown finished: resets the counter, clears the busy flag and restores the
                // button label. checkSMSData accepts a new request only when the text equals this
                // exact literal, so the two strings must stay identical.
                case 2:
                    countSeconds = 60;
                    smsBusy = false;
                    tv_get_code.setText("获取验证码");
                    break;
            }
        }
    };
    /**
     * Role code taken from the intent extras. Requests are sent only for 1, 4, 5, 7, 8 and 9; 10
     * only sets a title, and any other value leaves the layout's default title.
     */
    int status;
    /**
     * Login response handler, created on the first login tap and reused for every later attempt,
     * so all attempts run the same branching on status.
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verificationlogin);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    private void init() {
        // The launching intent must carry extras; getInt returns 0 when "status" is absent, and 0
        // matches no case, so the title keeps its layout default.
        Bundle bundle = this.getIntent().getExtras();
        status = bundle.getInt("status");
        switch (status) {
            case 1:
                tv_title.setText("供应商");
                break;
            case 4:
                tv_title.setText("施工单位");
                break;
            case 5:
                tv_title.setText("监理");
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
            case 10:
                tv_title.setText("财务");
                break;
        }
    }

    /**
     * Single handler for all bound views, dispatched by view id: login, request code, go to
     * registration, back, and switch to password login.
     */
    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_logon, R.id.titleBarView, R.id.tv_password_to_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Login runs only when every field check passes; checkData shows the first problem
                // as a toast.
                if (!checkData()) return;
                UpDataLogon();
                break;
            case R.id.tv_get_code:
                if (!checkSMSData()) return;
                // The busy flag is set before the request goes out, so a second tap while the send
                // is still pending fails checkSMSData and sends nothing.
                smsBusy = true;
                getSmsData();
                break;
            // Each role opens its own registration screen and closes this one. Status 1 goes to
            // the supplier form; the others reuse one screen with an angeType of their own, for
            // example status 7 passes 1 and status 4 passes 4. Status 10 matches no case and
            // nothing happens.
            case R.id.tv_logon: //去注册
                switch (status) {
                    case 1:
                        startActivity(SupplierregistrationActivity.class);
                        finish();
                        break;
                    case 7:
                        Bundle bundle7 = new Bundle();
                        bundle7.putInt("angeType", 1);
                        startActivity(OtherRegisteredActivity.class,bundle7);
                        finish();
                        break;
                    case 8:
                        Bundle bundle8 = new Bundle();
                        bundle8.putInt("angeType", 2);
                        startActivity(OtherRegisteredActivity.class,bundle8);
                        finish();
                        break;
                    case 9:
                        Bundle bundle9 = new Bundle();
                        bundle9.putInt("angeType", 3);
                        startActivity(OtherRegisteredActivity.class,bundle9);
                        finish();
                        break;
                    case 4:
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("angeType", 4);
                        startActivity(OtherRegisteredActivity.class,bundle4);
                        finish();
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("angeType", 5);
                        startActivity(OtherRegisteredActivity.class,bundle5);
                        finish();
                }
                break;
            // Finishing returns to whatever screen launched this one, presumably the password
            // login.
            case R.id.tv_password_to_login:
                finish();
                break;
            case R.id.titleBarView:
                finish();
        }
    }
    /**
     * Builds the login callback lazily, then posts the phone and code to the loginBySms path of
     * the role in status. The callback's onSuccess stores the session and hands off to the role's
     * follow-up request.
     */
    private void UpDataLogon() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // When onResult reports true, the header's rspMsg is shown and nothing else
                    // happens; otherwise the body is read for the token.
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject body = jsonObject.getJSONObject("body");
                        String token = body.getString("token");
                        // Token and phone are committed synchronously, registered as a default
                        // OkGo header through OkGoUtil, and copied into UserManager. setToken has
                        // to happen before the follow-up call, because each follow-up request
                        // reads its token parameter from UserManager.
                        SharedPreferences.Editor editor = sp.edit();
                        UserManager userManager = UserManager.getInstance();
                        switch (status) {
                            case 1:
                                //供应商
                                editor.putString("token", token);
                                editor.putString("phone",et_number.getText().toString());
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setToken(token);
                                // Each role stores its own card prefix: G- here, then S-, J-,
                                // SJY-, SJ- and GZSJ- for statuses 4, 5, 7, 8 and 9. Statuses 1, 4
                                // and 5 also set an identity string, while 7, 8 and 9 read and
                                // store "name" from the body instead.
                                userManager.setCard("G-");
                                userManager.setIdentity("Supplier");
                                userManager.setPhone(et_number.getText().toString());
                                userManager.setPassword("");
                                // Follow-up for suppliers; its response decides between the
                                // profile form and the supplier home.
                                BitUpData();
                                break;
                            case 4:
                                //施工单位
                                editor.putString("token", token);
                                editor.putString("phone",et_number.getText().toString());
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setToken(token);
                                userManager.setCard("S-");
                                userManager.setIdentity("Construction");
                                userManager.setPhone(et_number.getText().toString());
                                userManager.setPassword("");
                                developerData();
                                break;
                            case 5:
                                //监理
                                editor.putString("token", token);
                                editor.putString("phone",et_number.getText().toString());
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setToken(token);
                                userManager.setCard("J-");
                                userManager.setIdentity("Manage");
                                userManager.setPhone(et_number.getText().toString());
                                userManager.setPassword("");
                                manageFollowData();
                                break;
                            case 7:
                                //设计
                                String name7 = body.getString("name");
                                editor.putString("token", token);
                                editor.putString("phone",et_number.getText().toString());
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setCard("SJY-");
                                userManager.setToken(token);
                                userManager.setName(name7);
                                userManager.setPhone(et_number.getText().toString());
                                userManager.setPassword("");
                                DesignData();
                                break;
                            case 8:
                                //审计
                                String name8 = body.getString("name");
                                editor.putString("token", token);
                                editor.putString("phone",et_number.getText().toString());
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setCard("SJ-");
                                userManager.setToken(token);
                                userManager.setName(name8);
                                userManager.setPhone(et_number.getText().toString());
                                userManager.setPassword("");
                                auditData();
                                break;
                            case 9:
                                //跟踪审计
                                String name9 = body.getString("name");
                                editor.putString("token", token);
                                editor.putString("phone",et_number.getText().toString());
                                editor.commit();
                                OkGoUtil.addHeader("token", token);
                                userManager.setLogin(true);
                                userManager.setToken(token);
                                userManager.setName(name9);
                                userManager.setCard("GZSJ-");
                                userManager.setPhone(et_number.getText().toString());
                                userManager.setPassword("");
                                auditFollowData();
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
        // Both values go into the query string of a POST; status picks the path, and a status
        // without a case here, such as 10, sends no request.
        String phone = et_number.getText().toString();
        String code = et_auth_code.getText().toString();
        switch (status) {
            case 1:
                //供应商
                OkGo.<String>post("https://api.example/test_api/Supplier/loginBySms?phone=" + phone + "&code=" + code)
                        .tag(this)
                        .execute(callback);
                break;
            case 4:
                //施工单位
                OkGo.<String>post("https://api.example/test_api/Developer/loginBySms?phone=" + phone + "&code=" + code)
                        .tag(this)
                        .execute(callback);
                break;
            case 5:
                //监理
                OkGo.<String>post("https://api.example/test_api/Manage/loginBySms?phone=" + phone + "&code=" + code)
                        .tag(this)
                        .execute(callback);
                break;
            case 7:
                //设计
                OkGo.<String>post("https://api.example/test_api/Design/loginBySms?phone=" + phone + "&code=" + code)
                        .tag(this)
                        .execute(callback);
                break;
            case 8:
                //审计
                OkGo.<String>post("https://api.example/test_api/Audit/loginBySms?phone=" + phone + "&code=" + code)
                        .tag(this)
                        .execute(callback);
                break;
            case 9:
                //跟踪审计
                OkGo.<String>post("https://api.example/test_api/AuditFollow/loginBySms?phone=" + phone + "&code=" + code)
                        .tag(this)
                        .execute(callback);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which is shown as a toast and
     * returns false. The phone must be non-empty, exactly 11 characters and pass
     * PhoneUtil.isTelPhoneNumber. The code must be non-empty and at most 6 characters. For
     * example, a 10-digit phone stops at the length check, and a 7-character code stops at the
     * last check.
     */
    public boolean checkData() {
        String phone = et_number.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        } else if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        } else if (StringUtil.isEmpty(et_auth_code.getText().toString())) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        } else if (et_auth_code.getText().toString().length() > 6) {
            ToastUtil.shortshow(context, "验证码长度不能大于6位");
            return false;
        }
        return true;
    }
    /**
     * Send-code callback, created once and reused for every code request.
     */
    StringCallback smsCallBack;
    /**
     * True from the send tap until either the send fails or the countdown ends; a successful send
     * leaves it true for the whole countdown.
     */
    private boolean smsBusy;

    /**
     * Builds the send-code callback lazily, then posts the URL-encoded phone to the sendLoginSms
     * path of the current role.
     */
    private void getSmsData() {
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A rejected send clears the busy flag so the user can retry at once. An
                    // accepted one starts the countdown and leaves the flag set until handler
                    // message 2 clears it.
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                        smsBusy = false;
                    } else {
                        ToastUtil.shortshow(context, "发送验证码成功");
                        startTimer();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network failure also clears the flag; otherwise the button would never
                    // accept another tap.
                    smsBusy = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Uri.encode escapes characters not allowed in a URL query, so the phone text cannot break
        // the request URL.
        String phone = Uri.encode(et_number.getText().toString());
        switch (status) {
            case 1:
                OkGo.<String>post("https://api.example/test_api/Supplier/sendLoginSms?phone=" + phone)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 4:
                OkGo.<String>post("https://api.example/test_api/Developer/sendLoginSms?phone=" + phone)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 5:
                OkGo.<String>post("https://api.example/test_api/Manage/sendLoginSms?phone=" + phone)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 7:
                OkGo.<String>post("https://api.example/test_api/Design/sendLoginSms?phone=" + phone)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 8:
                OkGo.<String>post("https://api.example/test_api/Audit/sendLoginSms?phone=" + phone)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 9:
                OkGo.<String>post("https://api.example/test_api/AuditFollow/sendLoginSms?phone=" + phone)
                        .tag(this)
                        .execute(smsCallBack);
                break;
        }
    }

    /**
     * Gate for the code request. It only checks that the phone is non-empty and 11 characters
     * long; the PhoneUtil format check runs only at login. The third branch rejects silently while
     * a send is pending or while the button still shows a countdown, so only one request or
     * countdown is active at a time.
     */
    private boolean checkSMSData() {
        String mobile = et_number.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        } else if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        } else if (smsBusy || !tv_get_code.getText().toString().equals("获取验证码")) { //单并发限制
            return false;
        }
        return true;
    }

    /**
     * Schedules a new tick task on the shared Timer with no initial delay and a 1000 ms period.
     * With countSeconds at 60, ticks 1 to 60 post message 1 showing 59 down to 0, and tick 61 sees
     * -1, posts message 2 and cancels only this task, about 60 seconds after the send. The Timer
     * thread itself stays alive for the next countdown.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }
            }
        };
        // Scheduling on a Timer whose cancel() has already run throws, which is why onDestroy also
        // clears the reference.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Stops the countdown thread and drops any tick messages still queued, so nothing writes to
     * tv_get_code after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Supplier follow-up: posts the saved token to the supplier index path. An info_status of 0
     * opens MyMessageActivity with code 1 and keeps this screen open beneath it. Values 1 to 3
     * open MainActivity and finish this screen, and any other value does nothing.
     */
    StringCallback BitCallback;
    private void BitUpData() {
        if (BitCallback == null) {
            BitCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject jsonObject_body = jsonObject.getJSONObject("body");
                        // fastjson's getIntValue yields 0 when the key is missing, so a body
                        // without info_status sends the user to the profile form.
                        switch (jsonObject_body.getIntValue("info_status")) {
                            case 0:
                                //填写信息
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
        OkGo.<String>post("https://api.example/test_api/Supplier/index")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(BitCallback);
    }
    StringCallback developerCallback;
    /**
     * Construction-unit follow-up: posts the token to Developer/has_info. has_info 0 opens the
     * MyBuildMessageActivity form with code 1 and keeps this screen. has_info 1 opens
     * Main4Activity and finishes. A missing key reads as 0, and any other value does nothing.
     */
    private void developerData() {
        if (developerCallback == null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject jsonObject_body = jsonObject.getJSONObject("body");
                        switch (jsonObject_body.getIntValue("has_info")) {
                            case 0:
                                //填写信息
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(MyBuildMessageActivity.class, bundle);
                                break;
                            case 1:
                                //首页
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
        OkGo.<String>post("https://api.example/test_api/Developer/has_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(developerCallback);
    }
    StringCallback manageFollowCallback;
    /**
     * Supervision-role follow-up (status 5): posts the token to Manage/has_info. A value of 0
     * opens ManageMessageActivity with code 1. A value of 1 opens Main3Activity and closes this
     * screen.
     */
    private void manageFollowData() {
        if (manageFollowCallback == null) {
            manageFollowCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject jsonObject_body = jsonObject.getJSONObject("body");
                        switch (jsonObject_body.getIntValue("has_info")) {
                            case 0:
                                //填写信息
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                startActivity(ManageMessageActivity.class, bundle);
                                break;
                            case 1:
                                //首页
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
        OkGo.<String>post("https://api.example/test_api/Manage/has_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(manageFollowCallback);
    }
    StringCallback designCallback;
    /**
     * Design-institute follow-up (status 7): posts the token to Design/my_info. info_status 0
     * opens the MyDesignMessageActivity form with code 1. Values 1, 2 and 3 open DesignActivity
     * and finish this screen.
     */
    private void DesignData() {
        if (designCallback == null) {
            designCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject jsonObject_body = jsonObject.getJSONObject("body");
                        switch (jsonObject_body.getIntValue("info_status")) {
                            case 0:
                                //填写信息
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
        OkGo.<String>post("https://api.example/test_api/Design/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(designCallback);
    }
    StringCallback auditCallback;
    /**
     * Audit follow-up (status 8): posts the token to Audit/my_info. info_status 0 opens
     * MyAuditMessageActivity with code 1 and keeps this screen in the back stack. Values 1 to 3
     * open AuditActivity and finish.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject jsonObject_body = jsonObject.getJSONObject("body");
                        switch (jsonObject_body.getIntValue("info_status")) {
                            case 0:
                                //填写信息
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
        OkGo.<String>post("https://api.example/test_api/Audit/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(auditCallback);
    }
    StringCallback auditFollowCallback;
    /**
     * Tracking-audit follow-up (status 9): posts the token to AuditFollow/my_info. info_status 0
     * opens MyTrackAuditActivity with code 1. Values 1 to 3 open TrackAuditActivity and finish. As
     * in the other follow-ups, a rejected response only shows the header message, and the login
     * state already saved stays in place.
     */
    private void auditFollowData() {
        if (auditFollowCallback == null) {
            auditFollowCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject_header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject_header.getString("rspMsg"));
                    } else {
                        JSONObject jsonObject_body = jsonObject.getJSONObject("body");
                        switch (jsonObject_body.getIntValue("info_status")) {
                            case 0:
                                //填写信息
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
        OkGo.<String>post("https://api.example/test_api/AuditFollow/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(auditFollowCallback);
    }

}
