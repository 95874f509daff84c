/*
 * Runs the forgot-password screen: the user asks for an SMS code, then submits the phone number,
 * code and new password. `init` reads the role code `type` from the intent extras and shows the
 * matching role label. That same code picks the endpoint path in both `getSmsData` and
 * `UpDataPassword`. A successful SMS request starts a countdown that rewrites the get-code button
 * each second through `handler`. `checkSMSData` refuses new requests while that label differs from
 * its idle text, so the label also acts as the lock. A successful password change opens
 * `SelectActivity` and closes this screen, and `onDestroy` stops the countdown.
 */
package com.garrotix.app.supply.me.activity.login;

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
import com.garrotix.app.utils.PhoneUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class ResetPasswordsActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in `bind` during `onCreate`, and its `unbind` sets them
     * back to null, so they are only usable in between.
     */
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
    @BindView(R.id.tv_type)
    TextView tv_type;

    //修改密码时调用
    StringCallback callback;
    //获取短信验证码
    StringCallback smsCallBack;

    //判断此时是哪一个身份在忘记密码
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before `ButterKnife.bind`, because binding looks views up by id
        // and fails on any id the content view lacks; `init` must come after binding because it
        // writes `tv_type`.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpasswords);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    @OnClick({R.id.Return, R.id.tv_perform, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_perform:
                // `checkData` shows its own toast for the first field that fails and returns
                // false, so an invalid form never reaches the network call.
                if (!checkData()) {
                    return;
                }
                UpDataPassword();
                break;
            case R.id.tv_get_code:
                getSmsData();
                break;
            default:
                break;
        }
    }

    private void init() {
        // `getInt` returns 0 when the "type" key is absent; 0 matches no case below, so the label
        // keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");

        // Role codes 1 and 3 to 13 each have a label here, and the same codes must appear in the
        // endpoint switches of `UpDataPassword` and `getSmsData` for the screen to stay
        // consistent.
        switch (type) {
            case 1:
                tv_type.setText("供应商");
                break;
            case 3:
                tv_type.setText("采购商");
                break;
            case 4:
                tv_type.setText("监理");
                break;
            case 5:
                tv_type.setText("施工方");
                break;
            case 6:
                tv_type.setText("采购商自定义");
                break;
            case 7:
                tv_type.setText("供应商自定义");
                break;
            case 8:
                tv_type.setText("施工方自定义");
                break;
            case 9:
                tv_type.setText("监理自定义");
                break;
            case 10:
                tv_type.setText("设计院");
                break;
            case 11:
                tv_type.setText("审计");
                break;
            case 12:
                tv_type.setText("跟踪审计");
                break;
            case 13:
                tv_type.setText("财务");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the response callback on first use and keeps it for later submits, reads the three
     * inputs, picks the role's password endpoint, and posts them as a JSON body.
     */
    private void UpDataPassword() {
        //修改密码时调用
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject res = JSON.parseObject(response.body());
                    JSONObject head = res.getJSONObject("header");
                    // When `onResult` returns true, the server header's `rspMsg` is shown and the
                    // flow stops here; only a false result counts as success.
                    if (onResult(res, false)) {
                        String msg = head.getString("rspMsg");
                        ToastUtil.shortshow(context, msg);
                        return;
                    }
                    ToastUtil.shortshow(context, "密码已修改");
                    // The new activity is started before `finish`, so the user lands on the role
                    // chooser and Back cannot return to this form.
                    startActivity(SelectActivity.class);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // Network or HTTP failures only log and show the generic network-failure
                    // toast; the form keeps its contents for another try.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The texts are sent exactly as typed, without trimming, after `checkData` has validated
        // them.
        String mobile = et_number.getText().toString();
        String validCode = et_auth_code.getText().toString();
        String password = et_password.getText().toString();
        String url = "";
        // Same role mapping as `init`: for example, type 3 posts to the Demander path and type 6
        // to the DemanderChild path.
        switch (type) {
            case 1://供应商
                url = "https://mobile.supply.example/test_api/Supplier/findPassword";
                break;
            case 3://采购商
                url = "https://mobile.supply.example/test_api/Demander/findPassword";
                break;
            case 4://监理
                url = "https://mobile.supply.example/test_api/Manage/findPassword";
                break;
            case 5://施工方
                url = "https://mobile.supply.example/test_api/Developer/findPassword";
                break;
            case 6://采购商（自定义用户）
                url = "https://mobile.supply.example/test_api/DemanderChild/findPassword";
                break;
            case 7://供应商（自定义用户）
                url = "https://mobile.supply.example/test_api/SupplierChild/findPassword";
                break;
            case 8://施工方（自定义用户）
                url = "https://mobile.supply.example/test_api/DeveloperChild/findPassword";
                break;
            case 9://监理（自定义用户）
                url = "https://mobile.supply.example/test_api/ManageChild/findPassword";
                break;
            case 10://设计院
                url = "https://mobile.supply.example/test_api/Design/findPassword";
                break;
            case 11://审计
                url = "https://mobile.supply.example/test_api/Audit/findPassword";
                break;
            case 12://跟踪审计
                url = "https://mobile.supply.example/test_api/AuditFollow/findPassword";
                break;
            case 13://财务
                url = "https://mobile.supply.example/test_api/Finance/findPassword";
                break;
        }
        // The body carries three keys, "phone", "code" and "password"; the confirmation field is
        // never sent.
        JSONObject json = new JSONObject();
        json.put("phone", mobile);
        json.put("code", validCode);
        json.put("password", password);

        String jsonTemp = json.toJSONString();
        // The request is tagged with this activity, which is how OkGo groups requests so they can
        // be cancelled by tag.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonTemp)
                .execute(callback);

    }


    /**
     * 检查输入框文本信息
     */
    public boolean checkData() {
        // Fields are checked in screen order: phone, code, password, confirmation. Only the first
        // failure is reported, and each check returns at once.
        String mobile = et_number.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "联系方式不能为空");
            return false;
        } else {
            // Length is checked before `PhoneUtil`, so a 10-digit entry gets the length message
            // rather than the format message.
            if (mobile.length() != 11) {
                ToastUtil.shortshow(context, "联系方式长度为11位");
                return false;
            }
            if (!PhoneUtil.isTelPhoneNumber(mobile)) {
                ToastUtil.shortshow(context, "请输入正确的手机号码");
                return false;
            }
        }

        String validCode = et_auth_code.getText().toString();
        if (StringUtil.isEmpty(validCode)) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        } else {
            int length = et_auth_code.getText().toString().length();
            // Any non-empty code of at most 6 characters passes: "1234" is accepted and "1234567"
            // is rejected.
            if (length > 6) {
                ToastUtil.shortshow(context, "验证码长度不能大于6位");
                return false;
            }
        }

        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        } else {
            int lengthPassword = et_password.getText().toString().length();
            // Bounds are inclusive: a 5-character password fails, while lengths 6 through 12 pass.
            if (lengthPassword < 6 || lengthPassword > 12) {
                ToastUtil.shortshow(context, "密码长度为6-12位");
                return false;
            }
        }

        String okpassword = et_password_ok.getText().toString();
        if (StringUtil.isEmpty(okpassword)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        } else {
            // `equals` is an exact, case-sensitive comparison, so "Abc123" and "abc123" count as
            // different.
            if (!password.equals(okpassword)) {
                ToastUtil.shortshow(context, "确认密码与输入密码不同,请仔细输入");
                return false;
            }
        }
        return true;
    }

    /**
     * 获取短信验证码
     */
    private void getSmsData() {
        // `checkSMSData` already shows any message that is needed, or rejects silently while the
        // countdown runs, so this just returns.
        if (!checkSMSData()) {
            return;
        }
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject res = JSON.parseObject(response.body());
                    JSONObject head = res.getJSONObject("header");
                    if (onResult(res, false)) {
                        String msg = head.getString("rspMsg");
                        ToastUtil.shortshow(context, msg);
                        return;
                    }
                    ToastUtil.shortshow(context, "验证码发送成功");
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button ready at once.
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

        String url = "";
        // `Uri.encode` escapes the typed phone so that it is safe to put into the query string.
        String mobile = Uri.encode(et_number.getText().toString());

        // The SMS request sends the phone as a query parameter with no body, using the same
        // role-to-path mapping as the password request.
        switch (type) {
            case 1:
                url = "https://mobile.supply.example/test_api/Supplier/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 3:
                url = "https://mobile.supply.example/test_api/Demander/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 4:
                url = "https://mobile.supply.example/test_api/Manage/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 5:
                url = "https://mobile.supply.example/test_api/Developer/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 6:
                url = "https://mobile.supply.example/test_api/DemanderChild/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 7:
                url = "https://mobile.supply.example/test_api/SupplierChild/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 8:
                url = "https://mobile.supply.example/test_api/DeveloperChild/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 9:
                url = "https://mobile.supply.example/test_api/ManageChild/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 10:
                url = "https://mobile.supply.example/test_api/Design/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 11:
                url = "https://mobile.supply.example/test_api/Audit/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 12:
                url = "https://mobile.supply.example/test_api/AuditFollow/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
            case 13:
                url = "https://mobile.supply.example/test_api/Finance/sendPwdSms" + "?phone=" + mobile;
                OkGo.<String>post(url)
                        .tag(this)
                        .execute(smsCallBack);
                break;
        }

    }

    /**
     * 检查输入框文本信息(短信验证码)
     */
    private boolean checkSMSData() {
        // Only emptiness and an 11-character length are checked here; the `PhoneUtil` format check
        // runs only when the form is submitted.
        String mobile = et_number.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            LogUtil.e(tag, "mobile=" + mobile);
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        } else if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }

        // 倒计时进行中时不再发送
        String s = tv_get_code.getText().toString();
        // While the label shows a countdown such as "42s", this returns false with no toast, which
        // blocks repeated SMS requests until the handler restores the idle text.
        if (!s.equals("获取验证码")) {
            return false;
        }

        return true;
    }


    /**
     * Holds the countdown timer. It is replaced on each start and cancelled in `onDestroy`.
     */
    Timer timer;

    /**
     * Cancels any earlier timer, resets the count to 60 and runs the task at once, then every 1000
     * ms on the Timer's own thread.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        countSeconds = 60;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The count drops before each post: from 60, the ticks show "59s" down to "0s". On
                // the 61st tick the count reaches -1, which posts the reset and cancels the task.
                countSeconds--;
                if (countSeconds >= 0) {
                    // Ticks run off the main thread, so view updates go through `handler`, which
                    // belongs to the main thread because it was built there as a field.
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // This cancels only the task; the Timer object stays until `startTimer` or
                    // `onDestroy` calls its `cancel`.
                    cancel();
                }
            }
        };

        timer.schedule(task, 0, 1000);
    }

    /**
     * Written by the timer thread and read by `handler` on the main thread; `handleMessage` shows
     * the value at the moment it runs.
     */
    private int countSeconds = 60;

    /**
     * Message 1 shows the remaining seconds. Message 2 restores the idle label, and `checkSMSData`
     * compares against that exact text, so it must stay identical.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //计时进行中
                    tv_get_code.setText(countSeconds + "s");
                    break;
                case 2: //计时完成
                    countSeconds = 60;
                    tv_get_code.setText("获取验证码");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks, and clearing the handler drops ticks already
        // queued, so no message touches the views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
