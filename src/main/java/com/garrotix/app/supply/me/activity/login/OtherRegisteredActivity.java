/*
 * Runs one registration screen shared by six organisation roles. The role is the integer angeType
 * from the launching Intent, which sets both the title and the server endpoints used. Clicks route
 * through onClick: the code button validates the phone number, posts a send-SMS request and on
 * success starts a 60-second countdown; the submit button runs checkData and then posts company,
 * phone, code and password as JSON. The countdown runs on a java.util.Timer thread and passes each
 * tick to the handler, which rewrites the code button. That button's text doubles as the gate that
 * blocks new code requests until the countdown ends.
 */
package com.garrotix.app.supply.me.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册逻辑的activity(设计、审计、跟踪审计、施工方、监理、采购商共用一个注册界面)
 */
public class OtherRegisteredActivity extends BaseActivity {


    @BindView(R.id.tv_select)
    TextView tv_select;
    int angeType;//1设计院注册 2审计注册 3跟踪审计 4施工方 5监理 6采购商
    @BindView(R.id.et_name)
    EditText et_name;//公司名称
    @BindView(R.id.ed_number)
    EditText ed_number;//手机号
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;//验证码
    @BindView(R.id.et_password)
    EditText et_password;//密码
    @BindView(R.id.et_password_ok)
    EditText et_password_ok;//确认密码
    @BindView(R.id.cb_check)
    CheckBox cb_check;//是否同意用户服务协议
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;//获取验证码
    @BindView(R.id.tv_login)
    TextView tv_login;//提交按钮

    /**
     * Created lazily by startTimer and reused for later countdowns; onDestroy cancels and nulls it
     * so no task outlives the activity.
     */
    Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left in the code countdown; decremented on the timer thread and reset to 60 by the
     * handler when the countdown ends.
     */
    private int countSeconds = 60;
    /**
     * Both callbacks are built on first use and then reused for every later request.
     */
    StringCallback smsCallBack;
    StringCallback callback;

    /**
     * 更新UI，countSeconds倒计时获取验证码
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 shows the remaining seconds; what 2 ends the countdown and restores the exact
            // label that checkSMSData compares against, so a new code can be requested.
            switch (msg.what) {
                case 1:
                    tv_get_code.setText(countSeconds + "s");
                    break;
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
        setContentView(R.layout.activity_other_registered);
        // Binding must follow setContentView, since ButterKnife looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops tick messages the timer has already queued, so the handler does not touch views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        // Requires the Intent to carry extras; getInt yields 0 when the key is absent, and any
        // value outside 1 to 6 leaves the title as laid out.
        angeType = getIntent().getExtras().getInt("angeType");
        switch (angeType){
            case 1:
                tv_select.setText("设计院注册");
                break;
            case 2:
                tv_select.setText("审计注册");
                break;
            case 3:
                tv_select.setText("跟踪审计注册");
                break;
            case 4:
                tv_select.setText("施工方注册");
                break;
            case 5:
                tv_select.setText("监理注册");
                break;
            case 6:
                tv_select.setText("采购商注册");
                break;
        }


    }

    @OnClick({R.id.Return, R.id.tv_login, R.id.cb_check, R.id.tv_get_code,R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.cb_check:
                // The submit button's background follows the agreement checkbox, but an unchecked
                // box only blocks submission later, in checkData.
                if (cb_check.isChecked()) {
                    tv_login.setBackgroundResource(R.mipmap.password_login_bg2);
                } else {
                    tv_login.setBackgroundResource(R.mipmap.icon_button);
                }
                break;

            case R.id.tv_get_code:
                getSmsData();
                break;
            case R.id.tv_login:
                // Each validation failure has already shown its own toast, so nothing is sent.
                if (!checkData())
                    return;
                UpDataLogon();

                break;
            case R.id.tv_user_agreement:   //用户协议
                Intent intent6 = new Intent(context, TollingAgreementActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putInt("Class", 1);
                bundle6.putInt("type", 2);
                intent6.putExtras(bundle6);
                startActivity(intent6);
                break;
        }
    }

    /**
     * 提交注册
     */
    private void UpDataLogon() {
        // The callback is built once and reused, so repeated submits share the same success and
        // error handling.
        if (callback == null) {

            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult reports true, the server's header.rspMsg is shown and the
                    // screen stays open for another try; otherwise registration succeeded and the
                    // activity finishes.
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1=jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    ToastUtil.shortshow(context, "注册成功");
                    OtherRegisteredActivity.this.finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        }
        String name=et_name.getText().toString();//公司名称
        String number=ed_number.getText().toString();//手机号
        String authcode=et_auth_code.getText().toString();//验证码
        String password=et_password.getText().toString();//密码
        String url="";
        // Each role posts to its own register endpoint; the case numbers match those in init and
        // getSmsData.
        switch (angeType){
            case 1://设计院注册
                url= "https://mobile.example/test_api/Design/register";
                break;
            case 2://审计注册
                url= "https://mobile.example/test_api/Audit/register";
                break;
            case 3://跟踪审计注册
                url= "https://mobile.example/test_api/AuditFollow/register";
                break;
            case 4://施工方注册
                url= "https://mobile.example/test_api/Developer/register";
                break;
            case 5://监理注册
                url= "https://mobile.example/test_api/Manage/register";
                break;
            case 6://采购商注册
                url= "https://mobile.example/test_api/Demander/register";
                break;
        }

        // The body carries the raw field text under company, phone, code and password; the
        // confirmation field is only compared in checkData, never sent.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("company", name);
        jsonObject.put("phone", number);
        jsonObject.put("code", authcode);
        jsonObject.put("password", password);
        String jsonStr=jsonObject.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(jsonStr).execute(callback);

    }

    /**
     * 检查提交的数据
     */
    public boolean checkData() {
        // Checks run in a fixed order and stop at the first failure with its own toast: company,
        // phone presence, length 11, phone format, password presence, length 6 to 12, confirmation
        // presence and match, code presence and at most 6 characters, then the agreement box. For
        // example, a 5-character password fails 5 < 6 and stops there, even if the code is also
        // empty.
        if (StringUtil.isEmpty(et_name.getText().toString())) {
            ToastUtil.shortshow(context, "公司名称不能为空");
            return false;
        }
        String mobile = ed_number.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "联系方式不能为空");
            return false;
        }
        // Length is checked before PhoneUtil, so a wrong-length number gets the specific length
        // message.
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "联系方式长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(mobile)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }

        int passwordLen = et_password.getText().toString().length();
        if (passwordLen < 6 || passwordLen > 12) {
            ToastUtil.shortshow(context, "密码长度为6-12位");
            return false;
        }
        String password_ok = et_password_ok.getText().toString();
        if (StringUtil.isEmpty(password_ok)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        if (!password.equals(et_password_ok.getText().toString())) {
            ToastUtil.shortshow(context, "确认密码与输入密码不同,请仔细输入");
            return false;
        }
        if (StringUtil.isEmpty(et_auth_code.getText().toString())) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        // Only an upper bound is enforced; any non-empty code of up to 6 characters passes.
        if (et_auth_code.getText().toString().length() > 6) {
            ToastUtil.shortshow(context, "验证码长度不能大于6位");
            return false;
        }
        if (!cb_check.isChecked()){
            ToastUtil.shortshow(context, "您还未阅读并同意示例平台的《用户服务协议》");
            return false;
        }

        return true;
    }


    /**
     * 发送验证码
     */
    private void getSmsData() {
        // A validation failure returns without a request, including the silent case where a
        // countdown is still running.
        if (!checkSMSData())
            return;
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Same result handling as registration, but success starts the countdown
                    // instead of closing the screen.
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1=jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    ToastUtil.shortshow(context, "发送验证码成功");
                    startTimer();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        }
        // This number was checked only for emptiness and length, while checkData also applies
        // PhoneUtil; Uri.encode escapes it for the query string.
        String phone = ed_number.getText().toString();
        // Each role posts to its own sendRegSms endpoint with the phone as a query parameter and
        // no body.
        switch (angeType){
            case 1://设计院
                OkGo.<String>post("https://mobile.example/test_api/Design/sendRegSms?phone=" + Uri.encode(phone)).tag(this).execute(smsCallBack);
                break;
            case 2://审计
                OkGo.<String>post("https://mobile.example/test_api/Audit/sendRegSms?phone=" + Uri.encode(phone)).tag(this).execute(smsCallBack);
                break;
            case 3://跟踪审计
                OkGo.<String>post("https://mobile.example/test_api/AuditFollow/sendRegSms?phone=" + Uri.encode(phone)).tag(this).execute(smsCallBack);
                break;
            case 4://施工方
                OkGo.<String>post("https://mobile.example/test_api/Developer/sendRegSms?phone=" + Uri.encode(phone)).tag(this).execute(smsCallBack);
                break;
            case 5://监理
                OkGo.<String>post("https://mobile.example/test_api/Manage/sendRegSms?phone=" + Uri.encode(phone)).tag(this).execute(smsCallBack);
                break;
            case 6://采购商
                OkGo.<String>post("https://mobile.example/test_api/Demander/sendRegSms?phone=" + Uri.encode(phone)).tag(this).execute(smsCallBack);
                break;
        }


    }

    /**
     * 检查发送短信的数据
     */
    private boolean checkSMSData() {
        String mobile = ed_number.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }

        // The button label is the countdown lock: while it shows seconds, the click is ignored
        // without a toast, and only the handler's reset to the exact label lets a new request
        // through.
        if (!tv_get_code.getText().toString().equals("获取验证码")) {
            return false;
        }
        return true;
    }


    /**
     * 启动定时器
     */
    private void startTimer() {
        // The Timer and its thread are reused; only the task is replaced.
        if (timer == null) {
            timer = new Timer();
        }
        // Cancelling an older task keeps two tasks from decrementing the shared counter at once.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Trace from 60: the first run makes 59 and shows 59s, and runs continue down to
                // 0s. The next run reaches -1, sends message 2 to reset and cancels itself, so a
                // full countdown takes 61 runs about one second apart.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    this.cancel();
                }
            }
        };
        // The first run starts immediately, then one follows every 1000 ms on the timer thread,
        // which is why views are only touched through the handler.
        timer.schedule(timerTask, 0, 1000);
    }
}
