/*
 * Shows a form for adding a driver with name, phone and a car number typed into two fields, s_edit
 * and a_edit, through a custom KeyboardUtil keyboard instead of the system soft input. A touch on
 * s_edit or a_edit hides the system keyboard and shows the custom one. A touch on the name or
 * phone field, a "keyboardhide" broadcast or the back key hides it. Tapping tv_submit runs
 * checkData, and only when every check passes does UpData post the fields as JSON to an endpoint
 * picked by the user's identity. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.garrotix.app.supply.third.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.KeyboardUtil;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.utils.ValidateUtil;

public class AddDriverActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;

    private EditText s_edit = null;
    private EditText a_edit = null;
    /**
     * Created in initCustomInput, which onCreate calls before registerBroadcast, so the touch
     * listeners, the receiver and onKeyDown all find it already set.
     */
    KeyboardUtil keyboardUtil;
    private LocalReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driver);
        // Binding must come before initCustomInput, which attaches touch listeners to et_name and
        // et_phone.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // s_edit and a_edit have no @BindView, so they are looked up here; both must exist before
        // initCustomInput passes them to KeyboardUtil.
        s_edit = (EditText)findViewById(R.id.s_edit);
        a_edit = (EditText)findViewById(R.id.a_edit);

        initCustomInput();
        registerBroadcast();
    }

    @OnClick({R.id.Return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                // UpData runs only when checkData returns true; a failing check has already shown
                // its own toast.
                if (checkData()) {
                    UpData();
                }
                break;
        }
    }

    //初始化车牌输入控件
    private void initCustomInput() {
        //初始化键盘
        keyboardUtil = new KeyboardUtil(this, new EditText[]{s_edit, a_edit});
        //车牌输入框的触摸事件：隐藏系统软键盘，显示车牌键盘
        View.OnTouchListener onCarInputTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e(tag, "11=" + event.toString());
                switch (v.getId()) {
                    case R.id.s_edit:
                        // The system soft input is hidden first, then the field is selected by
                        // index before the custom keyboard shows: 0 here and 1 for a_edit,
                        // matching their order in the array given to the KeyboardUtil constructor.
                        KeyboardUtils.hideSoftInput(AddDriverActivity.this);

                        //动态显示软键盘
                        keyboardUtil.setTouchint(0);
                        keyboardUtil.hideSoftInputMethod();

                        if (AddDriverActivity.this.keyboardUtil == null) {
                            AddDriverActivity.this.keyboardUtil.showKeyboard();
                        } else {
                            AddDriverActivity.this.keyboardUtil.showKeyboard();
                        }

                        // Returning false leaves the touch unconsumed, so the EditText still
                        // handles it as usual.
                        return false;
                    case R.id.a_edit:
                        KeyboardUtils.hideSoftInput(AddDriverActivity.this);

                        //动态显示软键盘
                        keyboardUtil.setTouchint(1);
                        keyboardUtil.hideSoftInputMethod();

                        if (AddDriverActivity.this.keyboardUtil == null) {
                            AddDriverActivity.this.keyboardUtil.showKeyboard();
                        } else {
                            AddDriverActivity.this.keyboardUtil.showKeyboard();
                        }

                        return false;
                }

                return true;
            }
        };

        s_edit.setOnTouchListener(onCarInputTouch);
        a_edit.setOnTouchListener(onCarInputTouch);

        //定义其他点击事件
        View.OnTouchListener onTextInputTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e(tag, "22=" + event.toString());
                // Any touch on the name or phone field hides the custom keyboard; returning false
                // lets the field handle the touch normally.
                keyboardUtil.hideKeyboard();
                return false;
            }
        };

        et_name.setOnTouchListener(onTextInputTouch);
        et_phone.setOnTouchListener(onTextInputTouch);

        //默认车牌键盘隐藏
        keyboardUtil.hideKeyboard();
    }

    //收到keyboardhide广播时隐藏车牌键盘
    public class LocalReceiver extends BroadcastReceiver {
        /**
         * Hides the custom keyboard for every broadcast with the "keyboardhide" action; as an
         * inner class it reaches the activity's keyboardUtil directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            keyboardUtil.hideKeyboard();
        }
    }

    //注册广播
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Only the "keyboardhide" action is matched; because registration is on this activity's
        // Context, onDestroy must unregister the same mReceiver.
        intentFilter.addAction("keyboardhide");
        mReceiver = new LocalReceiver();
        registerReceiver(mReceiver, intentFilter);
    }

    //返回键：车牌键盘显示时先隐藏键盘，否则关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and always consumed: an open custom keyboard is hidden
        // first, so a second press is needed to finish. Other keys fall through to super.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if(KeyEvent.KEYCODE_BACK == keyCode){
                if(this.keyboardUtil.isShow()) {
                    this.keyboardUtil.hideKeyboard();
                } else {
                    finish();
                }

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate before super.onDestroy; without it the receiver
        // would stay registered past the activity's life, which Android reports as a leak.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    StringCallback callback;
    //向服务端提交
    private void UpData() {
        // The callback is built on the first submit and reused by every later one.
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult from BaseActivity sees the parsed reply first; when it returns true
                    // the page stays open and no success toast shows.
                    if (onResult(json))
                        return;
                    ToastUtil.shortshow(context, "提交成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed request logs the response and shows R.string.net_fail; the page
                    // stays open so the user can submit again.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        String token = UserManager.getInstance().getToken();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String sNo = s_edit.getText().toString();
        String aNo = a_edit.getText().toString();
        // car_num is the two inputs joined with no separator, s_edit first, the same string
        // checkData validated.
        String carNo = sNo + aNo;
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // The endpoint depends on the stored identity, "Supplier" or "SupplierChild"; any other
        // value keeps url as set above, and a null identity makes the String switch throw
        // NullPointerException.
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supplier-portal.example/test_api/Supplier/add_driver";
                break;
            case "SupplierChild":
                url = "https://mobile.supplier-portal.example/test_api/SupplierChild/add_driver";
                break;
        }
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("name", name);
        json.put("phone", phone);
        json.put("car_num", carNo);
        String jsonStr = json.toJSONString();
        // tag(this) marks the request with this activity, so OkGo can find or cancel it by that
        // tag.
        OkGo.<String>post(url).tag(this)
                .upJson(jsonStr)
                .execute(callback);
    }

    /**
     * Checks phone, then name, then car number, stopping at the first failure with a toast. For
     * example, a 10-digit phone fails the length check before PhoneUtil runs, and a one-character
     * name that passes ChineseUtils.isChinese still fails the length check.
     */
    public boolean checkData() {
        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        String name = et_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入姓名");
            return false;
        }
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "姓名为汉字名!");
            return false;
        }
        if (name.length() < 2) {
            ToastUtil.shortshow(context, "姓名长度为2-10个字!");
            return false;
        }
        // Joined in the same s_edit then a_edit order that UpData sends.
        String carNo = s_edit.getText().toString() + a_edit.getText().toString();
        if (!ValidateUtil.isCarNo(carNo)) {
            ToastUtil.shortshow(context, "请输入正确的车牌号");
            return false;
        }
        return true;
    }

}
