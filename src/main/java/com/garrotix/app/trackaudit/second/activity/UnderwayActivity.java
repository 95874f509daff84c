/*
 * Shows the detail of one in-progress subject, chosen by the subject_id extra of the launching
 * intent. Each onResume posts the login token and that id through OkGo. A single StringCallback,
 * created lazily, parses the fastjson reply and fills the bound views: status, a progress ring of
 * actual against expected amount, optional names, dates, image thumbnails and payment terms. The
 * same reply decides which entry rows are visible. The click handler then forwards subject_id, and
 * MapActivity relies on coordinates that the reply stored in UserManager.
 */
package com.garrotix.app.trackaudit.second.activity;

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
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.buyer.second.bean.PriceChangesAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.trackaudit.second.activity.demand.DemandActivity;
import com.garrotix.app.view.MyCircleProgress;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class UnderwayActivity extends BaseActivity {


    /**
     * Ring that onSuccess gives a two-colour gradient, a max value and an animated ratio.
     */
    @BindView(R.id.circle_progress_bar)
    MyCircleProgress circle_progress_bar;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_expect_total2)
    TextView tv_expect_total2;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rv3)
    RecyclerView rv3;

    /**
     * Clickable entry to price changes, shown only when quote_record parses to a non-empty list.
     */
    @BindView(R.id.ll_but)
    LinearLayout ll_but;
    /**
     * Clickable entry to quote information, shown only when all_quote parses to a non-empty list.
     */
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_with_rates)//结款比例
            TextView tv_with_rates;

    @BindView(R.id.tv_compensate)//赔偿比例
            TextView tv_compensate;

    @BindView(R.id.tv_with_aging)//结款时效
            TextView tv_with_aging;

    @BindView(R.id.tv_comp)
    TextView tv_comp;

    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;

    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;

    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;

    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;

    @BindView(R.id.tv_explain)//付款说明
            TextView tv_explain;

    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;

    @BindView(R.id.tv_compe)
    TextView tv_compe;

    @BindView(R.id.tv_quit)
    TextView tv_quit;

    @BindView(R.id.tv_rates)
    TextView tv_rates;

    @BindView(R.id.tv_aging)
    TextView tv_aging;

    /**
     * Dividers: view to view3 follow the three optional name rows, while view4 to view7 are
     * switched by the pay_type branch.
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

    /**
     * Created on the first getData call and reused for every later request, so one anonymous
     * instance handles each reload.
     */
    private StringCallback callback;
    /**
     * Coordinates from the latest reply, also copied into UserManager.
     */
    float longitude;
    float latitude;
    /**
     * Set from the intent extras at the start of each getData, which runs in onResume before any
     * click can reach onClick, so the forwarded id is the one requested.
     */
    int subject_id;

    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    Image_Icon_Adapter adapter3;
    /**
     * Replaced on each successful reply; the preview click indexes it by adapter position, so it
     * has to hold the same items as adapter3.
     */
    List<String> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underway_gzsj);
        // Binding has to come before init3 and any view access, because the @BindView fields stay
        // null until then.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init3();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh data every time the activity returns to the foreground, so a later reply
        // overwrites what is shown.
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_examine, R.id.ll_but, R.id.ll_fourth, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_examine:
                // Each destination receives only subject_id; none of the lists parsed in onSuccess
                // is passed along.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("subject_id", subject_id);
                startActivity(DemandActivity.class, bundle2);
                break;
            case R.id.ll_but://报价变更
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                startActivity(PriceChangesActivity.class, bundle);
                break;
            case R.id.ll_fourth://报价信息
                Bundle bundle1 = new Bundle();
                bundle1.putInt("subject_id", subject_id);
                startActivity(QuoteInformationActivity.class, bundle1);
                break;
            case R.id.ll_site:
                // Starts the map with no extras; this activity hands the coordinates over through
                // UserManager in onSuccess instead.
                startActivity(MapActivity.class);
                break;
        }
    }

    private void init3() {
        initRecyclerView(rv3, 0);
        adapter3 = new Image_Icon_Adapter(context);
        rv3.setAdapter(adapter3);
        adapter3.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                switch (view.getId()) {
                    case R.id.image:
                        // position comes from adapter3, whose items were last filled from imgList.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;

                }
            }
        });
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true for the parsed reply, nothing below runs and the
                    // views keep their previous contents.
                    if (onResult(json))
                        return;
                    JSONObject body = json.getJSONObject("body");
                    int is_block = body.getIntValue("is_block");
                    // Values other than 0 and 1 leave the status text unchanged.
                    switch (is_block) {
                        case 0: //未冻结
                            tv_status.setText("进行中");
                            break;
                        case 1: // 冻结
                            tv_status.setText("进行中（冻结中）");
                            break;
                    }
                    // Both amounts are truncated toward zero, so an actually_amount of "12.7"
                    // shows as 12.
                    int actually_amount = (int) Float.parseFloat(body.getString("actually_amount"));
                    tv_actually_amount.setText(actually_amount + " / ");
                    int expect_total = (int) body.getFloatValue("expect_total");
                    tv_expect_total2.setText(expect_total + "");
                    // 设置渐变色Java代码
                    int[] gradientColors = {
                            context.getResources().getColor(R.color.color_ff8247),
                            context.getResources().getColor(R.color.color_ff3e31)
                    };

                    circle_progress_bar.setGradientColors(gradientColors);

                    // The ratio uses the truncated integers and skips the division when
                    // expect_total is not positive: 5 of 20 gives 25, and an expect_total of 0
                    // gives 0.
                    float ratio = expect_total > 0 ? ((float) actually_amount * 1.0f / (float) expect_total) * 100 : 0f;
                    // Up to 100 the ring scale stays at 100; above that, the max becomes the ratio
                    // itself, so 30 of 20 gives 150 with max 150 and draws a full ring.
                    if (ratio <= 100) {
                        circle_progress_bar.setMaxValue(100f);
                    } else {
                        circle_progress_bar.setMaxValue(ratio);
                    }
                    circle_progress_bar.setValue(ratio, true);
                    tv_subject_name.setText(body.getString("subject_name"));
                    // Each optional name hides its row and divider together when empty. Otherwise
                    // it shows them again, because an earlier reply may have hidden them.
                    String other_name1 = body.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    tv_start_time.setText(body.getString("start_time"));
                    String model = body.getString("model");
                    tv_model.setText(model);
                    tv_end_time.setText(body.getString("end_time"));
                    longitude = body.getFloatValue("longitude");
                    // Kept in the field and also in the shared UserManager instance.
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = body.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    String img = body.getString("img");
                    // img is parsed as a JSON array of strings. When that yields null or no items,
                    // the whole section is hidden and adapter3 is left as it was.
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        // Clearing first stops images from an earlier reply from piling up across
                        // reloads.
                        adapter3.clear();
                        adapter3.addDataList(imgList);
                        adapter3.notifyDataSetChanged();
                    }
                    // Parsed only to test for emptiness; the list itself is not kept.
                    List<PriceChangesAdapterInfo> priceChange = JSON.parseArray(body.getString("quote_record"), PriceChangesAdapterInfo.class);
                    if (ListUtil.isEmpty(priceChange)) {
                        ll_but.setVisibility(View.GONE);
                    } else {
                        ll_but.setVisibility(View.VISIBLE);
                    }
                    List<AwaitOfferInAdapterInfo> quote = JSON.parseArray(body.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(quote)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                    }
                    // pay_type picks the payment layout; any value outside 1 to 3 leaves labels,
                    // values and visibilities as they were.
                    int pay_type = body.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1://现金结款
                            // Cash: the compensation, price and explanation rows are hidden, and
                            // view5 is the only divider shown among view4 to view7.
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算" + ")");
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

                        case 2://房产抵偿
                            // Property offset: hides the rate, time-limit and compensation rows,
                            // leaving the price row and explanation, with view7 as the only
                            // divider shown.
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

                        case 3:// 现金加房产折抵
                            // The combined case fills both rates, the price, the time limit and
                            // the explanation but sets no visibility, so every row keeps whatever
                            // state the layout or an earlier reply left.
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算" + ")");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and shown as a short toast; the views keep whatever the
                    // last successful reply put there.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token and the extras are read again on every call, so each reload uses the current
        // login token.
        String token = UserManager.getInstance().getToken();
        Bundle bundle = getIntent().getExtras();
        subject_id = bundle.getInt("subject_id");
        // subject_id travels in the query string and the token as a form parameter; tag(this)
        // groups the request under this activity so it can be cancelled by tag.
        OkGo.<String>post("https://api.demo.example/test_api/AuditFollow/subject_detail?subject_id=" + subject_id)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

}
