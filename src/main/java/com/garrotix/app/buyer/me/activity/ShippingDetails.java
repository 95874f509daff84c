/*
 * Shows the details of one shipment record fetched from the server. onCreate inflates the layout,
 * binds the annotated views (binding has to follow setContentView), colors the system bar and
 * calls getData. getData builds a POST request from the user's identity, the token and the car_id
 * intent extra. The response arrives in a lazily created StringCallback, which sets the title and
 * section visibility from body.status and then fills the text fields. Back navigation goes through
 * onClick, which finishes the activity.
 */
package com.garrotix.app.buyer.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

    @BindView(R.id.tv_site)
    TextView tv_site;

    @BindView(R.id.tv_site2)
    TextView tv_site2;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_name3)
    TextView tv_name3;

    @BindView(R.id.tv_number_plate)
    TextView tv_number_plate;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Status-dependent sections: ll_end_time, ll_complete_amount and ll_name5 are made visible
     * only for status 2, and ll_reject only for status 3.
     */
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_reject)
    TextView tv_reject;

    @BindView(R.id.ll_reject)
    LinearLayout ll_reject;

    @BindView(R.id.tv_name4)
    TextView tv_name4;

    @BindView(R.id.ll_name5)
    LinearLayout ll_name5;

    @BindView(R.id.tv_name5)
    TextView tv_name5;

    @BindView(R.id.tv_complete_amount)
    TextView tv_complete_amount;

    @BindView(R.id.ll_complete_amount)
    LinearLayout ll_complete_amount;

    @BindView(R.id.tv_remark)
    TextView tv_remark;


    /**
     * Read from the intent extras in getData; Bundle.getInt yields 0 when the bundle lacks car_id.
     */
    int car_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_details);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff,true);
        getData();
    }


    /**
     * Only Return is bound, so the id check is the only branch and any other id does nothing.
     */
    @OnClick({R.id.Return})
    public void onClick(View v) {
        if (v.getId() == R.id.Return) {
            finish();
        }
    }

    /**
     * Created on the first getData call and reused afterwards, so repeat calls do not build new
     * callbacks.
     */
    StringCallback callback;

    private void getData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true, the response is not
                    // rendered at all.
                    if (onResult(json))return;
                    JSONObject body = json.getJSONObject("body");
                    // Status picks the title and the visible sections. Status 1 (in transit) hides
                    // the rejection row. Status 2 (received) shows the end-time, actual-amount and
                    // receiver rows. Status 3 (discarded) shows the rejection row. Any other value
                    // leaves the title and visibility as the layout defines them.
                    switch (body.getIntValue("status")) {
                        case 1:
                            tv_title.setText("运输中");
                            ll_reject.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_title.setText("已接收");
                            tv_name5.setText(body.getString("goods_user"));
                            tv_end_time.setText(body.getString("end_time"));
                            ll_end_time.setVisibility(View.VISIBLE);
                            ll_complete_amount.setVisibility(View.VISIBLE);
                            ll_name5.setVisibility(View.VISIBLE);
                            ll_reject.setVisibility(View.GONE);
                            break;
                        case 3:
                            tv_title.setText("已废弃");
                            ll_reject.setVisibility(View.VISIBLE);
                            break;
                    }
                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_site.setText(body.getString("start_address"));
                    tv_site2.setText(body.getString("end_address"));
                    tv_number.setText(body.getString("number"));
                    tv_name3.setText(body.getString("driver"));
                    tv_number_plate.setText(body.getString("car_num"));
                    tv_phone.setText(body.getString("driver_phone"));
                    tv_type.setText(body.getString("model"));
                    tv_time.setText(body.getString("start_time"));

                    // amount must be present and numeric, because it is parsed unchecked; the
                    // float round-trip also formats it, so "3" shows as "3.0 立方" and "12.5" as
                    // "12.5 立方".
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_amount.setText(amount + " 立方");
                    String reject = body.getString("refuse_reason");
                    // When refuse_reason is empty, the rejection text keeps whatever the layout
                    // holds.
                    if (!StringUtil.isEmpty(reject)) tv_reject.setText(reject);
                    tv_name4.setText(body.getString("other_user"));

                    String remark = body.getString("remark");
                    // An empty remark shows the placeholder "暂无备注" (no remark yet) instead of
                    // blank text.
                    if (StringUtil.isEmpty(remark)) tv_remark.setText("暂无备注");
                    else tv_remark.setText(remark);

                    String completeAmount = body.getString("actually_amount");
                    // Unlike amount, actually_amount is optional, so it is parsed only when
                    // non-empty; the row's visibility is still governed by status alone.
                    if (!StringUtil.isEmpty(completeAmount)) {
                        float completeAmount_ = Float.parseFloat(completeAmount);
                        tv_complete_amount.setText(completeAmount_ + " 立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and shown as a short toast; the fields keep their layout
                    // text.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The identity chooses the endpoint for a purchasing account or its child account; any
        // other identity leaves url empty.
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "Purchasing":
                url = "https://api.example/test_api/Demander/car_detail";
                break;
            case "PurchasingChild":
                url = "https://api.example/test_api/DemanderChild/car_detail";
                break;
        }
        String token = UserManager.getInstance().getToken();
        car_id = getIntent().getExtras().getInt("car_id");
        // car_id travels in the query string while the token goes as a POST parameter; for
        // example, car_id 42 appends "?car_id=42" to the chosen endpoint.
        url = url + "?car_id=" + car_id;
        // The request is tagged with this activity so it can be matched or cancelled by that tag,
        // and the shared callback handles the reply.
        OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
    }
}
