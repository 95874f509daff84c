/*
 * Runs a password-reset screen for two account kinds chosen by the integer "type" extra: 1 uses
 * the Supplier endpoints and 3 uses the Demander endpoints. The code button checks the phone
 * number, posts a send-SMS request and starts a one-second Timer. The timer's ticks send messages
 * to the main-thread handler, which shows the countdown and later restores the button label. The
 * submit button runs checkData and then posts phone, code and new password as JSON; on success it
 * shows a toast and closes the screen. The label text also acts as a lock: checkSMSData refuses
 * while the label differs from the default prompt.
 */
package com.garrotix.app.supply.me.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordRetrieveActivity extends BaseActivity{

    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_ok)
    EditText et_password_ok;

    /**
     * Account kind read from the intent in init; the values 1 and 3 pick the URL in both request
     * methods.
     */
    int type;
    /**
     * Created on the first submit and reused for later submits; smsCallBack is handled the same
     * way for code requests.
     */
    StringCallback callback;
    StringCallback smsCallBack;

    Timer timer;
    /**
     * Seconds left; decremented on the timer thread and reset to 60 by message 2 on the main
     * thread.
     */
    private int countSeconds = 60;//倒计时60s
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Tick: show the remaining seconds, e.g. "59s".
                case 1:
                    tv_get_code.setText(countSeconds + "s");
                    break;
                // Countdown passed zero: reset the counter and restore the default label, which
                // lets checkSMSData pass again.
                case 2:
                    countSeconds = 60;
                    tv_get_code.setText("获取验证码");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_retrieve);
        // Binds the annotated fields and the click handler before any EditText is read.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    @OnClick({R.id.Return, R.id.tv_get_code, R.id.tv_login})
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                getSmsData();
                break;
            case R.id.tv_login:
                // Submit only after every field passes; checkData shows the first failing rule as
                // a toast.
                if (!checkData()) return;
                UpDataPassword();
                break;
        }
    }

    private void init() {
        // getExtras() must be non-null, so the launching intent has to carry extras; a missing
        // "type" key gives 0, which matches no URL case.
        type = getIntent().getExtras().getInt("type");
    }

    private void UpDataPassword() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult is treated as a server-side failure: the
                    // header's rspMsg is shown and the screen stays open.
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    ToastUtil.shortshow(context, "找回成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        String phone = et_number.getText().toString();
        String code = et_auth_code.getText().toString();
        String password = et_password.getText().toString();
        String url = "";
        switch (type) {
            case 1://供应方
                url = "https://app-server.example/test_api/Supplier/findPassword";
                break;
            case 3:
                url = "https://app-server.example/test_api/Demander/findPassword";
                break;
        }
        // Body shape {"phone", "code", "password"}; the confirmation field is only checked locally
        // and is not sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);
        jsonObject.put("password", password);
        String jsonStr = jsonObject.toJSONString();
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonStr)
                .execute(callback);
    }

    /**
     * Checks in order and stops at the first failure: phone non-empty, exactly 11 characters,
     * accepted by PhoneUtil; code non-empty and at most 6 characters; password non-empty and 6 to
     * 12 characters; confirmation non-empty and equal to the password. For example, a 5-character
     * password fails the length rule before the confirmation is looked at.
     */
    public boolean checkData() {
        String phone = et_number.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "联系方式不能为空");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "联系方式长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        String code = et_auth_code.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        if (et_auth_code.getText().toString().length() > 6) {
            ToastUtil.shortshow(context, "验证码长度不能大于6位");
            return false;
        }
        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }
        int passwordLength = et_password.getText().toString().length();
        // Both bounds are inclusive: 6 and 12 characters pass, 5 and 13 fail.
        if (passwordLength < 6 || passwordLength > 12) {
            ToastUtil.shortshow(context, "密码长度为6-12位");
            return false;
        }
        String passwordOk = et_password_ok.getText().toString();
        if (StringUtil.isEmpty(passwordOk)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        if (!password.equals(passwordOk)) {
            ToastUtil.shortshow(context, "确认密码与输入密码不同,请仔细输入");
            return false;
        }
        return true;
    }

    private void getSmsData() {//获取短信验证码

        // Stops here if the phone is invalid or a countdown is still showing.
        if (!checkSMSData()) return;
        if (smsCallBack == null)
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }

                    ToastUtil.shortshow(context, "验证码发送成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        String phone = et_number.getText().toString();
        String number = "";
        // The phone goes into the query string; no JSON body is sent for this request.
        switch (type) {
            case 1://供应方获取验证码
                number = "https://app-server.example/test_api/Supplier/sendPwdSms?phone=" + phone;
                OkGo.<String>post(number)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 3:
                number = "https://app-server.example/test_api/Demander/sendPwdSms?phone=" + phone;
                OkGo.<String>post(number)
                        .tag(this)
                        .execute(smsCallBack);
                break;
        }
        // The countdown starts as soon as the request is queued, before any reply arrives.
        startTimer();
    }

    /**
     * Applies the same phone rules as checkData but uses RegexUtils.isMobileExact. It also returns
     * false without a toast while the label is not the default prompt, that is, during a
     * countdown.
     */
    private boolean checkSMSData() {
        //手机号码
        String phone = et_number.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.shortshow(context, "请输入手机号!");
            return false;
        }

        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号");
            return false;
        }

        String getText = tv_get_code.getText().toString();
        if (!getText.equals("获取验证码")) return false;

        return true;
    }

    private void startTimer() {
        // A single Timer is kept and reused; each call schedules a new task on it.
        if (timer == null) timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first run is immediate (delay 0), so the label shows "59s" at once. After 60
                // runs it shows "0s". The 61st run drops the counter to -1, sends message 2 and
                // cancels only this task.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();//销毁当前TimerTask，不影响其他任务
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops pending tasks so no ticks arrive after destruction; queued
        // handler messages are dropped next.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
