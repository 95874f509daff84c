/*
 * Shows one shipment's details, fetched once in onCreate using the car_id extra. getData sends the
 * request with the user's token. The callback fills the text views from the response body and uses
 * its status to set the title and choose which optional rows appear. Unlike RunningActivity,
 * coming back to this screen does not refresh it.
 */
package com.garrotix.app.supply.second.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;

public class ShippingDetails extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_number_plate)
    TextView tv_number_plate;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_site2)
    TextView tv_site2;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_complete_amount)
    TextView tv_complete_amount;
    @BindView(R.id.ll_reject)
    LinearLayout ll_reject;
    @BindView(R.id.tv_name5)
    TextView tv_name5;
    @BindView(R.id.tv_name4)
    TextView tv_name4;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_name4)
    LinearLayout ll_name4;
    @BindView(R.id.ll_name5)
    LinearLayout ll_name5;
    @BindView(R.id.ll_complete_amount)
    LinearLayout ll_complete_amount;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Built on the first getData call and kept for reuse.
     */
    StringCallback callback;
    /**
     * Read from the launching Intent inside getData, so the Intent's extras must carry car_id.
     */
    int car_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_details);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff, true);
        // Loaded only here, so the screen shows what was fetched when it opened.
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    jsonObject = jsonObject.getJSONObject("body");
                    // getIntValue yields 0 when status is absent; 0 matches no case, which leaves
                    // the title and rows as the layout defines them.
                    int status = jsonObject.getIntValue("status");
                    switch (status) {
                        // In transit: only the reject row is hidden, and the other optional rows
                        // keep their layout visibility.
                        case 1:
                            tv_title.setText("运输中");
                            ll_reject.setVisibility(View.GONE);
                            break;
                        // Received: the end time, completed volume and receiver name rows are
                        // shown together.
                        case 2:
                            tv_title.setText("已接收");
                            tv_name5.setText(jsonObject.getString("goods_user"));
                            tv_end_time.setText(jsonObject.getString("end_time"));
                            ll_end_time.setVisibility(View.VISIBLE);
                            ll_complete_amount.setVisibility(View.VISIBLE);
                            ll_name5.setVisibility(View.VISIBLE);
                            ll_reject.setVisibility(View.GONE);
                            break;
                        // Discarded: the reject row is shown; its text is set further down, and
                        // only when a refuse_reason is present.
                        case 3:
                            tv_title.setText("已废弃");
                            ll_reject.setVisibility(View.VISIBLE);
                            break;
                    }

                    tv_name.setText(jsonObject.getString("subject_name"));
                    tv_name2.setText(jsonObject.getString("order_name"));
                    tv_site.setText(jsonObject.getString("start_address"));
                    tv_site2.setText(jsonObject.getString("end_address"));
                    tv_number.setText(jsonObject.getString("number"));
                    tv_name3.setText(jsonObject.getString("driver"));
                    tv_number_plate.setText(jsonObject.getString("car_num"));
                    tv_phone.setText(jsonObject.getString("driver_phone"));
                    tv_type.setText(jsonObject.getString("model"));
                    tv_time.setText(jsonObject.getString("start_time"));
                    // Displayed in float form, so "8" appears as 8.0 立方.
                    float amount = Float.parseFloat(jsonObject.getString("amount"));  //预计方量
                    tv_amount.setText(amount + " 立方");

                    String refuse_reason = jsonObject.getString("refuse_reason");//拒绝原因
                    // An empty reason leaves tv_reject with its layout text.
                    if (!StringUtil.isEmpty(refuse_reason)) {
                        tv_reject.setText(refuse_reason);
                    }

                    tv_name4.setText(jsonObject.getString("other_user"));

                    String remark = jsonObject.getString("remark");
                    // An empty or missing remark shows a fixed placeholder instead.
                    if (StringUtil.isEmpty(remark)) {
                        tv_remark.setText("暂无备注");
                    } else {
                        tv_remark.setText(remark);
                    }

                    // Parsed only when present, and set even while the completed-volume row stays
                    // hidden for statuses other than 2.
                    String actually_amount = jsonObject.getString("actually_amount");
                    if (!StringUtil.isEmpty(actually_amount)) {
                        float amount2 = Float.parseFloat(actually_amount);  //完成方量
                        tv_complete_amount.setText(amount2 + " 立方");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message, then tells the user the request failed.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        car_id = getIntent().getExtras().getInt("car_id");
        // the endpoint depends on the user's role
        String url = "";
        // Supplier and SupplierChild each map to their own car_detail endpoint; car_id travels in
        // the query string and the token as a form field.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://api.haulage.example/test_api/Supplier/car_detail";
                break;
            case "SupplierChild":
                url = "https://api.haulage.example/test_api/SupplierChild/car_detail";
                break;
        }
        // tag(this) marks the request with this activity so it can be found or cancelled by that
        // tag.
        OkGo.<String>post(url + "?car_id=" + car_id).tag(this).params("token", token).execute(callback);
    }
}
