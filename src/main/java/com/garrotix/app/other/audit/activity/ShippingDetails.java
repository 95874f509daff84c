/*
 * Shows the details of one shipment, chosen by the car_id extra of the launching intent. onCreate
 * binds the views and then calls getData once. getData posts the token to an endpoint picked by
 * the user's identity. The response handler sets the status title and shows or hides the receiver,
 * receive-time, actual-amount and reason rows by status. It then fills the remaining text fields
 * from the same body. getData reads car_id from the intent's extras, so the activity has to be
 * started with an extras bundle.
 */
package com.garrotix.app.other.audit.activity;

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

    @BindView(R.id.tv_title) TextView tv_title;//运单状态
    @BindView(R.id.tv_name) TextView tv_name;//项目名称
    @BindView(R.id.tv_name2) TextView tv_name2;//订单名称
    @BindView(R.id.tv_site) TextView tv_site;//装货地
    @BindView(R.id.tv_site2) TextView tv_site2;//卸货地
    @BindView(R.id.tv_number) TextView tv_number;//编号
    @BindView(R.id.tv_name3) TextView tv_name3;//司机姓名
    @BindView(R.id.tv_number_plate) TextView tv_number_plate;//车牌号
    @BindView(R.id.tv_phone) TextView tv_phone;//手机号
    @BindView(R.id.tv_type) TextView tv_type;//型号
    @BindView(R.id.tv_time) TextView tv_time;//装货时间
    @BindView(R.id.tv_end_time)TextView tv_end_time;//收货时间
    /**
     * Only the status 2 branch changes this row, and it makes it visible. No branch hides it, so
     * until then it keeps the visibility set by the layout.
     */
    @BindView(R.id.ll_end_time)LinearLayout ll_end_time;
    @BindView(R.id.tv_amount) TextView tv_amount;//数量
    @BindView(R.id.tv_reject) TextView tv_reject;
    @BindView(R.id.ll_reject) LinearLayout ll_reject;//驳回理由
    @BindView(R.id.tv_name4) TextView tv_name4;
    @BindView(R.id.ll_name5) LinearLayout ll_name5;//接收人
    @BindView(R.id.tv_name5) TextView tv_name5;//接收人
    @BindView(R.id.tv_complete_amount) TextView tv_complete_amount;//实到数量
    @BindView(R.id.ll_complete_amount) LinearLayout ll_complete_amount;
    @BindView(R.id.tv_remark)TextView tv_remark;//备注
    /**
     * Created on the first getData. getData runs only from onCreate, so each activity instance
     * makes one request with one callback.
     */
    StringCallback callback;
    /**
     * Set from the extras on each getData and used only to build the request URL.
     */
    int car_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_details);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_0081ff, true);
        getData();//获取数据
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
        }
    }
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the body is not read and every view keeps its
                    // layout text.
                    if (onResult(object))
                        return;
                    JSONObject body = object.getJSONObject("body");
                    // Status 2 fills in the receiver and receive time and shows their rows
                    // together with the actual-amount row. A status outside 1 to 3 sets no title
                    // and changes no row's visibility.
                    switch (body.getIntValue("status")) {//1运输中  2已接收  3已废弃
                        case 1:
                            tv_title.setText("运输中");
                            ll_reject.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_title.setText("已接收");
                            //接收人  收货时间 实到数量   废弃原因隐藏
                            tv_name5.setText(body.getString("goods_user"));//接收人
                            tv_end_time.setText(body.getString("end_time"));//收货时间
                            ll_end_time.setVisibility(View.VISIBLE);//显示收货时间
                            ll_complete_amount.setVisibility(View.VISIBLE);//显示实到数量
                            ll_name5.setVisibility(View.VISIBLE);//显示接收人
                            ll_reject.setVisibility(View.GONE);//隐藏废弃原因
                            break;
                        case 3:
                            tv_title.setText("已废弃");
                            ll_reject.setVisibility(View.VISIBLE);
                            break;
                    }
                    tv_name.setText(body.getString("subject_name"));//项目名字
                    tv_name2.setText(body.getString("order_name"));//订单名字
                    tv_site.setText(body.getString("start_address"));//装货地
                    tv_site2.setText(body.getString("end_address"));//卸货地
                    tv_number.setText(body.getString("number"));//编号
                    tv_name3.setText(body.getString("driver"));//司机姓名
                    tv_number_plate.setText(body.getString("car_num"));//车牌号
                    tv_phone.setText(body.getString("driver_phone"));//手机号
                    tv_type.setText(body.getString("model"));//车型
                    tv_time.setText(body.getString("start_time"));//装货时间
                    // The amount field must be numeric, because parseFloat throws on a missing or
                    // non-numeric value and the fields below would then stay unset. For example,
                    // "12.50" becomes 12.5 and is shown as "12.5 立方".
                    float amount_number = Float.parseFloat(body.getString("amount"));
                    tv_amount.setText(amount_number +" 立方");//数量
                    String reject_reason = body.getString("refuse_reason");
                    // The reason text is written only when it is non-empty, and the row's
                    // visibility is decided separately by status.
                    if (!StringUtil.isEmpty(reject_reason)) {
                        tv_reject.setText(reject_reason);//废弃原因
                    }
                    tv_name4.setText(body.getString("other_user"));
                    String remark = body.getString("remark");
                    // A missing or empty remark shows the placeholder text instead.
                    if (StringUtil.isEmpty(remark)){
                        tv_remark.setText("暂无备注");
                    }else
                    tv_remark.setText(remark);//备注信息
                    String complete = body.getString("actually_amount");//实到数量
                    // The actual amount is parsed only when present and is formatted the same way
                    // as the amount above.
                    if (!StringUtil.isEmpty(complete)) {
                        float complete_number = Float.parseFloat(complete);
                        tv_complete_amount.setText(complete_number+" 立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The response and its message are logged before the toast, and the views keep
                    // their layout text.
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subjectId = UserManager.getInstance().getSubject_id();
        // getExtras must return a bundle, and getInt gives 0 when that bundle has no car_id key.
        car_id = getIntent().getExtras().getInt("car_id");

        // The identity picks the endpoint. ManageChild also adds subject_id after car_id in the
        // query string. Any other identity sends no request, so the screen keeps its layout text.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                OkGo.<String>post("https://mobile.example/test_api/Manage/car_detail?" +
                        "car_id=" + car_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.example/test_api/ManageChild/car_detail?" +
                        "car_id="+car_id +
                        "&subject_id=" + subjectId )
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }
}
