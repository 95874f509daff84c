/*
 * SMS-code login for purchasers. getSmsData checks the phone, requests a code and starts a
 * 60-second countdown shown on the get-code button. UpDataLogon checks the phone and code, posts
 * them as query parameters, saves the token and phone on success, and calls BitUpData to choose
 * the next screen from info_status. The countdown runs on a Timer thread and updates the button
 * through handler on the main thread. The button's text also serves as the lock: a new code can be
 * requested only while it shows the initial label.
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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.me.activity.MyMessageActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.OkGoUtil;
import com.garrotix.app.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe 采购商验证码登录页面
 */
public class PurchaserVerificationLoginActivity extends BaseActivity {
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * One Timer, created on the first countdown and reused; onDestroy cancels it and clears the
     * field.
     */
    Timer timer;
    /**
     * Seconds left in the countdown. The timer thread decrements it; handler reads it and resets
     * it on the main thread.
     */
    private int countSeconds=60;
    StringCallback smsCallBack;
    StringCallback callback;
    StringCallback BitCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchaser_verification_login);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
    }

    @Override
    protected void onDestroy() {
        // Cancel the timer first so no further messages are posted, then remove pending messages
        // so handler does not touch views after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.Return, R.id.tv_logon, R.id.tv_password_to_login, R.id.tv_login,R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_logon:
                Bundle bundle = new Bundle();
                bundle.putInt("angeType", 6);
                startActivity(OtherRegisteredActivity.class, bundle);
                break;
            case R.id.tv_password_to_login:
                // Same effect as Return: this screen closes and the screen beneath it shows again.
                finish();
                break;
            case R.id.tv_login:
                UpDataLogon();
                break;
            case R.id.tv_get_code:
                getSmsData();
                break;
            default:
                break;
        }
    }
    //登录的接口数据
    private void UpDataLogon() {
        // The callback is built before validation, so it exists even if the first tap fails the
        // checks.
        if(callback==null){
            callback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                        return;
                    }
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    String token = jsonObject1.getString("token");
                    // 保存登录信息
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("token", token);
                    // Only token and phone are saved on this path; no password is stored.
                    edit.putString("phone", PurchaserVerificationLoginActivity.this.et_number.getText().toString());
                    edit.commit();
                    OkGoUtil.addHeader("token", token);
                    UserManager mUserManager = UserManager.getInstance();
                    mUserManager.setLogin(true);
                    mUserManager.setToken(token);
                    mUserManager.setCard("C-");
                    mUserManager.setIdentity("Purchasing");
                    mUserManager.setPhone(PurchaserVerificationLoginActivity.this.et_number.getText().toString());
                    BitUpData();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response +"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // checkData shows its own toast, so returning here needs no further message.
        if(checkData()==false){
            return;
        }
        // Phone and code go as query parameters on a POST with no body.
        String url="https://mobile.supplier-portal.example/test_api/Demander/loginBySms"+"?phone="+et_number.getText().toString()+"&code="+et_auth_code.getText().toString();
        OkGo.<String>post(url).tag(this).execute(callback);
    }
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
        if (StringUtil.isEmpty(et_auth_code.getText().toString())) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        // Empty codes are rejected above and codes longer than 6 characters here, so "1234" passes
        // and "1234567" fails.
        if (et_auth_code.getText().toString().length()>6) {
            ToastUtil.shortshow(context, "验证码长度不能大于6位");
            return false;
        }
        return true;
    }
    //获取短信验证
    private void getSmsData(){
        // Returns with no toast when the countdown is running, because checkSMSData rejects any
        // label other than the initial one.
        if(!checkSMSData()){
            return;
        }
       if(smsCallBack==null){
           smsCallBack=new StringCallback() {
               @Override
               public void onSuccess(Response<String> response) {
                   JSONObject jsonObject = JSON.parseObject(response.body());
                   if (onResult(jsonObject, false)) {
                       JSONObject jsonObject1 = jsonObject.getJSONObject("header");
                       ToastUtil.shortshow(context, jsonObject1.getString("rspMsg"));
                       return;
                   }
                   ToastUtil.shortshow(context, "发送验证码成功");
               }
               @Override
               public void onError(Response<String> response) {
                   super.onError(response);
                   LogUtil.e("response=" + response +"=Exception="+response.message());
                   ToastUtil.shortshow(context, R.string.net_fail);
               }
           };
       }
        // The phone is URL-encoded into the query string.
        OkGo.<String>post("https://mobile.supplier-portal.example/test_api/Demander/sendLoginSms"+"?phone="+Uri.encode(et_number.getText().toString()))
               .tag(this)
               .execute(smsCallBack);
        // The countdown starts as soon as the request is sent, not when it succeeds, so a failed
        // send still locks the button for 60 seconds.
        startTimer();
    }

    private boolean checkSMSData(){
        String mobile = et_number.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (!(mobile.length() == 11)) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        // This label check is the countdown lock; while the countdown runs, the button shows text
        // like "42s".
        if (!tv_get_code.getText().toString().equals("获取验证码")) {
            return false;
        }

        return true;
    }
    /**
     * Each call schedules a new task on the shared Timer. The first run happens immediately and
     * then repeats every 1000 ms.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Trace: starting from 60, the first run makes it 59 and shows "59s". When it
                // reaches -1, message 2 resets it to 60 and restores the label, and the task
                // cancels itself, leaving the Timer ready for the next countdown.
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }
    /**
     * Created with the no-argument constructor while the activity is built, so it uses the main
     * thread's Looper and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_get_code.setText(countSeconds + "s");
                    break;
                case 2:
                    // Reset before the label is restored, so the next countdown starts from 60.
                    countSeconds = 60;
                    tv_get_code.setText("获取验证码");
                    break;
            }
        }

    };
    //获取用户信息
    private void BitUpData() {
        if(BitCallback==null){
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
                    // getIntValue returns 0 when info_status is missing, which leads to the
                    // info-incomplete branch.
                    int info_status=jsonObject1.getIntValue("info_status");
                    switch (info_status) {
                        // No identity check here: status 0 always opens MyMessageActivity with
                        // code 1 and leaves this screen open.
                        case 0://信息待完善
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 1);
                            startActivity(MyMessageActivity.class, bundle);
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
        // Always posts to the purchaser profile endpoint, with the token just stored in
        // UserManager as a form parameter.
        OkGo.<String>post("https://mobile.supplier-portal.example/test_api/Demander/index")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(BitCallback);
    }
}
