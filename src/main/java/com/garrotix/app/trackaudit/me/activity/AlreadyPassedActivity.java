/*
 * Shows the payment details of one record. It reads record_id from the launching intent and, each
 * time the screen resumes, posts that id with the user's token to a pay_detail endpoint. The JSON
 * "body" of the reply fills the labels, the row visibility and a child list. onCreate binds the
 * views and builds the adapter in init before onResume first calls getData, so the callback always
 * finds bound views and an adapter. The callback is built once and reused; the rows shown depend
 * on pay_type 1, 2 or 3, and the amounts of the child records are summed with BigDecimal.
 */
package com.garrotix.app.trackaudit.me.activity;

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

/**
 * 已通过记录的付款详情
 */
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
    //房产抵偿比例
    @BindView(R.id.tv_compensate)
    TextView tv_compensate ;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    //房产抵偿比例标题
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    //房产抵偿价格百分比
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;

    /**
     * Plain views with no text, whose visibility getData switches per pay_type.
     */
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
     * Holds the record_child entries; created in init and refilled on each successful load that
     * has children.
     */
    CheckPendingAdapter checkPendingAdapter;

    /**
     * Return
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        // Return is the only id wired to this method, so it has a single branch.
        if (view.getId() == R.id.Return) {
            this.finish();
        }
    }

    /**
     * Read once in init; Bundle.getInt yields 0 when the key is absent, and that value is what
     * getData sends.
     */
    int record_id;
    /**
     * Created lazily by getData and reused, so every resume posts with the same listener object.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_passed);
        // Binding must come before init and the first getData, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen reloads the details.
        getData();
    }

    public void init() {

        record_id = this.getIntent().getExtras().getInt("record_id");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);

    }

    private void getData() {
        // The callback is built on the first load only; later loads reuse it.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the method stops before touching any view.
                    if (onResult(jsonObject))
                        return;

                    JSONObject body = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_supplier.setText(body.getString("supplier"));

                    String create_time = body.getString("create_time");
                    tv_time.setText(create_time);
                    //付款方式 1现金  2  房产抵偿  3 现金加房产抵偿
                    int pay_type = body.getIntValue("pay_type");
                    // Each case sets texts and visibility for its pay type. For example, pay_type
                    // 2 with house_price "80" hides the rate and time-limit rows, shows view7 and
                    // sets tv_comp to "80 %". A value outside 1–3, including the 0 fastjson's
                    // getIntValue gives for a missing key, matches no case and leaves these views
                    // as they were.
                    switch (pay_type) {
                        // Cash only: the cash rate and time limit are shown, while the house rows,
                        // the explanation and view4, view6 and view7 are hidden.
                        case 1:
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
                        case 2:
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
                        // Cash plus house compensation fills both groups but sets no visibility,
                        // so rows keep the visibility the layout or an earlier load gave them.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                    //检查人
                    List<PublishToAuditAdapterInfo> listRole = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // Role names are joined with "、", and the i < size - 1 test skips the
                    // separator after the last one; roles A, B, C give "A、B、C". A null or empty
                    // list leaves tv_check_user unchanged.
                    if (!ListUtil.isEmpty(listRole)) {
                        String role = "";
                        for (int i = 0; i < listRole.size(); i++) {
                            role = role + listRole.get(i).getRole_name();
                            if (i < listRole.size() - 1) {
                                role = role + "、";
                            }
                        }
                        tv_check_user.setText(role);
                    }

                    tv_money.setText("¥ " + body.getString("demander_all") + " 元");
                    List<CheckPendingAdapterInfo> list = JSON.parseArray(body.getString("record_child"), CheckPendingAdapterInfo.class);
                    // An empty or missing record_child skips this block, so the previous rows and
                    // total stay on screen.
                    if (!ListUtil.isEmpty(list)) {
                        // The adapter is cleared before new data is added, so repeated resumes do
                        // not append duplicate rows.
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(list);
                        checkPendingAdapter.notifyDataSetChanged();

                        // Amounts go through Double and then BigDecimal.valueOf, which uses the
                        // shortest decimal form of the double. For example, "1.5" and "2.25" sum
                        // to 3.75, shown as "3.75立方". Entries with an empty amount are skipped,
                        // and toPlainString avoids exponent notation.
                        BigDecimal money_to_company = BigDecimal.ZERO;
                        for (int i = 0; i < list.size(); i++) {
                            if (!StringUtil.isEmpty(list.get(i).getAmount()))
                                money_to_company = money_to_company.add(BigDecimal.valueOf(Double.parseDouble(list.get(i).getAmount())));
                        }
                        tv_total_amount.setText(money_to_company.toPlainString() + "立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the error is only logged and shown as a toast; the views keep
                    // their earlier content.
                    super.onError(response);

                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // record_id travels in the query string while the token is a form parameter. The request
        // is tagged with this activity so it can be cancelled by that tag.
        OkGo.<String>post("https://mobile.example/test_api/AuditFollow/pay_detail?record_id=" + record_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
