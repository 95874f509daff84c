/*
 * Shows the detail of one rejected payment record. onCreate binds the views, and init reads the
 * record_id extra and attaches a CheckPendingAdapter to the list. Every onResume then posts
 * record_id and the user token, and one reused StringCallback renders the reply. It fills the
 * header text, shows or relabels the payment rows by pay_type, joins the checking roles, refills
 * the child-record list and sums its amounts, then shows the rejecting role and reason. A network
 * failure only logs and toasts, and the views keep what they showed before.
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
import com.lzy.okgo.request.PostRequest;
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

public class BeenRejectedActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView  tv_subject_name;  //科目
    @BindView(R.id.tv_order_name) TextView tv_order_name; //订单
    @BindView(R.id.tv_supplier)   TextView tv_supplier;  //供应商
    @BindView(R.id.tv_time)       TextView tv_time;
    @BindView(R.id.tv_total_amount)       TextView tv_total_amount;  //科目总额
    @BindView(R.id.tv_money)       TextView tv_money;//总金额
    @BindView(R.id.tv_rejected_people)       TextView tv_rejected_people;//驳回人
    @BindView(R.id.tv_reason)     TextView  tv_reason;//驳回原因

    /**
     * These rows, labels and the separators view4 to view7 are shown, hidden or relabelled in
     * getData according to pay_type.
     */
    @BindView(R.id.tv_with_aging)     TextView tv_with_aging;
    @BindView(R.id.tv_with_rates)     TextView tv_with_rates;
    @BindView(R.id.ll_with_aging)     LinearLayout ll_with_aging;
    @BindView(R.id.tv_way)     TextView tv_way;
    @BindView(R.id.tv_explain)     TextView tv_explain;
    @BindView(R.id.ll_explain)     LinearLayout ll_explain;
    @BindView(R.id.tv_check_user)     TextView tv_check_user;
    @BindView(R.id.ll_with_rates)     LinearLayout ll_with_rates;
    @BindView(R.id.tv_rates)     TextView tv_rates;
    @BindView(R.id.tv_aging)     TextView tv_aging;
    @BindView(R.id.ll_compensate)     LinearLayout ll_compensate;
    @BindView(R.id.tv_compe)     TextView tv_compe;
    @BindView(R.id.tv_compensate)     TextView tv_compensate;
    @BindView(R.id.ll_comp)     LinearLayout ll_comp;
    @BindView(R.id.tv_quit)     TextView tv_quit;
    @BindView(R.id.tv_comp)     TextView tv_comp;
    @BindView(R.id.view4)     View     view4;
    @BindView(R.id.view5)     View     view5;
    @BindView(R.id.view6)     View     view6;
    @BindView(R.id.view7)     View     view7;

    @BindView(R.id.rv_list) RecyclerView rv_list;

    /**
     * Created once in init; each successful load clears and refills it rather than replacing it.
     */
    CheckPendingAdapter checkPendingAdapter;
    /**
     * Read from the launching intent's extras in init and appended to the request URL; getInt
     * yields 0 when the key is absent.
     */
    int record_id;
    /**
     * Built on the first getData call and reused for every later request, so each response runs
     * the same handlers.
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_been_rejected);
        // Binding must come before init, because init uses rv_list and getData's callback writes
        // to the bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not once in onCreate, reloads the record whenever the user
        // comes back to this screen; onCreate has already run init by this point.
        getData();
    }

    public void init(){
        // Callers must start this activity with an extras bundle that holds an int record_id.
        Bundle bundle = getIntent().getExtras();
        record_id = bundle.getInt("record_id");

        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not rendered at all and the
                    // screen keeps its previous contents.
                    if (onResult(jsonObject)) {
                        return;
                    }

                    // Every displayed value is read from the body object; a missing key gives
                    // null, which a TextView shows as empty text.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");

                    String subject_name = jsonObject1.getString("subject_name");
                    tv_subject_name.setText(subject_name);
                    String order_name = jsonObject1.getString("order_name");
                    tv_order_name.setText(order_name);
                    String supplier = jsonObject1.getString("supplier");
                    tv_supplier.setText(supplier);
                    String create_time = jsonObject1.getString("create_time");
                    tv_time.setText(create_time);

                    // getIntValue returns 0 for a missing or null pay_type, which matches no case,
                    // so the payment rows keep their current text and visibility.
                    int pay_type = jsonObject1.getIntValue("pay_type");
                    switch (pay_type){
                        // Case 1 keeps only the rate and term rows. It hides the compensation,
                        // house-price and explanation rows and view4, view6 and view7, and shows
                        // view5. A pay_rate of 30 appears as "30 %", and the term gets a fixed
                        // note appended.
                        case 1:
                            tv_way.setText("现金");
                            String pay_rate = jsonObject1.getString("pay_rate");
                            tv_with_rates.setText(pay_rate+" %");
                            String pay_way = jsonObject1.getString("pay_way");
                            tv_with_aging.setText(pay_way+"(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Case 2 hides the rate, term and compensation rows and keeps the
                        // house-price row. A house_price of 80 shows as "80 %", and the
                        // explanation comes from pay_type_dec.
                        case 2:
                            tv_way.setText("房产抵偿");
                            String house_price = jsonObject1.getString("house_price");
                            tv_comp.setText(house_price+" %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            String pay_type_dec1 = jsonObject1.getString("pay_type_dec");
                            tv_explain.setText(pay_type_dec1);
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Case 3 changes no visibility. It relabels the rows and fills the cash
                        // rate, term, house rate, house price and explanation, with each
                        // percentage given a trailing " %".
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            String house_rate = jsonObject1.getString("house_rate");
                            tv_compensate.setText(house_rate+" %");
                            String house_price2 = jsonObject1.getString("house_price");
                            tv_comp.setText(house_price2+" %");
                            String pay_way1 = jsonObject1.getString("pay_way");
                            tv_with_aging.setText(pay_way1+"(结款时限开始时间为结款申请通过后开始计算)");
                            String pay_rate1 = jsonObject1.getString("pay_rate");
                            tv_with_rates.setText(pay_rate1+" %");
                            String pay_type_dec2 = jsonObject1.getString("pay_type_dec");
                            tv_explain.setText(pay_type_dec2);
                            break;
                    }

                    // check_user is parsed as a JSON array of PublishToAuditAdapterInfo, and only
                    // role names are used. Roles A, B and C give "A、B、C", because the separator is
                    // added after every item except the last. When ListUtil.isEmpty reports the
                    // list empty, tv_check_user keeps its previous text.
                    String json = jsonObject1.getString("check_user");
                    List<PublishToAuditAdapterInfo> listcheck = JSON.parseArray(json, PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(listcheck)) {
                        String checkUser = "";
                        for (int i = 0; i < listcheck.size(); i++) {
                            PublishToAuditAdapterInfo publishToAuditAdapterInfo = listcheck.get(i);
                            checkUser += publishToAuditAdapterInfo.getRole_name();
                            if (i < listcheck.size() - 1) checkUser += "、";
                        }
                        tv_check_user.setText(checkUser);
                    }

                    String demander_all = jsonObject1.getString("demander_all");
                    // demander_all is placed between a currency sign and unit text without any
                    // number formatting, so "1200.5" appears as is.
                    tv_money.setText("¥ "+demander_all+" 元");

                    // The adapter is cleared and refilled only when record_child parses to a
                    // non-empty list; otherwise the old rows and the old total stay.
                    List<CheckPendingAdapterInfo> list = JSON.parseArray(jsonObject1.getString("record_child"), CheckPendingAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(list);
                        checkPendingAdapter.notifyDataSetChanged();
                        // Amounts arrive as strings and pass through double before being summed as
                        // BigDecimal. For example, "1.5" and "2.25" give 3.75, which toPlainString
                        // prints without an exponent, followed by the unit text. Entries that
                        // StringUtil.isEmpty reports empty are skipped, and a non-numeric entry
                        // makes parseDouble throw NumberFormatException.
                        BigDecimal total = BigDecimal.ZERO;
                        for (int i = 0; i < list.size(); i++) {
                            String amount = list.get(i).getAmount();
                            if (!StringUtil.isEmpty(amount))
                                total = total.add(BigDecimal.valueOf(Double.parseDouble(amount)));
                        }
                        tv_total_amount.setText(total.toPlainString()+"立方");
                    }

                    // last_view supplies the text for the rejecter and reason rows, and the reason
                    // gets a fixed label in front.
                    JSONObject last_view = jsonObject1.getJSONObject("last_view");

                    String role = last_view.getString("role");
                    tv_rejected_people.setText(role);
                    String content = last_view.getString("content");
                    tv_reason.setText("驳回原因："+content);

                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the code only logs and toasts net_fail and leaves the views as
                    // they were; the next resume sends the request again.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // record_id goes in the query string and the token is sent as a POST parameter. Tagging
        // the request with the activity lets OkGo cancel requests by that tag.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/test_api/AuditFollow/pay_detail?record_id="+record_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        stringPostRequest.execute(callback);
    }
}
