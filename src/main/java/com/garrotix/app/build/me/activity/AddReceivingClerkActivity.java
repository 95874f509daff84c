/*
 * Collects a receiving clerk's name and phone and posts them to an add-user endpoint chosen by the
 * user's identity. `checkData` validates the phone and then the name before `UpData` sends the
 * request. A successful response shows a toast and closes the screen.
 */
package com.garrotix.app.build.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.PhoneUtil;

public class AddReceivingClerkActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_receiving_clerk);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
    }

    @OnClick({R.id.Return,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                if (!checkData())
                    return;
                UpData();
                break;

        }
    }



    /**
     * Created on the first submit and reused for later ones.
     */
    StringCallback callback;
    private void UpData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject responseObject = JSON.parseObject(response.body());
                    if (onResult(responseObject))
                        return;
                    ToastUtil.shortshow(context, "提交成功");
                    finish();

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
        String token = UserManager.getInstance().getToken();

        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        // Appended to the URL only for the child-account identity; the JSON body never includes
        // it.
        String subscribe_id = UserManager.getInstance().getSubject_id() + "";

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("name", name);
        jsonObject.put("phone", phone);

        String json = jsonObject.toJSONString();

        // "Construction" and "CustomConstruction" each map to their own add_user path; only the
        // second adds `subject_id` as a query parameter.
        switch (UserManager.getInstance().getIdentity()) {
            //开发商类型
            case "Construction":
                url = "https://mobile.example/test_api/Developer/add_user";
                break;
            //开发商子账号类型
            case "CustomConstruction":
                url = "https://mobile.example/test_api/DeveloperChild/add_user" + "?subject_id=" + subscribe_id;
                break;
        }
        OkGo.<String>post(url).tag(this)
                .upJson(json)
                .execute(callback);


    }


    /**
     * Checks the phone first, then the name, and stops at the first failure with a toast. A
     * 10-digit number fails the length check before `PhoneUtil.isTelPhoneNumber` is called.
     */
    public boolean checkData() {
        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "请输入手机号!");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号码!");
            return false;
        }
        boolean result = PhoneUtil.isTelPhoneNumber(phone);
        if (!result) {
            ToastUtil.shortshow(context, "请输入正确的手机号码!");
            return false;
        }

        String name = et_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入收货员姓名!");
            return false;
        }


        // The name must pass `ChineseUtils.isChinese`, and this check runs before the length
        // check.
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "收货员姓名为汉字名!");
            return false;
        }

        // Accepts 2 to 10 characters. For example, a 1-character name or an 11-character name is
        // rejected.
        if (name.length() < 2 || name.length() > 10) {
            ToastUtil.shortshow(context, "收货员姓名长度为2-10个字!");
            return false;
        }

        return true;
    }
}
