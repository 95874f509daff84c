/*
 * Shows the details of one subject, chosen by the subject_id extra of the launching intent.
 * onCreate binds the views, sets up an image list, then posts a request with the user's token. The
 * JSON reply then drives the screen. Empty alternate names hide their rows. pay_type picks one of
 * three label and visibility layouts, and an empty image list hides the project section. The
 * reply's coordinates are stored in the UserManager singleton, and subject_id is forwarded when
 * the quote screen is opened.
 */
package com.garrotix.app.trackaudit.second.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class OfferActivityActivity extends BaseActivity {
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_quit)
    TextView tv_quit;

    /**
     * Views whose visibility is switched in step with the row layouts, toggled in the name blocks
     * and the pay_type cases.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;

    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read from the intent extras inside getData, which onCreate calls, so it is set before any
     * click can forward it.
     */
    int subject_id;
    /**
     * Created in init and refilled by the response handler, which is why init must run before
     * getData.
     */
    Image_Icon_Adapter adapter;

    /**
     * ButterKnife.bind must come after setContentView and before init and getData, since both use
     * the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer2_activity);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        init();
        getData();
    }

    /**
     * Built lazily on the first getData call and reused by later ones, so repeated loads share one
     * handler.
     */
    StringCallback callback;

    @OnClick({R.id.Return, R.id.ll_offer, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            // Passes the subject on under the same "subject_id" key that this screen reads from
            // its own intent.
            case R.id.ll_offer:
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // No extras are passed; the only location this screen shares is what the last
            // successful response stored in UserManager.
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
        }
    }

    /**
     * Attaches the adapter to the list after the base-class setup, and sends image taps to a
     * full-screen preview.
     */
    private void init() {
        initRecyclerView(rv, 0);
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);

        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                switch (view.getId()) {
                    case R.id.image:
                        // Indexes list, which the success handler both assigned and handed to the
                        // adapter, so the previewed address matches the tapped cell.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });

    }

    /**
     * Image addresses from the most recent successful response; replaced on each success.
     */
    List<String> list;

    private void getData() {
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // When onResult, a BaseActivity method, returns true, the response counts as
                    // handled and the screen is left unchanged.
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object))
                        return;
                    JSONObject jsonObject = object.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    // getDoubleValue yields 0 for a missing key, so a reply without coordinates
                    // stores 0 and 0 in UserManager.
                    double longitude = jsonObject.getDoubleValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = jsonObject.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    // Each alternate name has a row and a companion view, both hidden when
                    // StringUtil reports the name empty and both shown otherwise. Setting both
                    // states keeps a reload from leaving stale visibility.
                    String other_name1 = jsonObject.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = jsonObject.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = jsonObject.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    // getFloatValue gives 0 when absent. The float is printed by string
                    // concatenation plus two spaces and a fixed unit label, e.g. 12.5 shows as
                    // "12.5" and 100 as "100.0".
                    float expect_total = jsonObject.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  \u7acb\u65b9");
                    tv_developer.setText(jsonObject.getString("demander"));
                    tv_subject_address.setText(jsonObject.getString("subject_address"));
                    tv_subject_type.setText(jsonObject.getString("subject_type"));
                    tv_model.setText(jsonObject.getString("model"));
                    tv_start_time.setText(jsonObject.getString("start_time"));
                    tv_end_time.setText(jsonObject.getString("end_time"));
                    // pay_type 1, 2 and 3 each set their own labels and visibility. getIntValue
                    // yields 0 for a missing key, and 0, like any other unlisted value, matches no
                    // case and leaves these rows untouched.
                    int pay_type = jsonObject.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("\u73b0\u91d1");
                            String pay_rate = jsonObject.getString("pay_rate");
                            // The raw string gets " %" appended, e.g. a pay_rate of 30 shows as
                            // "30 %".
                            tv_with_rates.setText(pay_rate + " %");
                            // A fixed explanatory suffix in parentheses is appended to the payment
                            // period text.
                            String pay_way = jsonObject.getString("pay_way") + "(\u7ed3\u6b3e\u65f6\u9650\u5f00\u59cb\u65f6\u95f4\u4e3a\u7ed3\u6b3e\u7533\u8bf7\u901a\u8fc7\u540e\u5f00\u59cb\u8ba1\u7b97)";
                            tv_with_aging.setText(pay_way);
                            tv_rates.setText("\u7ed3\u6b3e\u6bd4\u4f8b");
                            tv_aging.setText("\u7ed3\u6b3e\u65f6\u9650");
                            // Case 1 hides the compensation, comp and explanation rows, and of the
                            // four trailing views shows only view5.
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);

                            break;
                        case 2:
                            tv_way.setText("\u623f\u4ea7\u62b5\u507f");
                            String house_price = jsonObject.getString("house_price");
                            tv_comp.setText(house_price + " %");
                            tv_quit.setText("\u623f\u4ea7\u62b5\u507f\u4ef7\u683c\u4e3a\u5f00\u76d8\u4ef7\u767e\u5206\u6bd4");
                            String pay_type_dec = jsonObject.getString("pay_type_dec");
                            tv_explain.setText(pay_type_dec);

                            // Case 2 hides the rate, period and compensate rows, leaves ll_comp
                            // and ll_explain as they were, and of the trailing views shows only
                            // view7.
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);

                            break;
                        case 3:
                            // Case 3 sets every label and value but changes no visibility, so it
                            // relies on the rows being visible as the layout or an earlier
                            // response left them.
                            tv_way.setText("\u73b0\u91d1\u52a0\u623f\u4ea7\u62b5\u507f");
                            tv_rates.setText("\u65f6\u9650\u5185\u73b0\u91d1\u90e8\u5206\u7ed3\u6b3e\u6bd4\u4f8b");
                            tv_aging.setText("\u73b0\u91d1\u90e8\u5206\u7ed3\u6b3e\u65f6\u9650");
                            tv_compe.setText("\u623f\u4ea7\u62b5\u507f\u6bd4\u4f8b");
                            tv_quit.setText("\u623f\u4ea7\u62b5\u507f\u4ef7\u683c\u4e3a\u5f00\u76d8\u4ef7\u767e\u5206\u6bd4");
                            // house_rate and house_price each get " %" appended, e.g. "40" shows
                            // as "40 %".
                            String compensate = jsonObject.getString("house_rate") + " %";
                            tv_compensate.setText(compensate);

                            String house_price1 = jsonObject.getString("house_price");
                            tv_comp.setText(house_price1 + " %");

                            String pay_way1 = jsonObject.getString("pay_way") + "(\u7ed3\u6b3e\u65f6\u9650\u5f00\u59cb\u65f6\u95f4\u4e3a\u7ed3\u6b3e\u7533\u8bf7\u901a\u8fc7\u540e\u5f00\u59cb\u8ba1\u7b97)";
                            tv_with_aging.setText(pay_way1);

                            String pay_rate1 = jsonObject.getString("pay_rate") + " %";
                            tv_with_rates.setText(pay_rate1);

                            String pay_type_dec1 = jsonObject.getString("pay_type_dec");
                            tv_explain.setText(pay_type_dec1);
                            break;
                    }
                    // img holds a JSON array string of image addresses, parsed into list. When
                    // ListUtil reports it empty, the project section is hidden.
                    String img = jsonObject.getString("img");
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        // Cleared before adding, so a repeated load replaces the images rather
                        // than appending to them.
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        // Extras are read on every call. The launcher must supply them, and getInt yields 0 if the
        // subject_id key is missing.
        Bundle bundle = getIntent().getExtras();
        subject_id = bundle.getInt("subject_id");
        // subject_id travels in the query string, while the token below is sent as a form
        // parameter of the POST.
        String url = "https://mobile.audit-service.example/test_api/AuditFollow/subject_detail?" +
                "subject_id=" + subject_id;
        // tag(this) marks the request with this activity, which OkGo can use to cancel requests by
        // tag. The shared callback receives the result.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);

    }


}
