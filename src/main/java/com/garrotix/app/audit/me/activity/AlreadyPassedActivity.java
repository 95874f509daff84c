/*
 * Shows the detail of one approved settlement record. onCreate binds the views and reads record_id
 * from the launching intent. Each onResume then posts that id with the user token, and the
 * response handler fills the labels, shows or hides rows by pay_type, joins the reviewers' role
 * names, loads the detail list into the adapter and sums its amounts. The handler is built once
 * and kept in callback, so every later resume reuses it. initData must set record_id and
 * checkPendingAdapter before the first getData; the onCreate-then-onResume order ensures this.
 */
package com.garrotix.app.audit.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.me.adapter.CheckPendingAdapter;
import com.garrotix.app.buyer.me.bean.CheckPendingAdapterInfo;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 审核---已审核---通过
 * */
public class AlreadyPassedActivity extends BaseActivity {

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
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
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
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Filled once in initData from the intent's "record_id" extra. Bundle.getInt yields 0 when the
     * key is missing, and that 0 is sent to the server as is.
     */
    int record_id;//要查看的申请的id
    CheckPendingAdapter checkPendingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_passed);
        // Binding must follow setContentView so the annotated fields resolve against this layout,
        // and init uses rv_list straight after.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the record every time the screen comes
        // back to the foreground.
        getData();
    }

    public void init(){
        initData();
    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        record_id = bundle.getInt("record_id");
        initRecyclerView(rv_list);
        // The adapter starts empty; only the getData response handler fills it.
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    StringCallback callback;
    /**
     * Builds the callback on the first call only; later calls reuse it and just re-issue the
     * request.
     */
    private void getData(){
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject1 = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and no view is
                    // touched.
                    if (onResult(jsonObject1)) {
                        return;
                    }
                    JSONObject bodyJ = jsonObject1.getJSONObject("body");
                    tv_subject_name.setText(bodyJ.getString("subject_name"));
                    tv_order_name.setText(bodyJ.getString("order_name"));
                    tv_supplier.setText(bodyJ.getString("supplier"));
                    String create_time = bodyJ.getString("create_time");
                    tv_time.setText(create_time);
                    int pay_type = bodyJ.getIntValue("pay_type");
                    // Each pay_type shows a different set of rows. Case 1 fills rate and deadline
                    // and hides the compensation, explanation and some divider rows. Case 2 hides
                    // the rate, deadline and compensation rows. Case 3 fills every row and changes
                    // no visibility, so the rows keep their layout or earlier state. Any other
                    // value leaves all of these views as they were.
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(bodyJ.getString("pay_rate") + " %");
                            tv_with_aging.setText(bodyJ.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                            tv_comp.setText(bodyJ.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(bodyJ.getString("pay_type_dec"));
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
                            //房产抵偿比例
                            tv_compensate.setText(bodyJ.getString("house_rate")+" %");
                            //房产抵偿价格
                            tv_comp.setText(bodyJ.getString("house_price") + " %");
                            //结款时限
                            tv_with_aging.setText(bodyJ.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            //结款比例
                            tv_with_rates.setText(bodyJ.getString("pay_rate") + " %");
                            tv_explain.setText(bodyJ.getString("pay_type_dec"));
                            break;
                    }

                    //审核人 多条信息转字符串
                    List<PublishToAuditAdapterInfo> dataList1 = JSON.parseArray(bodyJ.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // Role names are joined with "、" between them, so roles A, B, C render as
                    // "A、B、C". An empty or missing list leaves tv_check_user unchanged.
                    String checkUser = "";
                    if (!ListUtil.isEmpty(dataList1)) {
                        for (int i = 0; i < dataList1.size(); i++) {
                            checkUser = checkUser + dataList1.get(i).getRole_name();
                            if (i < dataList1.size() - 1) {
                                checkUser = checkUser + "、";
                            }
                        }
                        tv_check_user.setText(checkUser);
                    }

                    tv_money.setText("¥ " + bodyJ.getString("demander_all") + " 元");

                    //结款明细
                    List<CheckPendingAdapterInfo> dataList = JSON.parseArray(bodyJ.getString("record_child"), CheckPendingAdapterInfo.class);
                    // An empty or missing record_child list leaves both the adapter rows and
                    // tv_total_amount with their previous contents.
                    if (!ListUtil.isEmpty(dataList)) {
                        // Clearing first stops a refetch on resume from appending a second copy of
                        // the same rows.
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(dataList);
                        checkPendingAdapter.notifyDataSetChanged();
                        // Amounts are summed as BigDecimal so the total prints without binary
                        // rounding noise. For example, "2" and "1.5" become 2.0 and 1.5, which sum
                        // to 3.5 and show as "3.5立方". Blank amounts are skipped.
                        BigDecimal amount = BigDecimal.ZERO;
                        for (int i = 0; i < dataList.size(); i++) { //统计明细总量
                            if (!StringUtil.isEmpty(dataList.get(i).getAmount()))
                                amount = amount.add(BigDecimal.valueOf(Double.parseDouble(dataList.get(i).getAmount())));
                        }
                        tv_total_amount.setText(amount.toPlainString() + "立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are only logged and toasted; the views keep whatever an earlier
                    // successful load put there.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "https://mobile.shop.example/test_api/Audit/pay_detail?record_id=" + record_id;
        // The tag ties the request to this activity so OkGo can cancel it by tag. The token
        // travels as a form parameter, while record_id rides in the query string.
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

}
