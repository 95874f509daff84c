/*
 * Shows one pending settlement record and lets the user approve or reject it. onCreate binds the
 * views and sets up two lists. Each onResume then posts token and record_id to a detail endpoint
 * chosen by the user's identity, and fills the page from the JSON body. That body also supplies
 * order_id, which the submit request needs later. The radio buttons set check and show or hide the
 * reason box. Submit checks that a rejection has a reason, posts the decision as JSON and closes
 * the page on success.
 */
package com.garrotix.app.buyer.me.activity.money;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.me.adapter.CheckPendingAdapter;
import com.garrotix.app.buyer.me.bean.CheckPendingAdapterInfo;
import com.garrotix.app.buyer.second.adapter.PublishToAuditAdapter;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * Both network callbacks are built the first time they are needed and reused after that.
 */
public class CheckPendingActivity extends BaseActivity {
    CheckPendingAdapter checkPendingAdapter;
    PublishToAuditAdapter publishToAuditAdapter;
    /**
     * Read from the launching Intent extras in init and sent with both the detail request and the
     * submit request.
     */
    int record_id;
    //标记订单id
    int order_id;
    //审核结果标记
    int check = 1;
    //是否可审核标记
    int is_check;
    /**
     * Built on the first getData call and reused on every later onResume, so it holds no state
     * tied to one request.
     */
    StringCallback callback;
    /**
     * Built on the first submit and reused if a submit is repeated after onResult stops a
     * response.
     */
    StringCallback UpCallback;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    //申请金额
    @BindView(R.id.tv_money)
    TextView tv_money;
    //放款方式
    @BindView(R.id.tv_way)
    TextView tv_way;
    //审核操作区域
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;//现金时限
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;//现金比例
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.tv_explain)
    TextView tv_explain;//款项说明
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;//款项说明外层
    @BindView(R.id.rb)
    RadioButton rb;//通过
    @BindView(R.id.rb2)
    RadioButton rb2;//拒绝
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;//拒绝框外层
    @BindView(R.id.ed_text)
    EditText ed_text;//拒绝框
    @BindView(R.id.tv_submit)
    TextView tv_submit;//提交
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;//现金结款比例和时限外层
    @BindView(R.id.tv_rates)
    TextView tv_rates;//结款比例标题
    @BindView(R.id.tv_aging)
    TextView tv_aging;//结款时限标题
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;//房产抵偿比例外层
    @BindView(R.id.tv_compe)
    TextView tv_compe;//房产抵偿比例标题
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;//房产抵偿比例
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;//房产抵偿价格外层
    @BindView(R.id.tv_quit)
    TextView tv_quit;//房产抵偿价格说明
    @BindView(R.id.tv_comp)
    TextView tv_comp;//房产抵偿价格比例

    /**
     * Plain views whose visibility getData switches by pay_type: view5 is shown only for cash and
     * view7 only for property compensation.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;//房产抵偿
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;

    /**
     * ButterKnife.bind has to run before init and init2, because they use rv_list and rv_adr; the
     * record itself is loaded in onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pending);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        init2();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: owner_check and the reason box follow it
        if (rb2.isChecked()) onClick(rb2);
    }


    /**
     * Each branch works on check, which holds 1 for approve and 2 for reject; submit branches on
     * it and UpData sends it as owner_check.
     */
    @OnClick({R.id.Return, R.id.rb, R.id.rb2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
            case R.id.rb://通过
                check = 1;
                rl_editText.setVisibility(View.GONE);
                // Clearing the box means an approval is sent with an empty owner_reason, not with
                // text typed before switching away from reject.
                ed_text.setText(null);
                break;
            case R.id.rb2://拒绝
                check = 2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit://提交
                // Only 1 and 2 are ever assigned to check, so these two cases cover every submit.
                switch (check) {
                    case 1://通过
                        //调用提交
                        UpData();
                        break;
                    case 2://拒绝
                        // A rejection needs a non-empty reason; checkData shows a toast, and no
                        // request is sent.
                        if (!checkData()) {
                            return;
                        }
                        UpData();
                        break;
                }

                break;
        }

    }

    /**
     * Reloads the record each time the page returns to the foreground, so the labels and order_id
     * are current before any submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * getExtras must be non-null. A missing key reads as 0, and getData treats is_check 0 as
     * editable.
     */
    public void init() {
        Bundle bundle = this.getIntent().getExtras();
        record_id = bundle.getInt("record_id");
        is_check = bundle.getInt("is_check");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    /**
     * Sets up the reviewer list, which getData fills from the check_user field.
     */
    public void init2() {
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }

    //检查提交的数据是否完整
    public boolean checkData() {
        String content = ed_text.getText().toString();
        if (StringUtil.isEmpty(content)) {
            ToastUtil.shortshow(context, "请输入拒绝原因");
            return false;
        }
        return true;
    }

    /**
     * 获取页面上的数据
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    // When onResult returns true, the method stops here and the page keeps
                    // whatever it showed before.
                    JSONObject obj = JSON.parseObject(response.body());
                    if (onResult(obj)) return;
                    JSONObject body = obj.getJSONObject("body");
                    //判断是否可编辑
                    switch (is_check) {
                        case 0:
                            ll_up_data.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ll_up_data.setVisibility(View.GONE);
                            tv_submit.setVisibility(View.GONE);

                            break;
                        case 2:
                            ll_up_data.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.VISIBLE);
                            break;
                    }
                    //标题
                    tv_subject_name.setText(body.getString("subject_name"));
                    //订单名称
                    tv_order_name.setText(body.getString("order_name"));
                    //供应商名称
                    tv_supplier.setText(body.getString("supplier"));
                    //获取当前的order_id
                    order_id = body.getIntValue("order_id");
                    //申请时间
                    String time = body.getString("create_time");
                    tv_time.setText(time);
                    //申请金额
                    tv_money.setText("¥ " + body.getString("demander_all") + " 元");
                    //放款方式
                    int pay_type = body.getIntValue("pay_type");
                    // pay_type picks which labels and rows appear: 1 is cash, 2 is property
                    // compensation, 3 is both; any other value leaves every label and row
                    // untouched.
                    switch (pay_type) {
                        case 1://现金
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2://房产抵偿
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price")+" %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Sets every label but changes no visibility, so the rows keep the state
                        // they already had.
                        case 3://现金加房产抵偿
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                    //结款明细
                    List<CheckPendingAdapterInfo> list = null;
                    // record_child is read as a string and then parsed into item objects.
                    list = JSON.parseArray(body.getString("record_child"), CheckPendingAdapterInfo.class);
                    // When the list is empty or missing, the adapter and the total keep their
                    // previous contents.
                    if (!ListUtil.isEmpty(list)) {
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(list);
                        checkPendingAdapter.notifyDataSetChanged();
                        //遍历相加
                        BigDecimal std = BigDecimal.ZERO;
                        // Adds the amount strings with BigDecimal, so decimal text is summed
                        // exactly. Blank amounts are skipped and the rest are trimmed. For
                        // example, "1.50" and " 2.5" add to 4.00.
                        for (int i = 0; i < list.size(); i++) {
                            if (!StringUtil.isEmpty(list.get(i).getAmount()))
                                std = std.add(new BigDecimal(list.get(i).getAmount().trim()));
                        }
                        // stripTrailingZeros turns 4.00 into 4, shown as "4立方". toPlainString
                        // keeps the result out of exponent form: 100 strips to 1E+2 but still
                        // prints as 100.
                        tv_total_amount.setText(std.stripTrailingZeros().toPlainString() + "立方");
                    }

                    //审核人
                    List<PublishToAuditAdapterInfo> auditList = null;
                    auditList = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // This is the last step of the callback, so an empty reviewer list only leaves
                    // that adapter unchanged.
                    if (ListUtil.isEmpty(auditList)) {
                        return;
                    }
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(auditList);
                    publishToAuditAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    // A network failure only logs and shows a toast; the fields already on the
                    // page stay as they were.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Identity chooses between the Demander and DemanderChild paths; for any other identity,
        // url stays empty.
        String token = UserManager.getInstance().getToken();
        String userType = UserManager.getInstance().getIdentity();
        String url = "";

        switch (userType) {
            case "Purchasing":
                url = "https://mobile.example/test_api/Demander/pay_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.example/test_api/DemanderChild/pay_detail";
                break;
        }
        // tag(this) marks the request with this activity, so OkGo can cancel requests by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .params("record_id", record_id)
                .execute(callback);

    }

    /**
     * order_id comes from the last successful getData, so it is 0 if the details never loaded.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    JSONObject obj = JSON.parseObject(response.body());
                    if (onResult(obj)) return;
                    // On success the page closes, so the record is not reloaded.
                    ToastUtil.shortshow(context, "已提交");
                    finish();
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        // The reason is read for both outcomes; for an approval the box was cleared by rb's
        // handler.
        String owner_reason = ed_text.getText().toString();
        String userType = UserManager.getInstance().getIdentity();
        String url = "";

        switch (userType) {
            case "Purchasing":
                url = "https://mobile.example/test_api/Demander/pay_check";
                break;
            case "PurchasingChild":
                url = "https://mobile.example/test_api/DemanderChild/pay_check";
                break;

        }

        // getData sends form parameters, but this request sends the token and the decision fields
        // together as one JSON body.
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("record_id", record_id);
        object.put("order_id", order_id);
        object.put("owner_reason", owner_reason);
        object.put("owner_check", check);
        String json = object.toJSONString();

        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(UpCallback);

    }

}
