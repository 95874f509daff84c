/*
 * Shows the detail of one subject, requested by POST with OkGo, and lets the user open its quotes,
 * start MapActivity, or preview an image. onCreate binds the views, prepares the image list, then
 * sends the request using the int subject_id from the launching intent. The response callback
 * fills the text fields, shows or hides the optional rows, stores the coordinates in UserManager
 * and loads image strings into the adapter. The list field and the adapter hold the same strings
 * in the same order, and the image click relies on that to map a position back to a string. Clicks
 * on the return, quote and site views go through onClick.
 */
package com.garrotix.app.audit.second.activity;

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
import com.garrotix.app.audit.second.activity.demand.QuoteInformationActivity;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class OfferActivityActivity extends BaseActivity {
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
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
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
    TextView tv_compensate;//百分数
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;//报价明细
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in init before the request starts, so the success callback always has an adapter to
     * clear and refill.
     */
    Image_Icon_Adapter adapter;

    /**
     * Read from the intent extras in getData, sent as the query parameter, and forwarded to
     * QuoteInformationActivity. It stays 0 until getData runs.
     */
    int subject_id;
    /**
     * Image strings from the last response, null until a response is parsed. The row click handler
     * indexes into it by adapter position.
     */
    List<String> list;
    /**
     * Built once on the first getData call and reused, so repeated calls share one callback
     * instance.
     */
    StringCallback callback;


    /**
     * Order matters here. The layout must be set before ButterKnife.bind looks up views, rv must
     * be bound before init attaches the adapter, and the adapter must exist before getData's
     * callback fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offer2_sj);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        init();
        getData();
    }

    /**
     * Bound to three ids, and each case branches on the clicked view's id. The ll_offer case
     * passes the current subject_id to QuoteInformationActivity under the same key this activity
     * reads.
     */
    @OnClick({R.id.Return, R.id.ll_offer, R.id.ll_site})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_offer:
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_site://查看场地图
                // No extras are passed. The only location data this class supplies is what
                // onSuccess stores in UserManager.
                startActivity(MapActivity.class);
                break;
        }
    }

    private void init() {

        initRecyclerView(rv, 0);

        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // Row clicks arrive with the clicked child view, and only the view with id image is
        // handled. position indexes list, which matches the adapter's order because both are
        // filled from the same parsed array.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                switch (view.getId()) {
                    case R.id.image:
                        //大图预览
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Sends one POST for the subject's detail. OkGo delivers onSuccess and onError on the main
     * thread, so the callback updates views directly.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, handling stops here and the
                    // body is never read.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Every value read below comes from this nested body object.
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    // Coordinates arrive as strings; a missing or empty one is read as 0.
                    double longitude = jsonObject.getDoubleValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = jsonObject.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    String other_name1 = jsonObject.getString("other_name1");
                    // Each optional name row is paired with its divider. An empty or absent name
                    // hides both; otherwise both are shown. Either branch sets the visibility, so
                    // a repeat response resets it.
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
                    // getFloatValue gives 0 for a missing key. Java prints a float with a decimal
                    // point, so 12 is shown as 12.0 followed by two spaces and the unit.
                    float expect_total = jsonObject.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");
                    tv_developer.setText(jsonObject.getString("demander"));
                    tv_subject_address.setText(jsonObject.getString("subject_address"));
                    tv_subject_type.setText(jsonObject.getString("subject_type"));
                    tv_model.setText(jsonObject.getString("model"));
                    tv_start_time.setText(jsonObject.getString("start_time"));
                    tv_end_time.setText(jsonObject.getString("end_time"));

                    // The parsed quotes are not displayed on this screen. They only decide whether
                    // the quote row ll_offer is visible.
                    List<AwaitOfferInAdapterInfo> info = JSON.parseArray(jsonObject.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(info)) {
                        ll_offer.setVisibility(View.GONE);
                    } else {
                        ll_offer.setVisibility(View.VISIBLE);
                    }


                    // pay_type selects which payment rows and dividers show. getIntValue yields 0
                    // when the key is absent, and 0 or any value other than 1, 2 or 3 leaves every
                    // payment view as it was.
                    int PayType = jsonObject.getIntValue("pay_type");
                    switch (PayType) {
                        // Cash: the rate and term rows keep their visibility and get new labels,
                        // for example pay_rate 30 shows as "30 %". Compensation, explanation and
                        // every divider except view5 are hidden.
                        case 1://现金
                            tv_way.setText("现金");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Property offset: the rate, term and compensation rows are hidden.
                        // ll_comp and ll_explain are not touched, and view7 is the only divider
                        // among view4 to view7 left visible.
                        case 2://房产抵偿
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(jsonObject.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);

                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Mixed: every label and value is rewritten but no visibility changes, so
                        // all rows keep whatever state the layout gives them.
                        case 3://混合
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate") + " %");
                            tv_comp.setText(jsonObject.getString("house_price") + " %");
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));

                            break;
                    }

                    // img is a JSON array of strings. The adapter is cleared before adding, so a
                    // repeat response replaces the images rather than appending. An empty result
                    // hides the section without clearing the adapter.
                    String img = jsonObject.getString("img");
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                }

                // Logs the response and shows a network-failure toast. No view is changed, so the
                // screen keeps its layout defaults.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The starting intent must carry an extras bundle. getInt returns 0 when subject_id is
        // absent, and that 0 is then sent in the request.
        subject_id = getIntent().getExtras().getInt("subject_id");
        // subject_id goes in the query string and the token in the form body of the POST. The
        // request is tagged with this activity.
        OkGo.<String>post("https://api.example/test_api/Audit/subject_detail?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);

    }


}
