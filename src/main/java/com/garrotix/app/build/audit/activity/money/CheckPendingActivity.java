/*
 * Shows one payment record's details and lets the user submit a decision on it. Each onResume
 * posts a detail request whose endpoint depends on the user's identity. The shared callback fills
 * the header texts, lays out the settlement rows by pay_type, loads the two lists and stores
 * order_id. The radio buttons set check, and tv_submit posts record_id, order_id, check and the
 * reason text as JSON, then closes the screen on success. A check of 2 needs a non-empty reason
 * first, and is_check from the intent decides whether the decision area and submit button show.
 */
package com.garrotix.app.build.audit.activity.money;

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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.audit.adapter.CheckPendingAdapter;
import com.garrotix.app.build.audit.adapter.PublishToAuditAdapter;
import com.garrotix.app.build.audit.bean.CheckPendingAdapterInfo;
import com.garrotix.app.build.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 付款申请
 */
public class CheckPendingActivity extends BaseActivity {

    /**
     * These view fields are filled when ButterKnife.bind runs in onCreate and are null before
     * that.
     */
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name; //项目名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;// 采购单名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商名称
    @BindView(R.id.tv_time)
    TextView tv_time; //日期
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.ed_text)
    EditText ed_text; //拒绝原因
    @BindView(R.id.tv_way)
    TextView tv_way;//结款方式

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging; //结款时限

    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates; //结款比例

    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;

    @BindView(R.id.tv_explain)
    TextView tv_explain;//结款方式说明

    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;

    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;

    @BindView(R.id.tv_rates)
    TextView tv_rates;

    @BindView(R.id.tv_aging)
    TextView tv_aging;

    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;

    @BindView(R.id.tv_compe)
    TextView tv_compe; //现金加房产抵偿比例

    @BindView(R.id.tv_compensate)
    TextView tv_compensate; //现金加房产抵偿  房产抵偿比例

    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)
    TextView tv_comp;

    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;


    /**
     * Each callback is created on the first getData or UpData call and reused afterwards, so
     * repeated resumes do not build new callbacks.
     */
    StringCallback callback;
    StringCallback UpCallback;
    /**
     * One adapter per RecyclerView: checkPendingAdapter feeds rv_list with record_child rows, and
     * publishToAuditAdapter feeds rv_adr with check_user rows.
     */
    CheckPendingAdapter checkPendingAdapter;
    PublishToAuditAdapter publishToAuditAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;


    /**
     * Taken from the detail response and sent back in the submission; it stays 0 until the first
     * response has arrived.
     */
    int order_id;
    /**
     * record_id and is_check are read from the intent extras in init; Bundle.getInt gives 0 for a
     * missing key, and is_check 0 shows the submit controls.
     */
    int record_id;
    int is_check;
    /**
     * 1 after rb and 2 after rb2; it starts at 1, so a submit made without touching the radio
     * buttons skips the reason check.
     */
    int check = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pending);
        // Binding must come before init and init2, because they use rv_list and rv_adr.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        init2();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: develop_check and the reason box follow it
        if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
    }

    /**
     * Also called directly from onRestoreInstanceState; an id that matches no case does nothing.
     */
    @OnClick({R.id.Return, R.id.rb, R.id.rb2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.rb:
                check = 1;
                rl_editText.setVisibility(View.GONE);
                // Clearing the text means a later submit with check 1 sends an empty
                // develop_reason.
                ed_text.setText(null);
                break;
            case R.id.rb2:
                check = 2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // With check 2, checkData must pass before UpData runs; with check 1 the submit is
                // sent at once.
                switch (check) {
                    case 1:
                        UpData();
                        break;
                    case 2:
                        boolean b = checkData();
                        if (!(b)) {
                            return;
                        }
                        UpData();
                        break;
                    default:
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the details reload each
        // time the screen returns to the front.
        getData();

    }

    public void init() {
        // getExtras() returns null when the intent carries no extras, so the starting intent must
        // always supply them.
        record_id = getIntent().getExtras().getInt("record_id");
        is_check = getIntent().getExtras().getInt("is_check");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);

    }

    public void init2() {
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }

    /**
     * Builds the shared callback once, then posts to one of two detail endpoints chosen by
     * identity; for any other identity no request is sent and the screen keeps its current
     * content.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops before any view is touched.
                    if (onResult(result)) {
                        return;
                    }
                    JSONObject info = result.getJSONObject("body");
                    // is_check 0 and 2 show the decision area and submit button, 1 hides both, and
                    // any other value leaves their visibility as it was.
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
                        default:
                    }
                    tv_subject_name.setText(info.getString("subject_name"));
                    tv_order_name.setText(info.getString("order_name"));
                    tv_supplier.setText(info.getString("supplier"));
                    order_id = info.getIntValue("order_id");
                    String time = info.getString("create_time");
                    tv_time.setText(time);
                    tv_money.setText("¥ " + info.getString("demander_all") + " 元");
                    // Views are never reset between responses, so rows hidden by case 1 or 2 stay
                    // hidden if a later response has pay_type 3, which hides nothing; an unknown
                    // pay_type changes nothing here.
                    switch (info.getIntValue("pay_type")) {
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(info.getString("pay_rate") + " %");//结款比例
                            tv_with_aging.setText(info.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)"); //结款时限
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
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(info.getString("house_price") + " %"); //抵偿比例
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(info.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(info.getString("house_rate") + " %"); //房产抵偿比例
                            tv_comp.setText(info.getString("house_price") + " %"); //抵偿比例
                            tv_with_aging.setText(info.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");//现金结款时限
                            tv_with_rates.setText(info.getString("pay_rate") + " %"); // 现金结款比例
                            tv_explain.setText(info.getString("pay_type_dec")); //现金加房产抵偿 说明
                            break;
                        default:
                    }
                    // record_child and check_user arrive as JSON strings inside body and are
                    // parsed into bean lists.
                    List<CheckPendingAdapterInfo> record_child = JSON.parseArray(info.getString("record_child"), CheckPendingAdapterInfo.class);
                    // An empty or missing list leaves the previous rows and total in place.
                    if (!ListUtil.isEmpty(record_child)) {
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(record_child);
                        checkPendingAdapter.notifyDataSetChanged();
                        // Sums the non-empty amounts in BigDecimal: for amounts "1.5" and "2.25"
                        // the total is 3.75, shown as 3.75立方; empty amounts are skipped.
                        BigDecimal total = BigDecimal.ZERO;
                        for (int i = 0; i < record_child.size(); i++) {
                            if (!StringUtil.isEmpty(record_child.get(i).getAmount()))
                                total = total.add(BigDecimal.valueOf(Double.parseDouble(record_child.get(i).getAmount())));
                        }
                        tv_total_amount.setText(total.toPlainString() + "立方");
                    }
                    List<PublishToAuditAdapterInfo> publishToAuditAdapterInfos = JSON.parseArray(info.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // An empty approver list returns early and keeps the adapter's old rows.
                    if (ListUtil.isEmpty(publishToAuditAdapterInfos)) {
                        return;
                    }
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(publishToAuditAdapterInfos);
                    publishToAuditAdapter.notifyDataSetChanged();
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
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction":
                // record_id goes in the query string and the token as a form parameter; the
                // CustomConstruction endpoint also carries subject_id.
                OkGo.<String>post("https://mobile.app.example/test_api/Developer/pay_detail?record_id=" + record_id).tag(this).params("token", token).execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.app.example/test_api/DeveloperChild/pay_detail?record_id=" + record_id + "&subject_id=" + subject_id).tag(this).params("token", token).execute(callback);
                break;
            default:
        }
    }

    /**
     * Posts the decision as a JSON body to the identity's check endpoint; on success it shows a
     * toast and finishes the activity.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "已提交");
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
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String s = ed_text.getText().toString();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Construction":
                url = "https://mobile.app.example/test_api/Developer/pay_check";
                break;
            case "CustomConstruction":
                url = "https://mobile.app.example/test_api/DeveloperChild/pay_check?subject_id=" + subject_id;
                break;
            default:
        }
        // The token travels inside the JSON body here, whereas the detail request sends it as a
        // form parameter.
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("record_id", record_id);
        object.put("order_id", order_id);
        // develop_reason is whatever the text box holds, which is empty after rb cleared it.
        object.put("develop_reason", s);
        object.put("develop_check", check);
        String js = object.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(js).execute(UpCallback);
    }


    /**
     * Returns false and shows a toast when the reason box is empty; onClick calls it only when
     * check is 2.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(ed_text.getText().toString())) {
            ToastUtil.shortshow(context, "请输入拒绝原因!");
            return false;
        }
        return true;
    }


}
