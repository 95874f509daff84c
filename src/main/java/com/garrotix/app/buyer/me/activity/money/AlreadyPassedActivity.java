/*
 * Shows the details of one record chosen by an int extra from the launching intent, and reloads
 * them each time the screen resumes. getData() posts to a detail endpoint picked by the current
 * user's identity and hands the JSON reply to one reused callback. That callback fills the header
 * text views, switches captions and row visibility by pay_type, joins the checking roles into one
 * line, and loads the child records into the list while summing their amounts. onCreate runs
 * init() before the first onResume, and this order matters because the request needs record_id and
 * the reply writes into the adapter that init() creates.
 */
package com.garrotix.app.buyer.me.activity.money;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.me.adapter.CheckPendingAdapter;
import com.garrotix.app.buyer.me.bean.CheckPendingAdapterInfo;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

/*
已通过
 */
public class AlreadyPassedActivity extends BaseActivity {
    /**
     * Each bound field is assigned when ButterKnife.bind runs in onCreate. It is null before that
     * call and again after the binding is cleared.
     */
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
    /**
     * The row containers are hidden per pay_type in the reply handler, while the text views inside
     * them may still be filled.
     */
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
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    /**
     * view4 to view7 are also toggled per pay_type: only pay_type 1 shows view5 and only pay_type
     * 2 shows view7.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Read from the intent in init and sent as a query parameter on every detail request.
     */
    int record_id;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Created in init and refilled by each reply that carries child records.
     */
    CheckPendingAdapter checkPendingAdapter;
    /**
     * Built on the first getData call and reused for every later request, so the handler object is
     * created once per activity instance.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks the views up inside the
        // content view.
        setContentView(R.layout.activity_already_passed);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // Runs after bind because init uses rv_list.
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume, so returning to this screen refreshes the data rather
        // than only showing what was loaded at creation.
        getData();
    }

    public void init() {
        // The intent must carry extras. If the record_id key is absent, Bundle.getInt returns 0
        // and that id is sent.
        record_id = getIntent().getExtras().getInt("record_id");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject data = JSON.parseObject(response.body());
                    // When the base class's onResult returns true for this reply, none of the
                    // views below are touched.
                    if (onResult(data)) return;
                    JSONObject body = data.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_supplier.setText(body.getString("supplier"));
                    String create_time = body.getString("create_time");
                    tv_time.setText(create_time);
                    /*
                    pay_type : 结款方式 1.现金 2.房产抵偿 3.现金加房产抵偿
                    pay_rate : 结款比例
                    pay_way : 结款时限
                    house_rate : 房产抵偿比例（pay_type=3）
                    house_price : 房产抵偿价格系数（pay_type=2 | pay_type=3）
                     */
                    switch (body.getIntValue("pay_type")) {
                        // Cash only: fills the rate and time-limit rows and hides the compensate,
                        // comp and explain rows.
                        case 1: {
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
                        }
                        // Property only: fills house_price and pay_type_dec, and hides the rate,
                        // time-limit and compensate rows.
                        case 2: {
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price") + " %");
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
                        }
                        // Cash plus property fills every row and relabels the captions, but
                        // changes no visibility. Rows therefore stay as the layout set them, or as
                        // a reply with another pay_type left them. A pay_type matching none of
                        // these cases also leaves everything unchanged.
                        case 3: {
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
                    }
                    List<PublishToAuditAdapterInfo> publishToAuditAdapterInfos;
                    // An absent or empty check_user leaves tv_check_user unchanged. Otherwise role
                    // names are joined with "、", for example roles A, B, C become "A、B、C" with no
                    // trailing separator.
                    publishToAuditAdapterInfos = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(publishToAuditAdapterInfos)) {
                        String s = "";
                        for (int i = 0; i < publishToAuditAdapterInfos.size(); i++) {
                            s += publishToAuditAdapterInfos.get(i).getRole_name();
                            if (i < publishToAuditAdapterInfos.size() - 1) {
                                s += "、";
                            }
                        }
                        tv_check_user.setText(s);
                    }
                    tv_money.setText("¥ " + body.getString("demander_all") + " 元");
                    List<CheckPendingAdapterInfo> checkPendingAdapterInfos;
                    checkPendingAdapterInfos = JSON.parseArray(body.getString("record_child"), CheckPendingAdapterInfo.class);
                    if (!ListUtil.isEmpty(checkPendingAdapterInfos)) {
                        // Clearing first makes a refresh on resume replace the rows instead of
                        // appending duplicates. When record_child is empty, the old rows and old
                        // total stay.
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(checkPendingAdapterInfos);
                        checkPendingAdapter.notifyDataSetChanged();
                        // BigDecimal keeps the decimal strings exact: "1.50" plus "2.5" gives 4.00
                        // with no binary rounding.
                        BigDecimal v = BigDecimal.ZERO;
                        for (int i = 0; i < checkPendingAdapterInfos.size(); i++) {
                            // Blank amounts are skipped. trim is needed because the BigDecimal
                            // constructor rejects surrounding spaces, and a non-numeric amount
                            // makes it throw.
                            if (!StringUtil.isEmpty(checkPendingAdapterInfos.get(i).getAmount()))
                                v = v.add(new BigDecimal(checkPendingAdapterInfos.get(i).getAmount().trim()));
                        }
                        // stripTrailingZeros turns 4.00 into 4. toPlainString stops a stripped
                        // value such as 100, held as 1E+2, from showing in exponent form, so the
                        // text reads "100立方".
                        tv_total_amount.setText(v.stripTrailingZeros().toPlainString() + "立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the views keep their previous content; only a log line and a
                    // toast are produced.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Purchasing and PurchasingChild identities each have their own detail endpoint.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing": {
                url = "https://api.shop.example/test_api/Demander/pay_detail";
                break;
            }
            case "PurchasingChild": {
                url = "https://api.shop.example/test_api/DemanderChild/pay_detail";
                break;
            }
        }
        // record_id travels in the query string, while the token is sent as a form parameter
        // below.
        url=url+"?record_id="+record_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
