/*
 * Shows one bank card's stored details, read-only. onCreate sets the layout and binds the views
 * through ButterKnife. It then reads card_id from the launching intent, and getData posts a
 * request whose callback fills the seven text views from the response body. The endpoint depends
 * on the logged-in identity from UserManager. The token travels as a form parameter, while card_id
 * rides in the query string. The only interaction is the back control, which closes the screen.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;

/**
 * 银行卡信息
 */
public class BankCardInformationActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yh)
    TextView tv_yh;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_ird)
    TextView tv_ird;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_set)
    TextView tv_set;

    /**
     * Set once in init from the intent extras. Bundle.getInt gives 0 when the key is absent, and
     * that 0 is then sent as the card_id.
     */
    int card_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_information);
        initSystemBar(R.color.background_white, true);
        // Binding must follow setContentView, because the generated binding looks up each id in
        // the window's view tree.
        ButterKnife.bind(BankCardInformationActivity.this);
        // init runs before getData so that card_id is already set when the request URL is built.
        init();
        getData();
    }

    @OnClick({
            R.id.Return
    })public void onClick(View v){
        switch (v.getId()){
            case R.id.Return:
                finish();
                break;
        }
    }
    private void init() {
        card_id = getIntent().getExtras().getInt("card_id");
    }
    StringCallback callback;
    private void getData() {
        // The callback is built once and kept in the field, so repeated getData calls reuse the
        // same handler.
        if(callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult reports true, the header's rspMsg is shown as a toast and none
                    // of the fields are filled; otherwise the body is read.
                    if (BankCardInformationActivity.this.onResult(result, false)) {
                        JSONObject header = result.getJSONObject("header");
                        ToastUtil.shortshow(BankCardInformationActivity.this.context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = result.getJSONObject("body");
                        String pay_company = body.getString("pay_company");
                        BankCardInformationActivity.this.tv_name.setText(pay_company);
                        String bank = body.getString("bank");
                        BankCardInformationActivity.this.tv_yh.setText(bank);
                        String bank_num = body.getString("bank_num");
                        BankCardInformationActivity.this.tv_account.setText(bank_num);
                        String tax_num = body.getString("tax_num");
                        BankCardInformationActivity.this.tv_ird.setText(tax_num);
                        String company_address = body.getString("company_address");
                        BankCardInformationActivity.this.tv_site.setText(company_address);
                        String company_phone = body.getString("company_phone");
                        BankCardInformationActivity.this.tv_phone.setText(company_phone);
                        // getIntValue yields 0 for a missing key, so anything other than exactly
                        // 1, including 0 or 2, shows the "否" (no) label; only 1 shows "是" (yes).
                        int is_use = body.getIntValue("is_use");
                        if (is_use == 1) {
                            BankCardInformationActivity.this.tv_set.setText("是");
                        } else {
                            BankCardInformationActivity.this.tv_set.setText("否");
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
        // Only "Supplier" and "SupplierChild" choose an endpoint; for any other identity url stays
        // empty and only the query part follows.
        switch (identity) {
            case "Supplier" :
                url = "https://api.example/test_api/Supplier/card_detail";
                break;
            case "SupplierChild" :
                url = "https://api.example/test_api/SupplierChild/card_detail";
                break;
        }
        // For card_id 7 on a Supplier account this yields the Supplier card_detail address
        // followed by ?card_id=7.
        url = url + "?card_id=" + card_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }
}
