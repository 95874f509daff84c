/*
 * Shows the details of a rejected payment record, looked up by the record_id passed in the intent
 * extras. onCreate binds the views, and init reads the id and attaches a CheckPendingAdapter to
 * the list. onResume then calls getData, so the record is requested again each time the screen
 * returns to the foreground. getData posts the id with the user's token. On success it fills the
 * header fields, picks which payment rows to show from pay_type, joins the reviewer role names,
 * loads the child records into the adapter and sums their amounts, and shows the last reviewer's
 * role and reason.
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

//付款详情驳回
public class BeenRejectedActivity extends BaseActivity {

    /**
     * Set once in init from the "record_id" extra and appended to the request query in getData;
     * Bundle.getInt gives 0 if the key is absent.
     */
    int record_id;
    /**
     * Created in init, so it exists before the first onResume; each successful response with child
     * records replaces its contents.
     */
    CheckPendingAdapter checkPendingAdapter;

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;       //主体名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;           //订单名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;             //供应商
    @BindView(R.id.tv_time)
    TextView tv_time;                  //时间
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;          //总量
    /**
     * Shows demander_all framed as "¥ <value> 元".
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_rejected_people)
    TextView tv_rejected_people;      //驳回人
    @BindView(R.id.tv_reason)
    TextView tv_reason;               //驳回原因
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;                                                           //现金支付结款时限
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;                                                            //现金支付结款比例
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;

    @BindView(R.id.tv_explain)
    TextView tv_explain;                     //说明
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;                     //说明



    @BindView(R.id.tv_way)
    TextView tv_way;                //方式
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;         //审核人

    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;  //显示和隐藏结款比例

    @BindView(R.id.tv_rates)
    TextView tv_rates;           //结款比例

    @BindView(R.id.tv_aging)
    TextView tv_aging;               //结款时限

    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;  //显示和隐藏房产抵偿比例

    @BindView(R.id.tv_compe)
    TextView tv_compe;        //房产比例

    @BindView(R.id.tv_compensate)
    TextView tv_compensate; //房产比例具体数值

    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;                //折扣

    @BindView(R.id.tv_quit)
    TextView tv_quit;                       //折扣比例

    @BindView(R.id.tv_comp)
    TextView tv_comp;                     //折扣具体数值

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Of view4 to view7, getData leaves only view5 visible for cash and only view7 for property
     * compensation.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_been_rejected);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        if (view.getId() == R.id.Return) finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void init() {
        // The launching intent must carry extras, because getExtras() returns null when there are
        // none.
        record_id = getIntent().getExtras().getInt("record_id");
        initRecyclerView(rv_list);
        checkPendingAdapter = new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    /**
     * Built on the first getData call and reused afterwards, so every request shares one callback
     * instance.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject obj = JSON.parseObject(response.body());
                // When onResult returns true for the parsed reply, the handler stops before
                // touching any view.
                if (onResult(obj)) return;
                JSONObject body = obj.getJSONObject("body");


                tv_subject_name.setText(body.getString("subject_name"));
                tv_order_name.setText(body.getString("order_name"));
                tv_supplier.setText(body.getString("supplier"));

                String create_time =  body.getString("create_time");
                tv_time.setText(create_time);

                // getIntValue gives 0 for a missing key, which matches none of the branches below,
                // so the payment rows keep their previous text and visibility.
                int pay_type = body.getIntValue("pay_type");

                //现金
                if (pay_type == 1) {
                    tv_way.setText("现金");//1现金2房产抵偿3现金加房产抵偿
                    tv_with_rates.setText(body.getString("pay_rate")+" %");
                    tv_with_aging.setText(body.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                    tv_rates.setText("结款比例");
                    tv_aging.setText("结款时限");
                    // Cash relabels the rate and time-limit rows for cash, hides the compensation,
                    // discount and explanation rows, and shows only view5.
                    ll_compensate.setVisibility(View.GONE);
                    ll_comp.setVisibility(View.GONE);
                    ll_explain.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    view5.setVisibility(View.VISIBLE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                //房产抵偿
                } else if (pay_type == 2) {
                    // Property compensation puts house_price into the discount row as a percentage
                    // of the opening price, hides the rate, time-limit and compensation rows, and
                    // shows only view7; the explanation row's visibility is not changed here.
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
                //现金加房产抵偿
                } else if (pay_type == 3) {
                    // Cash plus property compensation sets the text of every row but changes no
                    // visibility, so rows keep whatever visibility the layout or an earlier
                    // response gave them.
                    tv_way.setText("现金加房产抵偿");
                    tv_rates.setText("时限内现金部分结款比例");
                    tv_aging.setText("现金部分结款时限");
                    tv_compe.setText("房产抵偿比例");
                    tv_quit.setText("房产抵偿价格为开盘价百分比");
                    tv_compensate.setText(body.getString("house_rate")+" %");
                    tv_comp.setText(body.getString("house_price")+" %");
                    tv_with_aging.setText(body.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                    tv_with_rates.setText(body.getString("pay_rate")+" %");

                    tv_explain.setText(body.getString("pay_type_dec"));
                }

                //审核人
                List<PublishToAuditAdapterInfo> userList = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                // check_user is a JSON array string of reviewers whose role names are joined with
                // "、", e.g. roles A, B, C give "A、B、C". If ListUtil reports the list empty,
                // tv_check_user keeps its old text.
                if (!ListUtil.isEmpty(userList)) {
                    String userName = "";
                    for (int i = 0; i < userList.size(); i++) {
                        userName += userList.get(i).getRole_name();
                        if (i < userList.size() - 1)
                            userName += "、";
                    }
                    tv_check_user.setText(userName);
                }
                tv_money.setText("¥ "+body.getString("demander_all")+" 元");


                // record_child rows replace the adapter's contents (clear, add, then notify), and
                // their amounts are summed as BigDecimal, skipping empty ones. For example,
                // amounts "1.5", "" and "2.25" sum to 3.75.
                List<CheckPendingAdapterInfo> list = JSON.parseArray(body.getString("record_child"), CheckPendingAdapterInfo.class);
                if (!ListUtil.isEmpty(list)) {
                    checkPendingAdapter.clear();
                    checkPendingAdapter.addDataList(list);
                    checkPendingAdapter.notifyDataSetChanged();
                    BigDecimal sum  = BigDecimal.ZERO;
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtil.isEmpty(list.get(i).getAmount())) continue;
                        BigDecimal a = new BigDecimal(list.get(i).getAmount());
                        sum = sum.add(a);
                    }
                    // The sum is turned into a double only for display and suffixed with 立方, so
                    // 3.75 shows as "3.75立方"; this runs only when the list is non-empty.
                    tv_total_amount.setText(sum.doubleValue()+"立方");


                }
                //驳回人
                JSONObject last_view = body.getJSONObject("last_view");
                // last_view holds the last review step: its role fills the rejected-by field, and
                // its content is shown after the "驳回原因：" prefix.
                tv_rejected_people.setText(last_view.getString("role"));

                tv_reason.setText("驳回原因："+last_view.getString("content"));

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.e("response=" + response + "=Exception=" + response.message());
                ToastUtil.shortshow(context, R.string.net_fail);
            }
        };

        // The record id travels in the query string while the token is sent as a form parameter;
        // tag(this) labels the request with this activity so OkGo can find it by tag.
        OkGo.<String>post("https://mobile.api.example/test_api/Finance/pay_detail" + "?record_id=" + record_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

}
