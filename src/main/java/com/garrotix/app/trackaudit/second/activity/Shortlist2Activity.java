/*
 * Shows the details of one subject, fetched by its subject_id each time the screen resumes.
 * getData reads the id from the starting intent and posts it with the user's token. A single
 * reused callback then fills the bound views: three optional name rows, summary fields, and a
 * payment section whose labels and visible rows depend on pay_type. The response's coordinates are
 * kept in fields and also written to UserManager, and onClick opens the quote screen with the
 * current subject_id, opens the map, or closes the screen.
 */
package com.garrotix.app.trackaudit.second.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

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
import com.garrotix.app.trackaudit.second.activity.QuoteInformationActivity;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.manager.UserManager;

public class Shortlist2Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created on the first getData call and reused for every later request, so a resume does not
     * build a new handler.
     */
    StringCallback callback;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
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
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;
    /**
     * Set by getData from the intent extras before each request; onClick passes it on to
     * QuoteInformationActivity.
     */
    int subject_id;
    /**
     * Filled from the response body, 0 when a key is absent, and mirrored into UserManager.
     */
    float longitude;
    float latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No request is made here; onResume triggers the first load, so the views keep their
        // layout defaults until the response arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortlist_sj);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again after returning from the quote or map screen, so the
        // details are fetched anew each time.
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_offer, R.id.ll_site})
    public void onClick(View view) {
        // All three bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_offer:
                // Hands over the subject_id last read in getData, under the same key this screen
                // reads it from.
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_site:
                // No extras are passed; the response handler has already put the coordinates in
                // UserManager.
                startActivity(MapActivity.class);
                break;
        }
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // When onResult returns true for the parsed response, the handler stops before
                    // touching any view or field.
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    JSONObject json = object.getJSONObject("body");
                    // getFloatValue yields 0 when the key is missing, so absent coordinates are
                    // stored in UserManager as 0.
                    longitude = json.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = json.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    tv_subject_name.setText(json.getString("subject_name"));
                    String other_name1 = json.getString("other_name1");
                    // Each optional name hides its row and divider when empty and shows both
                    // otherwise; both branches set visibility because the same views are reused
                    // across resumes.
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = json.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(json.getString("other_name2"));
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = json.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(json.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // The quote list is parsed only to decide whether the offer row shows and is
                    // not kept; once hidden, the row cannot be tapped.
                    List<AwaitOfferInAdapterInfo> offers = JSON.parseArray(json.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(offers)) {
                        ll_offer.setVisibility(View.GONE);
                    } else {
                        ll_offer.setVisibility(View.VISIBLE);
                    }

                    String model = json.getString("model");
                    tv_model.setText(model);
                    float expect_total = json.getFloatValue("expect_total");
                    // A float prints with a decimal point, so 12 becomes "12.0  立方" and 12.5
                    // becomes "12.5  立方", with two spaces before the unit.
                    tv_expect_total.setText(expect_total + "  立方");
                    tv_developer.setText(json.getString("demander"));
                    tv_subject_address.setText(json.getString("subject_address"));
                    tv_subject_type.setText(json.getString("subject_type"));
                    tv_start_time.setText(json.getString("start_time"));
                    tv_end_time.setText(json.getString("end_time"));
                    // getIntValue gives 0 when pay_type is missing; 0, or any value other than 1,
                    // 2 or 3, matches no case and leaves the payment section as it was.
                    int pay_type = json.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:      //现金
                            tv_way.setText("现金");
                            // The rate gets a percent sign, so "30" shows as "30 %"; the term text
                            // gets a note that the period counts from approval of the payment
                            // request.
                            tv_with_rates.setText(json.getString("pay_rate") + " %");
                            tv_with_aging.setText(json.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            // Cash only: the property compensation rows, the explanation and every
                            // divider except view5 are hidden.
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2:     //房产
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(json.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(json.getString("pay_type_dec"));
                            // Property only: hides the cash rate and term rows and the
                            // compensation-rate row; of the dividers only view7 is shown.
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3:     //现金房产
                            // Cash plus property: fills every label and value of both parts but
                            // sets no visibility, so which rows show depends on the layout
                            // defaults and on any earlier response handled by this screen.
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(json.getString("house_rate") + " %");
                            tv_comp.setText(json.getString("house_price") + " %");
                            tv_with_aging.setText(json.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(json.getString("pay_rate") + " %");
                            tv_explain.setText(json.getString("pay_type_dec"));
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message, since the toast shows only the generic
                    // net_fail text.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The starting intent must carry extras; getInt returns 0 when subject_id is absent, and
        // the id is read again on every resume.
        Bundle bundle = getIntent().getExtras();
        subject_id = bundle.getInt("subject_id");
        // subject_id travels in the query string while the token is a form parameter; the tag is
        // this activity, so requests can be cancelled by it.
        OkGo.<String>post("https://mobile.example/test_api/AuditFollow/subject_detail?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

}
