/*
 * Shows the details of one voided subject for a purchasing account. onCreate reads subject_id from
 * the intent and sets up a horizontal image strip, then sends two separate POST requests whose
 * callbacks fill the bound views. The detail response supplies the cancel reason, volume, names,
 * location, dates, payment terms and document images. The check response supplies people lists
 * sorted into four groups. Both URLs are chosen from the identity held in UserManager and both
 * send its token, so that singleton must be set up before this screen opens.
 */
package com.garrotix.app.buyer.second.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.garrotix.app.buyer.second.bean.CheckInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen whose clicks go back, open the map, or preview a document image; everything else on it is
 * filled from the two responses.
 */
public class BeenVoidedActivity extends BaseActivity {
    /**
     * 确认RecyclerView
     */
    @BindView(R.id.rv_confirm)
    RecyclerView rv_confirm;
    @BindView(R.id.tv_compile)
    TextView tv_compile;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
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
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    /**
     * Each optional name row (ll_name, ll_name2, ll_name3) pairs with a divider (view, view2,
     * view3), and getData hides or shows the two together.
     */
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * getData switches these rows and the dividers view4 to view7 by payment type and also
     * rewrites the labels inside them, so one layout serves all three payment modes.
     */
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Container for the document image strip; hidden when the detail response has no images.
     */
    @BindView(R.id.ll_document)
    LinearLayout ll_document;
    /**
     * 确认适配器
     */
    private Image_Icon_Adapter adapter;
    /**
     * Subject id read once in init and appended to both request URLs as a query parameter; it
     * stays 0 until init runs.
     */
    int subject_id;
    /**
     * Image URLs from the latest detail response. The preview click indexes this list by adapter
     * position, and the two line up because the adapter is refilled from this same list after
     * clearing.
     */
    List<String> imgList;
    /**
     * Both callbacks are built on the first request and then reused, so calling getData or
     * getCheckData again does not create new handlers.
     */
    StringCallback callback;
    StringCallback checkCallback;
    double longitude, latitude;//经度，纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_been_voided);
        // Binding must come before the requests, because every callback writes straight into the
        // bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // The adapter is created here, before getData, because the detail callback clears and
        // fills it.
        confirmInit();
        // The two requests are independent and may finish in either order, since they write to
        // different views.
        getData();
        getCheckData();
    }

    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick(View view) {
        // ll_site opens MapActivity with no extras; the coordinates getData reads go to
        // UserManager rather than into the intent.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;

        }
    }

    private void init() {
        // The launching intent must carry an extras bundle; if the subject_id key is missing,
        // Bundle.getInt returns 0.
        subject_id = getIntent().getExtras().getInt("subject_id");
    }

    @SuppressLint("SetTextI18n") private void confirmInit() {
        initRecyclerView(rv_confirm, LinearLayoutManager.HORIZONTAL);
        adapter = new Image_Icon_Adapter(context);
        rv_confirm.setAdapter(adapter);
        // Tapping an image opens a preview of the URL at the same position in imgList, anchored on
        // the tapped ImageView.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                switch (view.getId()) {
                    case R.id.image:
                        XpopupImagePreviewUtil.imagePreview(context, ((ImageView) view), imgList.get(position),
                                true);
                        break;
                }
            }
        });
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @SuppressLint("SetTextI18n") public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the body is not read; otherwise body holds the
                    // subject fields as one object.
                    if (onResult(jsonObject)) {
                    } else {
                        JSONObject body = jsonObject.getJSONObject("body");
                        tv_compile.setText(body.getString("cancel_reason"));

                        // getFloatValue gives 0 for a missing key, and float concatenation always
                        // shows a decimal part: 120 becomes "120.0立方" (cubic metres) and a missing
                        // value becomes "0.0立方".
                        float expect_total = body.getFloatValue("expect_total");
                        tv_expect_total.setText(expect_total + "立方");
                        tv_subject_name.setText(body.getString("subject_name"));

                        // Each optional name hides its row and divider when empty, so no blank row
                        // or stray line shows. The three blocks are checked separately, so name 2
                        // can show while name 1 is hidden.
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

                        // getDoubleValue gives 0 for a missing key. Each coordinate is kept in its
                        // field and also saved in UserManager.
                        longitude = body.getDoubleValue("longitude");
                        UserManager.getInstance().setLongitude(longitude);
                        latitude = body.getDoubleValue("latitude");
                        UserManager.getInstance().setLatitude(latitude);

                        tv_developer.setText(body.getString("demander"));
                        tv_subject_address.setText(body.getString("subject_address"));
                        tv_subject_type.setText(body.getString("subject_type"));
                        String model = body.getString("model");
                        tv_model.setText(model);

                        String start_time = body.getString("start_time");
                        tv_start_time.setText(start_time);
                        String end_time = body.getString("end_time");
                        tv_end_time.setText(end_time);

                        // Codes 1, 2 and 3 mean cash, property compensation, and cash plus
                        // property. Any other value leaves every payment view as it was.
                        switch (body.getIntValue("pay_type")) {
                            //pay_type 支付方式：1-现金、2-房产抵偿、3-现金加房产抵偿
                            case 1:
                                // Cash: shows the payout rate and the payout period. The period
                                // text carries a note that it starts once the payout request is
                                // approved. The property and description rows and most dividers
                                // are hidden, and only view5 is shown.
                                tv_way.setText("现金");
                                tv_with_rates.setText(body.getString("pay_rate") + " %");
                                tv_with_aging.setText(
                                        body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");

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
                                // Property only: shows the property price as a percentage of the
                                // opening price, plus the pay_type_dec description. It hides the
                                // cash rate and period rows, and only view7 among the dividers
                                // stays visible.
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
                            case 3:
                                // Cash plus property relabels the rows for the cash part and the
                                // property share, then fills every payment field. It sets no
                                // visibility, so each row keeps whatever state it already has.
                                tv_way.setText("现金加房产抵偿");
                                tv_rates.setText("时限内现金部分结款比例");
                                tv_aging.setText("现金部分结款时限");
                                tv_compe.setText("房产抵偿比例");
                                tv_quit.setText("房产抵偿价格为开盘价百分比");
                                tv_compensate.setText(body.getString("house_rate") + " %");
                                tv_comp.setText(body.getString("house_price") + " %");
                                tv_with_aging.setText(
                                        body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                                tv_with_rates.setText(body.getString("pay_rate") + " %");
                                tv_explain.setText(body.getString("pay_type_dec"));
                                break;
                        }
                        // img arrives as a JSON array string and is parsed into imgList. Clearing
                        // the adapter before adding keeps a reload from appending a second copy of
                        // the images.
                        String img = body.getString("img");
                        imgList = JSON.parseArray(img, String.class);
                        if (ListUtil.isEmpty(imgList)) {
                            ll_document.setVisibility(View.GONE);
                        } else {
                            ll_document.setVisibility(View.VISIBLE);
                            adapter.clear();
                            adapter.addDataList(imgList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                // On a network failure the callback logs the response and shows a short toast; the
                // views keep their previous content.
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The identity selects the sub-account or main-account detail endpoint. The token goes as
        // a POST parameter, while subject_id goes in the query string.
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "PurchasingChild"://求购方子账号
                url = "https://mobile.api.example/test_api/DemanderChild/subject_detail";
                break;
            case "Purchasing"://求购方账号
                url = "https://mobile.api.example/test_api/Demander/subject_detail";
                break;
        }
        url = url + "?subject_id=" + subject_id;
        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @SuppressLint("SetTextI18n") public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Here body is an array; it is serialised back to text and parsed into
                    // CheckInfo objects.
                    JSONArray array = jsonObject.getJSONArray("body");
                    List<CheckInfo> checkInfoList =
                            JSON.parseArray(array.toString(), CheckInfo.class);
                    // With no entries nothing changes, and the four group views keep their layout
                    // text.
                    if (ListUtil.isEmpty(checkInfoList)) {
                        return;
                    }
                    List<CheckInfo> checkInfoList1 = new ArrayList<>();
                    List<CheckInfo> checkInfoList2 = new ArrayList<>();
                    List<CheckInfo> checkInfoList3 = new ArrayList<>();
                    List<CheckInfo> checkInfoList4 = new ArrayList<>();
                    // Sorts entries into groups by type 1 to 4 and drops every other type. For
                    // types [1, 3, 1], group 1 gets two entries and group 3 gets one.
                    for (int i = 0; i < checkInfoList.size(); i++) {
                        switch (checkInfoList.get(i).getType()) {
                            case 1:
                                checkInfoList1.add(checkInfoList.get(i));
                                break;
                            case 2:
                                checkInfoList2.add(checkInfoList.get(i));
                                break;
                            case 3:
                                checkInfoList3.add(checkInfoList.get(i));
                                break;
                            case 4:
                                checkInfoList4.add(checkInfoList.get(i));
                                break;
                        }
                    }
                    // Each non-empty group sets one view: 1 review, 2 complete, 3 change, 4
                    // balance, with the text from ForUtils.getListString. An empty group leaves
                    // its view untouched, so in the example tv_complete and tv_balance keep their
                    // earlier text.
                    if (!ListUtil.isEmpty(checkInfoList1)) {
                        tv_review.setText(ForUtils.getListString(checkInfoList1));
                    }
                    if (!ListUtil.isEmpty(checkInfoList2)) {
                        tv_complete.setText(ForUtils.getListString(checkInfoList2));
                    }
                    if (!ListUtil.isEmpty(checkInfoList3)) {
                        tv_change.setText(ForUtils.getListString(checkInfoList3));
                    }
                    if (!ListUtil.isEmpty(checkInfoList4)) {
                        tv_balance.setText(ForUtils.getListString(checkInfoList4));
                    }
                }

                // Same failure handling as the detail request: a log line and a toast, with no
                // view changes.
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Same identity-based endpoint choice as getData, here for the check_user path of each
        // account type.
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch (identity) {
            case "PurchasingChild"://求购方子账号
                url = "https://mobile.api.example/test_api/DemanderChild/check_user";
                break;
            case "Purchasing"://求购方账号
                url = "https://mobile.api.example/test_api/Demander/check_user";
                break;
        }
        url = url + "?subject_id=" + subject_id;
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(checkCallback);
    }
}
