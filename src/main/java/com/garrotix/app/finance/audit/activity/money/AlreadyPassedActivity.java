/*
 * Shows one settlement record, chosen by the "record_id" extra, and refreshes it from the server
 * each time the screen comes to the foreground. onCreate binds the views and attaches an adapter
 * to the list. onResume then calls getData, which POSTs to pay_detail with the user's token. The
 * shared callback fills the header texts, switches labels and row visibility by pay_type, joins
 * reviewer role names, and loads child rows into the adapter while summing their amounts. The
 * callback is built once and reused for every later request.
 */
package com.garrotix.app.finance.audit.activity.money;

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
import com.garrotix.app.finance.audit.adapter.CheckPendingAdapter;
import com.garrotix.app.finance.audit.bean.CheckPendingAdapterInfo;
import com.garrotix.app.finance.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.math.BigDecimal;
import java.util.List;

public class AlreadyPassedActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Created in init and kept for the activity's life; each successful response replaces its rows
     * rather than making a new adapter.
     */
    CheckPendingAdapter checkPendingAdapter;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//项目名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//订单名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商名称
    @BindView(R.id.tv_time)
    TextView tv_time;//申请时间
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;//审核人
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;//时限内现金部分结款比例
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;//现金部分结款时限
    @BindView(R.id.tv_way)
    TextView tv_way;//结款方式
    @BindView(R.id.tv_explain)
    TextView tv_explain;//说明
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.tv_rates)
    TextView tv_rates;//时限内现金部分结款比例/结款比例
    @BindView(R.id.tv_aging)
    TextView tv_aging;//现金部分结款时限/结款时限
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;//房产抵偿比例
    @BindView(R.id.tv_compe)//房产抵偿比例文字
    TextView tv_compe;//房产抵偿比例文字
    @BindView(R.id.tv_compensate)//房产抵偿比例值
    TextView tv_compensate;//房产抵偿比例值
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)//抵偿比例
    TextView tv_comp;//抵偿比例
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Read once in init from the intent extras; Bundle.getInt yields 0 when the key is absent, and
     * that 0 would then be sent as the query value.
     */
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each id up in the
        // content view and throws for any id it cannot find.
        setContentView(R.layout.activity_already_passed);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // onCreate always runs before onResume, so record_id and the adapter are ready before the
        // first getData call.
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return://返回
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the record whenever the user comes back to
        // this screen.
        getData();
    }

    public void init() {
        record_id = getIntent().getExtras().getInt("record_id");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    /**
     * Built lazily on the first getData call and then reused, so repeated resumes share one
     * callback instance.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops here and no view is changed.
                    if (onResult(object))
                        return;
                    JSONObject obj = object.getJSONObject("body");
                    tv_subject_name.setText(obj.getString("subject_name"));//项目名称
                    tv_order_name.setText(obj.getString("order_name"));//订单名称
                    tv_supplier.setText(obj.getString("supplier"));//供应商名称
                    String create_time = obj.getString("create_time");//申请时间
                    tv_time.setText(create_time);
                    // pay_type 1 is cash, 2 is property compensation, and 3 is both; fastjson's
                    // getIntValue gives 0 for a missing key, and any value other than 1 to 3
                    // leaves these views as the layout defined them.
                    switch (obj.getIntValue("pay_type")) {
                        // The cash case labels the rows as plain rate and time limit, hides the
                        // compensation, comp and explain rows, and leaves only view5 visible among
                        // the four dividers.
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(obj.getString("pay_rate") + " %");
                            tv_with_aging.setText(obj.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                        // The compensation case hides the rate, time-limit and compensation-rate
                        // rows and shows house_price as a percentage with the pay_type_dec text;
                        // only view7 stays visible.
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(obj.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(obj.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // The mixed case relabels the rate and time rows as the cash portion and
                        // fills both house_rate and house_price; it sets no visibility, so rows
                        // keep their layout state.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");

                            tv_compensate.setText(obj.getString("house_rate") + " %");
                            tv_comp.setText(obj.getString("house_price") + " %");
                            tv_with_aging.setText(obj.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(obj.getString("pay_rate") + " %");
                            tv_explain.setText(obj.getString("pay_type_dec"));
                            break;
                    }
                    // Role names are joined with "、", and no separator follows the last one: roles
                    // A, B, C give "A、B、C". An empty or null list leaves tv_check_user with its
                    // previous text.
                    List<PublishToAuditAdapterInfo> checkUsers = JSON.parseArray(obj.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(checkUsers)) {
                        String tv = "";
                        for (int i = 0; i < checkUsers.size(); i++) {
                            tv += checkUsers.get(i).getRole_name();
                            if (i < checkUsers.size() - 1)
                                tv += "、";
                        }
                        tv_check_user.setText(tv);
                    }
                    tv_money.setText("¥ " + obj.getString("demander_all") + " 元");
                    List<CheckPendingAdapterInfo> infos = JSON.parseArray(obj.getString("record_child"), CheckPendingAdapterInfo.class);
                    if (!ListUtil.isEmpty(infos)) {
                        // Clearing before adding keeps a repeated resume from stacking a second
                        // copy of the rows.
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(infos);
                        checkPendingAdapter.notifyDataSetChanged();
                        // BigDecimal adds the decimal strings without binary rounding, and blank
                        // amounts are skipped. For example, "1.2", "" and "3.35" give 4.55.
                        BigDecimal total = BigDecimal.ZERO;
                        for (int i = 0; i < infos.size(); i++) {
                            if (!StringUtil.isEmpty(infos.get(i).getAmount()))
                                total = total.add(new BigDecimal(infos.get(i).getAmount()));
                        }
                        // doubleValue is printed through Java's double formatting, so a total of
                        // 4.55 shows "4.55立方" and a whole total of 10 shows "10.0立方".
                        tv_total_amount.setText(total.doubleValue() + "立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    // On a network failure the views keep whatever the last successful load put
                    // there.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // record_id goes in the query string and the token as a form parameter; tag(this) marks
        // the request with this activity so it can be cancelled by tag.
        OkGo.<String>post("https://api.example/test_api/Finance/pay_detail?record_id=" + record_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
