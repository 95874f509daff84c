/*
 * Loads one bank card's details into editable fields and posts the edited values back. init reads
 * card_id and immediately starts getData, whose callback fills the six EditTexts and shows which
 * of the two default icons is selected. The icons act as a two-way choice that sets is_use to 1 or
 * 2. Submit runs checkData, and only if every field is non-empty does UpData send all fields plus
 * is_use as a JSON body; a successful reply toasts and closes the screen. Both requests pick their
 * endpoint from the user's identity.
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

/**
 * 修改接口
 */
public class ChangeInfoActivity extends BaseActivity {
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

    /**
     * 卡id,修改卡信息
     */
    int card_id;
    /**
     * is_use: 是否设置为默认 1；是  2；否
     */
    int is_use;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        initSystemBar(R.color.background_white, true);
        ButterKnife.bind(ChangeInfoActivity.this);
        // init also triggers the first load, so the views must be bound before it runs.
        init();
    }

    @OnClick({
            R.id.Return,
        R.id.image_icon,
        R.id.image_icon2,
            R.id.tv_submit
    }) public void onClick(View v){
        switch (v.getId()){
            case R.id.Return:
                finish();
                break;
            case R.id.image_icon:
                // Tapping the first icon marks the card as default (is_use 1) and swaps the two
                // images so only one looks selected; the second icon does the reverse with 2.
                is_use = 1;
                image_icon.setImageResource(R.mipmap.iv_default);
                image_icon2.setImageResource(R.mipmap.iv_oval);
                break;
            case R.id.image_icon2:
                is_use = 2;
                image_icon.setImageResource(R.mipmap.iv_oval);
                image_icon2.setImageResource(R.mipmap.iv_default);
                break;
            case R.id.tv_submit:
                // A failed check has already toasted the prompt for the first empty field, so
                // nothing is sent.
                if(!checkData()){
                    return;
                }
                UpData();
                break;
        }
    }

    private void init() {
        // Bundle.getInt returns 0 if the extra is missing, and that 0 is used for both the load
        // and the update.
        card_id = getIntent().getExtras().getInt("card_id");
        getData();
    }
    StringCallback callback;
    private void getData() {
        // Built once and reused by later getData calls.
        if(callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult reports true, the handler returns without touching the form.
                    if (ChangeInfoActivity.this.onResult(result)) {
                        return;
                    } else {
                        JSONObject body = result.getJSONObject("body");
                        String pay_company = body.getString("pay_company");
                        ChangeInfoActivity.this.et_name.setText(pay_company);
                        String bank = body.getString("bank");
                        ChangeInfoActivity.this.et_yh.setText(bank);
                        String bank_num = body.getString("bank_num");
                        ChangeInfoActivity.this.et_account.setText(bank_num);
                        String tax_num = body.getString("tax_num");
                        ChangeInfoActivity.this.et_ird.setText(tax_num);
                        String company_address = body.getString("company_address");
                        ChangeInfoActivity.this.et_site.setText(company_address);
                        String company_phone = body.getString("company_phone");
                        ChangeInfoActivity.this.et_phone.setText(company_phone);
                        // is_use takes the server value as is. Only 1 selects the first icon, so a
                        // value such as 0 shows the second icon while 0 stays in is_use until an
                        // icon is tapped.
                        is_use = body.getIntValue("is_use");
                        if (is_use == 1) {
                            ChangeInfoActivity.this.image_icon.setImageResource(R.mipmap.iv_default);
                            ChangeInfoActivity.this.image_icon2.setImageResource(R.mipmap.iv_oval);
                        } else {
                            ChangeInfoActivity.this.image_icon.setImageResource(R.mipmap.iv_oval);
                            ChangeInfoActivity.this.image_icon2.setImageResource(R.mipmap.iv_default);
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

        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Any identity other than these two leaves url empty, so only the query part is posted.
        switch (identity) {
            case "Supplier" :
                url = "https://api.example/test_api/Supplier/card_detail";
                break;
            case "SupplierChild" :
                url = "https://api.example/test_api/SupplierChild/card_detail";
                break;
        }
        url = url + "?card_id=" + card_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }
    /**
     * A separate, lazily built callback handles submissions, so update replies are not handled by
     * the load's form-filling code.
     */
    StringCallback UpCallback;
    private void UpData(){
        if(UpCallback == null){
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // Only a reply that onResult does not flag leads to the success toast ("提交成功",
                    // submitted) and finish(); a flagged reply keeps the form open for another
                    // try.
                    if (ChangeInfoActivity.this.onResult(result)) {
                        return;
                    } else {
                        ToastUtil.shortshow(context, "提交成功");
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
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "Supplier" :
                url = "https://api.example/test_api/Supplier/addOrEditCard";
                break;
            case "SupplierChild" :
                url = "https://api.example/test_api/SupplierChild/addOrEditCard";
                break;
        }

        // Unlike the load, which sends token as a form parameter, the update sends token inside
        // the JSON body along with the card fields.
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("card_id", card_id);
        object.put("pay_company", et_name.getText().toString());
        object.put("tax_num", et_ird.getText().toString());
        object.put("bank", et_yh.getText().toString());
        object.put("bank_num", et_account.getText().toString());
        object.put("company_address", et_site.getText().toString());
        object.put("company_phone", et_phone.getText().toString());
        object.put("is_use", is_use);
        // Always 2 here, so every submission from this screen is sent as an edit of the loaded
        // card_id.
        object.put("is_insert", 2);
        // is_insert 是否新增 1新增 2否

        String json = object.toJSONString();
        // upJson sends the string as the request body with a JSON content type.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(UpCallback);
    }
    /**
     * Checks the fields in screen order and stops at the first one StringUtil.isEmpty flags,
     * toasting its prompt. For example, with the name filled and the bank blank, only the bank
     * prompt appears and false is returned.
     */
    public boolean checkData(){
        if(StringUtil.isEmpty(et_name.getText().toString())){
            ToastUtil.shortshow(context, "请输入公司名");
            return false;
        }
        if(StringUtil.isEmpty(et_yh.getText().toString())){
            ToastUtil.shortshow(context, "请输入开户银行");
            return false;
        }
        if(StringUtil.isEmpty(et_account.getText().toString())){
            ToastUtil.shortshow(context, "请输入银行账号");
            return false;
        }
        if(StringUtil.isEmpty(et_ird.getText().toString())){
            ToastUtil.shortshow(context, "请输入税号");
            return false;
        }
        if(StringUtil.isEmpty(et_site.getText().toString())){
            ToastUtil.shortshow(context, "请输入公司地址信息");
            return false;
        }
        if(StringUtil.isEmpty(et_phone.getText().toString())){
            ToastUtil.shortshow(context, "请输入公司电话");
            return false;
        }
        return true;
    }

}
