/*
 * Shows one payment follow-up record, fetched by the record_id passed in the launch intent, and
 * lets the user approve or reject it. onCreate binds the views and builds the two list adapters;
 * every onResume calls getData, which posts the request and fills the header texts, the pay-type
 * rows and both lists from the response. The rb and rb2 clicks set check to 1 or 2 and show or
 * hide the reason box, and tv_submit sends check, the typed reason and the order_id taken from the
 * last detail response through UpData. The activity closes when the server accepts the submission.
 * Both network callbacks are created on first use and then reused for later requests.
 */
package com.garrotix.app.trackaudit.me.activity;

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

public class CheckPendingActivity extends BaseActivity {
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ed_text)
    EditText ed_text;
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.rb)
    RadioButton rb;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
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
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;

    CheckPendingAdapter checkPendingAdapter;
    PublishToAuditAdapter publishToAuditAdapter;
    /**
     * Decision sent as audit_check: rb sets 1, rb2 sets 2, and 2 requires a reason. It starts at
     * 1, so a submit before any radio click goes down the path that needs no reason.
     */
    int check=1;

    /**
     * Read from the intent extras in init; sent as a query parameter by getData and as a body
     * field by UpData.
     */
    int record_id;//跟进ID
    /**
     * Read from the extras. getData shows ll_up_data and tv_submit for 0 and 2 and hides them for
     * 1. Any other value leaves their layout visibility unchanged.
     */
    int is_check;
    /**
     * Filled from each detail response and stays 0 until the first one arrives, so a submit before
     * that sends order_id 0.
     */
    int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pending);
        // Must run after setContentView and before init, because init uses the bound rv_list and
        // rv_adr.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        init2();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: audit_check and the reason box follow it
        if (rb2.isChecked()) onClick(rb2);
    }

    @OnClick({R.id.rb2, R.id.rb, R.id.tv_submit, R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb:
                check = 1;
                rl_editText.setVisibility(View.GONE);
                // UpData always sends the contents of ed_text, so clearing the box here keeps a
                // reason typed under rb2 from going out with audit_check 1.
                ed_text.setText(null);
                break;
            case R.id.rb2:
                check = 2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Only 1 and 2 are ever assigned to check. For 2, checkData must pass first; if
                // the reason is blank, nothing is sent.
                switch (check) {
                    case 1:
                        UpData();
                        break;
                    case 2:
                        if (!checkData()) return;
                        UpData();
                        break;
                }
                break;
            case R.id.Return:
                finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is refetched on every resume, so coming back to this screen reloads the
        // record. Repeated calls reuse one callback.
        getData();
    }

    public void init() {
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // a bundle. A missing key reads as 0.
        record_id=getIntent().getExtras().getInt("record_id");
        is_check=getIntent().getExtras().getInt("is_check");
        initRecyclerView(rv_list);
        checkPendingAdapter=new CheckPendingAdapter(context);
        rv_list.setAdapter(checkPendingAdapter);
    }

    public void init2() {
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }


    StringCallback callback;
    private void getData(){
        // Built once and kept in the field, so every later getData reuses the same instance.
        if(callback==null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject=JSON.parseObject(response.body());
                    // When onResult returns true, nothing is drawn from this response.
                    if(onResult(jsonObject))return;
                    JSONObject object=jsonObject.getJSONObject("body");

                    switch (is_check){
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


                    tv_subject_name.setText(object.getString("subject_name"));
                    tv_order_name.setText(object.getString("order_name"));
                    tv_supplier.setText(object.getString("supplier"));
                    order_id=object.getIntValue("order_id");
                    String time=object.getString("create_time");
                    tv_time.setText(time);
                    tv_money.setText("¥ "+object.getString("demander_all")+" 元");
                    // Case 1 hides the compensation, explanation and divider rows. Case 2 hides
                    // the rate and time-limit rows. Case 3 only relabels and fills texts and
                    // changes no visibility. Any other pay_type leaves tv_way and every row as
                    // they were.
                    switch (object.getIntValue("pay_type")){
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(object.getString("pay_rate")+" %");
                            tv_with_aging.setText(object.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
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
                            tv_comp.setText(object.getString("house_price")+" %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(object.getString("pay_type_dec"));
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
                            tv_compensate.setText(object.getString("house_rate")+" %");
                            tv_comp.setText(object.getString("house_price")+" %");
                            tv_with_aging.setText(object.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(object.getString("pay_rate")+" %");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            break;
                    }



                    // If record_child is empty or absent, the list and tv_total_amount keep what
                    // an earlier response put there.
                    List<CheckPendingAdapterInfo> adapterData = JSON.parseArray(object.getString("record_child"), CheckPendingAdapterInfo.class);
                    if (!ListUtil.isEmpty(adapterData)) {
                        checkPendingAdapter.clear();
                        checkPendingAdapter.addDataList(adapterData);
                        checkPendingAdapter.notifyDataSetChanged();//刷新
                       // Each amount string is parsed to a double, and BigDecimal.valueOf then
                       // goes through Double.toString. So amounts "1.5", "2" and "" give 1.5 + 2.0
                       // = 3.5, with the blank one skipped. An amount that is not numeric throws
                       // NumberFormatException out of onSuccess.
                       BigDecimal all=BigDecimal.ZERO;
                        for (int i = 0; i < adapterData.size(); i++) {
                           if (!StringUtil.isEmpty(adapterData.get(i).getAmount()))
                               all= all.add(BigDecimal.valueOf(Double.parseDouble(adapterData.get(i).getAmount())));
                        }
                        tv_total_amount.setText(all.toPlainString()+"立方");
                    }

                    List<PublishToAuditAdapterInfo> adData = JSON.parseArray(object.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // An empty check_user list returns early, so the second list keeps its earlier
                    // rows.
                    if (ListUtil.isEmpty(adData)) return;
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(adData);
                    publishToAuditAdapter.notifyDataSetChanged();//刷新
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the views keep whatever an earlier response drew; the user only
                    // sees a toast.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // record_id travels in the query string and the token as a form parameter. tag(this) lets
        // OkGo cancel requests by this activity as the tag.
        OkGo.<String>
        post("https://api.example/test_api/AuditFollow/pay_detail?record_id="+record_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    StringCallback UpCallback;
    /**
     * Builds the JSON body from current state and posts it; the callback is created once and
     * reused like getData's.
     */
    private void UpData() {
        if(UpCallback==null){
            UpCallback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject=JSON.parseObject(response.body());
                    if(onResult(jsonObject))return;
                    ToastUtil.shortshow(context, "已提交");
                    // Closing here ends the screen, so onResume never refetches the record just
                    // submitted.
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
                // For rb the box was cleared on click, so this is an empty string unless text was
                // typed after choosing rb.
                String audit_reason=ed_text.getText().toString();

                //组装Json数据
                JSONObject jsonRootObject = new JSONObject();
                jsonRootObject.put("token", token );
                jsonRootObject.put("record_id", record_id );
                // Taken from the latest detail response, not from the intent.
                jsonRootObject.put("order_id", order_id );
                jsonRootObject.put("audit_reason",audit_reason);
                jsonRootObject.put("audit_check",check);
                String jsonStr = jsonRootObject.toJSONString();


                // Unlike getData, the token goes inside the JSON body and record_id is not in the
                // query.
                OkGo.<String> post("https://api.example/test_api/AuditFollow/pay_check")
                        .tag(this)
                        .upJson(jsonStr)
                        .execute(UpCallback);
    }



    /**
     * Used only for the rb2 path. It shows a toast and returns false when the reason box is empty.
     */
    public boolean checkData(){
        if(StringUtil.isEmpty(ed_text.getText().toString())){
            ToastUtil.shortshow(context, "请输入拒绝原因");
            return false;
        }
        return true;
    }
    }
