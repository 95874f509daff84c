/*
 * Shows a form for adding a person by name and phone and posts it to the server. Tapping tv_submit
 * runs checkData, and only on success does UpData send token, name and phone as JSON to an
 * endpoint chosen by the user's identity; Return closes the page. A reply that onResult does not
 * claim shows a success toast and closes the page, while a request error keeps it open.
 */
package com.garrotix.app.supply.third.activity;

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

/**
 * 新增其他人员
 */
public class AddInformationActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_information);
        initSystemBar(R.color.background_white,true);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.Return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                if (checkData()) {
                    UpData();
                }
                break;
        }
    }

    StringCallback callback;
    private void UpData() {
        // Built on the first submit and reused by every later one.
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());

                    // When onResult from BaseActivity returns true, the page stays open and no
                    // success toast shows.
                    if (onResult(json))
                        return;
                    ToastUtil.shortshow(context, "提交成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed request logs the response and shows R.string.net_fail; the page
                    // stays open for another try.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        String token = UserManager.getInstance().getToken();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // The endpoint depends on the stored identity, "Supplier" or "SupplierChild"; any other
        // value keeps url as set above, and a null identity makes the String switch throw
        // NullPointerException.
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supplier-portal.example/test_api/Supplier/add_other";
                break;
            case "SupplierChild":
                url = "https://mobile.supplier-portal.example/test_api/SupplierChild/add_other";
                break;
        }
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("name", name);
        json.put("phone", phone);

        String jsonStr = json.toJSONString();
        // tag(this) marks the request with this activity, so OkGo can find or cancel it by that
        // tag.
        OkGo.<String>post(url).tag(this)
                .upJson(jsonStr)
                .execute(callback);
    }

    /**
     * Checks name before phone, stopping at the first failure with a toast. A 10-digit phone fails
     * the length check with the same message as a PhoneUtil failure, so the user sees both cases
     * alike.
     */
    public boolean checkData() {
        String name = et_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "姓名不能为空");
            return false;
        }
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "姓名为汉字名!");
            return false;
        }
        // Runs after isChinese, so a one-character name that passes that check is rejected here.
        if (name.length() < 2) {
            ToastUtil.shortshow(context, "姓名长度为2-10个字!");
            return false;
        }
        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }

        return true;
    }
}
