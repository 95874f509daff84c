/*
 * Collects company and bank details from six text fields, plus a two-way choice held in isUse, and
 * posts them as JSON to an addOrEditCard endpoint chosen by the user's identity. A submit tap runs
 * checkData first and calls UpData only if every field is filled. UpData builds the request and
 * reuses one lazily created callback, which either shows the server's rspMsg or reports success
 * and closes the screen. Taps on image_icon and image_icon3 switch isUse between 1 and 2 and swap
 * which of the four icons are visible.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_yh)
    EditText et_yh;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_ird)
    EditText et_ird;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.image_icon2)
    ImageView image_icon2;
    @BindView(R.id.image_icon3)
    ImageView image_icon3;
    @BindView(R.id.image_icon4)
    ImageView image_icon4;
    /**
     * Sent as is_use. Only the icon taps change it: 1 for image_icon and 2 for image_icon3. It
     * stays 1 if neither is tapped.
     */
    int  isUse = 1;
    /**
     * Created on the first submit and kept for later ones, so every request from this screen
     * reports to the same instance.
     */
    StringCallback callback ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        initSystemBar(R.color.background_white,true);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.Return, R.id.tv_submit,R.id.image_icon,R.id.image_icon3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.image_icon:
                // The four icons act as a pair of toggles. This branch hides image_icon and
                // image_icon4 and shows image_icon2 and image_icon3; the image_icon3 branch does
                // the exact reverse.
                isUse = 1;
                image_icon.setVisibility(View.GONE);
                image_icon2.setVisibility(View.VISIBLE);
                image_icon3.setVisibility(View.VISIBLE);
                image_icon4.setVisibility(View.GONE);
                break;
            case R.id.image_icon3:
                isUse = 2;
                image_icon.setVisibility(View.VISIBLE);
                image_icon2.setVisibility(View.GONE);
                image_icon3.setVisibility(View.GONE);
                image_icon4.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit://提交
                // A failed check has already shown its own toast, so the click just ends without
                // sending anything.
                if (!checkData()){
                    return;
                }
                UpData();
                break;
        }
    }
    private void UpData(){
        if (callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult is treated as a rejection: the header's rspMsg
                    // is shown and the screen stays open for another try.
                    if (onResult(jsonObject, false)) {
                        jsonObject = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context,jsonObject.getString("rspMsg"));
                    }else {
                        ToastUtil.shortshow(context,"提交成功");
                        finish();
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
        String token = UserManager.getInstance().getToken();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // Only the two supplier identities pick a URL; for any other identity, url stays the empty
        // string.
        switch (identity) {
            case "Supplier":
                url = "https://api.example/test_api/Supplier/addOrEditCard";
                break;
            case "SupplierChild":
                url = "https://api.example/test_api/SupplierChild/addOrEditCard";
                break;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // card_id is sent empty and is_insert is sent as 1 on every submit from this screen.
        jsonObject.put("card_id", "");
        jsonObject.put("pay_company", et_name.getText().toString());
        jsonObject.put("tax_num", et_ird.getText().toString());
        jsonObject.put("bank", et_yh.getText().toString());
        jsonObject.put("bank_num", et_account.getText().toString());
        jsonObject.put("company_address", et_site.getText().toString());
        jsonObject.put("company_phone", et_phone.getText().toString());
        jsonObject.put("is_use",isUse);
        jsonObject.put("is_insert",1);
        String json = jsonObject.toJSONString();
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(callback);
    }
    /**
     * Checks et_name, et_yh, et_account, et_ird, et_site and et_phone in that order and stops at
     * the first empty one, showing a prompt for that field and returning false. For example, if
     * only et_account is blank, it returns false after the third check.
     */
    public boolean checkData(){
        if (StringUtil.isEmpty(et_name.getText().toString())){
            ToastUtil.shortshow(context,"请输入公司名");
            return false;
        }if (StringUtil.isEmpty(et_yh.getText().toString())){
            ToastUtil.shortshow(context,"请输入开户银行");
            return false;
        }if (StringUtil.isEmpty(et_account.getText().toString())){
            ToastUtil.shortshow(context,"请输入银行账号");
            return false;
        }if (StringUtil.isEmpty(et_ird.getText().toString())){
            ToastUtil.shortshow(context,"请输入税号");
            return false;
        }if (StringUtil.isEmpty(et_site.getText().toString())){
            ToastUtil.shortshow(context,"请输入公司地址信息");
            return false;
        }if (StringUtil.isEmpty(et_phone.getText().toString())){
            ToastUtil.shortshow(context,"请输入公司电话");
            return false;
        }

        return true;
    }

}
