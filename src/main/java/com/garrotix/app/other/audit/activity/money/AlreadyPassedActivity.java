/*
 * Shows the details of one approved payment record. init reads record_id from the launching intent
 * and attaches a CheckPendingAdapter to the list. onResume then calls getData every time the
 * screen resumes; getData posts to a pay_detail endpoint chosen by the user's identity and hands
 * the JSON reply to one shared StringCallback. That callback fills the header text, sets labels
 * and row visibility by pay type, joins the reviewers' role names, and loads the child records
 * while summing their amounts.
 */
package com.garrotix.app.other.audit.activity.money;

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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.adapter.CheckPendingAdapter;
import com.garrotix.app.other.audit.bean.CheckPendingAdapterInfo;
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;

import java.math.BigDecimal;
import java.util.List;

public class AlreadyPassedActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    CheckPendingAdapter checkPendingAdapter;
    /**
     * Set once in init from the intent extras. getExtras() is not null-checked, so the launching
     * intent must carry extras.
     */
    int record_id;

    /**
     * Built on the first getData call and reused by every later request.
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_passed);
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
        // Runs on every resume, including the first one after onCreate, so each request comes
        // after init and sees record_id and the adapter already set.
        getData();
    }

    public void init() {
        record_id = getIntent().getExtras().getInt("record_id");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    /**
     * 获取HTTP数据
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSONObject.parseObject(response.body());
                    // onResult comes from the base activity. When it returns true, the reply is
                    // not processed any further.
                    if (onResult(result)) return;
                    JSONObject object = result.getJSONObject("body");
                    tv_subject_name.setText(object.getString("subject_name"));
                    tv_order_name.setText(object.getString("order_name"));
                    tv_supplier.setText(object.getString("supplier"));
                    String time = object.getString("create_time");
                    tv_time.setText(time);
                    // Fastjson's getIntValue returns 0 when pay_type is missing; 0 matches no
                    // case, so the labels and visibility stay as the layout defines them.
                    switch (object.getIntValue("pay_type")) {
                        case 1:
                            //现金
                            tv_way.setText("现金");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            // For cash, the rate and deadline rows stay while the compensation,
                            // property-price and explanation rows are hidden. Of view4 to view7,
                            // only view5 is shown.
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);

                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2:
                            //房抵
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            // For property offset, the rate, deadline and compensation rows are
                            // hidden, and the property price and explanation rows stay. Of view4
                            // to view7, only view7 is shown.
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);

                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // For cash plus property, every row is filled and no visibility is
                        // changed, so this case relies on the visibility already set on the views.
                        case 3:
                            //现金+房抵
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(object.getString("house_rate") + " %");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            break;
                    }

                    // check_user arrives as a JSON string and is parsed into entries whose role
                    // names are joined with "、", so roles A, B and C become A、B、C. An empty or
                    // missing list leaves tv_check_user unchanged.
                    List<PublishToAuditAdapterInfo> check_user = JSON.parseArray(object.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(check_user)) {
                        String user = "";
                        for (int i = 0; i < check_user.size(); i++) {
                            user += check_user.get(i).getRole_name();
                            if (i < check_user.size() - 1) {
                                user += "、";
                            }
                        }
                        tv_check_user.setText(user);
                    }
                    // demander_all is shown exactly as received, between "¥ " and " 元".
                    tv_money.setText("¥ " + object.getString("demander_all") + " 元");
                    List<CheckPendingAdapterInfo> record_child = JSON.parseArray(object.getString("record_child"), CheckPendingAdapterInfo.class);
                    if (!ListUtil.isEmpty(record_child)) {
                        // The adapter is cleared before the new rows are added, so each reload
                        // replaces the rows instead of appending. When record_child is empty, the
                        // previous rows and total stay.
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(record_child);
                        checkPendingAdapter.notifyDataSetChanged();
                        // Amounts are summed as BigDecimal from each entry's double value, and
                        // empty amounts are skipped. For example, "1.5" and "2.25" give 3.75,
                        // shown as 3.75立方. A non-numeric amount makes parseDouble throw.
                        BigDecimal total = BigDecimal.ZERO;
                        for (int i = 0; i < record_child.size(); i++) {
                            if (!StringUtil.isEmpty(record_child.get(i).getAmount()))
                                total = total.add(BigDecimal.valueOf(Double.parseDouble(record_child.get(i).getAmount())));
                        }
                        // toPlainString keeps the displayed total out of exponent notation.
                        tv_total_amount.setText(total.toPlainString() + "立方");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and reported with a short toast, and the screen keeps
                    // whatever it showed before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // The identity picks the endpoint: Manage sends only record_id, and ManageChild also sends
        // the stored subject_id. Any other identity sends no request, so the screen is never
        // filled. tag(this) groups the request under this activity for OkGo's tag-based
        // cancellation.
        switch (UserManager.getInstance().getIdentity()) {
            //总公司
            case "Manage":
                OkGo.<String>post("https://mobile.app.example/test_api/Manage/pay_detail?record_id=" + record_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            //子公司
            case "ManageChild":
                OkGo.<String>post("https://mobile.app.example/test_api/ManageChild/pay_detail?record_id=" + record_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }
}
