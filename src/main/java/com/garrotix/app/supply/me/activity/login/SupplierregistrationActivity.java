/*
 * Supplier sign-up screen. It validates a company name, an 11-digit phone, a password entered
 * twice, an SMS code, an optional invite code and agreement consent, then posts them as JSON to a
 * register endpoint. Every bound click arrives in onClick, which dispatches by view id. The SMS
 * button sends a code request, guarded by the smsSending flag. On success it starts a 60-second
 * countdown whose label text also blocks new requests until it resets. An invite code can be taken
 * from the clipboard or read back from a QR scan in onActivityResult.
 */
package com.garrotix.app.supply.me.activity.login;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.utils.QRCodeUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 供应商注册界面
 */
public class SupplierregistrationActivity extends BaseActivity {

    /**
     * Must be checked for checkData to pass; tapping it also swaps the submit button background.
     */
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.ed_number)
    EditText ed_number;

    @BindView(R.id.et_auth_code)
    EditText et_auth_code;

    @BindView(R.id.et_invite_code)
    EditText et_invite_code;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_password_ok)
    EditText et_password_ok;

    @BindView(R.id.rb_1)
    RadioButton rb_1;

    @BindView(R.id.rb_2)
    RadioButton rb_2;

    @BindView(R.id.rl_invite_code)
    RelativeLayout rl_invite_code;

    /**
     * Response handlers for the register and SMS requests, each built on first use and reused for
     * every later request.
     */
    StringCallback callback;
    StringCallback smsCallBack;
    /**
     * True from the moment an SMS request is sent until OkGo reports it finished, whether it
     * succeeded or failed, so taps in between send nothing.
     */
    private boolean smsSending = false;

    int inviteMode = 1; //邀请模式 1-无邀请码 2-填写邀请码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplierregistration);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        PermissionHelper.requestCameraPermissions(context, null);
    }

    @OnClick({R.id.tv_login, R.id.cb_check, R.id.tv_logon,R.id.ic_sys, R.id.rb_1, R.id.rb_2, R.id.tv_get_code, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Submission happens only after every check passes; a failing check has already
                // shown its own toast.
                if (!checkData()) return;
                UpDataLogon();
                break;
            case R.id.cb_check:
                // The background only mirrors the box; consent itself is checked again in
                // checkData.
                if (cb_check.isChecked()) {
                    tv_login.setBackgroundResource(R.mipmap.password_login_bg2);
                } else {
                    tv_login.setBackgroundResource(R.mipmap.icon_button);
                }
                break;
            case R.id.ic_sys:
                QRCodeUtil.startActivity(this);
                break;
            case R.id.tv_logon:
                finish();
                break;

            case R.id.rb_1:
                inviteMode = 1;
                rl_invite_code.setVisibility(View.GONE);
                // Cleared because UpDataLogon always posts this field's text as inviter, so in
                // this mode it goes out empty rather than as a hidden stale code.
                et_invite_code.setText("");
                break;
            case R.id.rb_2:
                inviteMode = 2;
                rl_invite_code.setVisibility(View.VISIBLE);
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    ClipData clip = cmb.getPrimaryClip();
                    if (clip != null) {
                        // Only the first clip item is read. Text longer than eight characters is
                        // cut to its last eight, so a 13-character paste "code:ABCD1234" becomes
                        // "ABCD1234". Either way the field is filled only when PhoneUtil.isInVite
                        // accepts the text; otherwise it keeps its old value.
                        if (clip.getItemCount() > 0) {
                            ClipData.Item item = clip.getItemAt(0);
                            if (item != null && item.getText() != null) {
                                String text = item.getText().toString();
                                if (text.length() > 8) {
                                    text = text.substring(text.length() - 8);

                                    if (PhoneUtil.isInVite(text)) {
                                        et_invite_code.setText(text);
                                    }
                                } else {
                                    if (PhoneUtil.isInVite(text)) {
                                        et_invite_code.setText(text);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_get_code:
                getSmsData();
                break;
            case R.id.tv_user_agreement:
                Intent mIntent = new Intent(context, TollingAgreementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Class", 1);
                bundle.putInt("type", 2);
                /* 把bundle设置给Intent */
                mIntent.putExtras(bundle);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with the scan's request code is treated as a scan. Any other result, or a
        // cancelled one, is ignored.
        if (requestCode == QRCodeUtil.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Content rejected by isInVite shows a toast and leaves the invite field as it
                // was.
                String content = data.getStringExtra("codedContent");
                boolean isInvite = PhoneUtil.isInVite(content);
                if (!isInvite) {
                    ToastUtil.shortshow(context, "此二维码无效!");
                } else {
                    et_invite_code.setText(content);
                }
            }
        }
    }

    /**
     * 提交注册
     */
    private void UpDataLogon() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult decides the outcome. When it returns true the header's rspMsg is
                    // shown and the form stays open. Otherwise registration counts as done:
                    // SelectActivity opens and this screen closes.
                    if (onResult(jsonObject, false)) {
                        JSONObject headerJson = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, headerJson.getString("rspMsg"));
                    } else {
                        ToastUtil.shortshow(context, "注册成功");
                        startActivity(SelectActivity.class);
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure only logs and toasts, leaving the form filled in for a
                    // retry.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Values are sent exactly as typed, without trimming; inviter is empty in mode 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company", et_name.getText().toString());
        jsonObject.put("phone", ed_number.getText().toString());
        jsonObject.put("code", et_auth_code.getText().toString());
        jsonObject.put("password", et_password.getText().toString());
        jsonObject.put("inviter", et_invite_code.getText().toString());
        String json = jsonObject.toJSONString();
        OkGo.<String>post("https://mobile.api.example/test_api/Supplier/register")
                .tag(this)
                .upJson(json)
                .execute(callback);
    }

    /**
     * 输入验证
     */
    public boolean checkData() {
        // Checks run in a fixed order and stop at the first failure, so each tap shows at most one
        // toast.
        if (StringUtil.isEmpty(et_name.getText().toString())) {
            ToastUtil.shortshow(context, "公司名称不能为空");
            return false;
        }

        String phone = ed_number.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "联系方式不能为空");
            return false;
        }

        // Length is tested before the format check so that an input of the wrong length gets its
        // own message.
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "联系方式长度为11位");
            return false;
        }
        boolean isPhone = PhoneUtil.isTelPhoneNumber(phone);
        if (!isPhone) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }

        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(password)) {
            ToastUtil.shortshow(context, "密码不能为空");
            return false;
        }

        // Bounds are inclusive: 6 and 12 characters pass, while 5 or 13 fail.
        int size = et_password.getText().toString().length();
        if (size < 6 || size > 12) {
            ToastUtil.shortshow(context, "密码长度为6-12位");
            return false;
        }

        String passwordConfirm = et_password_ok.getText().toString();
        if (StringUtil.isEmpty(passwordConfirm)) {
            ToastUtil.shortshow(context, "确认密码不能为空");
            return false;
        }
        if (!password.equals(passwordConfirm)) {
            ToastUtil.shortshow(context, "确认密码与输入密码不同,请仔细输入");
            return false;
        }
        if (StringUtil.isEmpty(et_auth_code.getText().toString())) {
            ToastUtil.shortshow(context, "验证码不能为空");
            return false;
        }
        // Only an upper bound applies here: any non-empty code of 1 to 6 characters passes.
        if (et_auth_code.getText().toString().length() > 6) {
            ToastUtil.shortshow(context, "验证码长度不能大于6位");
            return false;
        }
        if (inviteMode == 2 && StringUtil.isEmpty(et_invite_code.getText().toString())) {
            ToastUtil.shortshow(context, "请输入邀请码!");
            return false;
        }
        if (!cb_check.isChecked()) {
            ToastUtil.shortshow(context, "您还未阅读并同意示例平台的《用户服务协议》");
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    private void getSmsData() {
        // Returns silently while a request is still in flight; checkSMSData shows its own toasts
        // when it rejects.
        if (smsSending || !checkSMSData()) return;
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject headerJson = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, headerJson.getString("rspMsg"));
                    } else {
                        ToastUtil.shortshow(context, "发送验证码成功");
                        // The countdown starts only after the server accepts the request, so after
                        // a failed send the button can be used again at once.
                        startTimer();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after either onSuccess or onError, so the flag is cleared on
                    // both paths.
                    smsSending = false;
                }
            };
        }
        // Set before execute so that a second tap before the response arrives is ignored.
        smsSending = true;
        // The phone is URL-encoded because it travels as a query parameter rather than in a JSON
        // body.
        OkGo.<String>post("https://mobile.api.example/test_api/Supplier/sendRegSms?phone=" + Uri.encode(ed_number.getText().toString()))
                .tag(this)
                .execute(smsCallBack);
    }

    /**
     * Unlike checkData, this checks only presence and length, not the number format tested by
     * PhoneUtil.
     */
    private boolean checkSMSData() {
        String phone = ed_number.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            LogUtil.e(tag, "mobile=" + phone);
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        // 倒计时未结束时不重复发送
        if (!tv_get_code.getText().toString().equals("获取验证码")) return false;
        return true;
    }

    /**
     * A single Timer is created by the first countdown and kept until onDestroy; each countdown
     * schedules a new task on it.
     */
    Timer timer;
    /**
     * Seconds left. The timer thread decrements it, and the handler resets it to 60 when the
     * countdown ends.
     */
    private int countSeconds = 60;

    /**
     * Created as a field during construction on the main thread, so its messages run there. The
     * timer thread cannot touch views, so it sends message 1 to show the remaining seconds and
     * message 2 to restore the label.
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
                    countSeconds = 60;
                    tv_get_code.setText("获取验证码");
                    break;
            }
        }
    };

    /**
     * The first tick fires at once and shows 59s, then one tick per second counts down to 0s. The
     * next tick takes countSeconds to -1 and sends message 2, which resets the count and label;
     * only the task is cancelled, not the timer.
     */
    private void startTimer() {
        if (timer == null)
            timer = new Timer();
        // 创建一个TimerTask来表示你每秒钟要做的事情
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    this.cancel();
                }
            }
        };
        // 立即开始，之后每1000毫秒触发一次（周期触发）
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, and removing queued messages keeps pending countdown
        // updates from touching views after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
