/*
 * Shows the details of one subject and reloads them each time the screen resumes. onCreate binds
 * the layout's views and attaches the image adapter to the list; onResume then calls getData.
 * getData builds one StringCallback the first time it runs and posts the subject_id from the
 * launching intent, together with the user's token. The callback fills the bound views from the
 * response's body object, hides rows whose optional fields are empty, and switches labels and rows
 * by pay_type. It also copies the coordinates into UserManager and refills the image strip, whose
 * click preview reads the imgList field the callback last set.
 */
package com.garrotix.app.supply.second.activity;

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
import com.satsna.utils.utils.DateUtils;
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

import java.util.Date;
import java.util.List;

public class CancelActivity extends BaseActivity {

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
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_cause)
    LinearLayout ll_cause;
    @BindView(R.id.tv_cause)
    TextView tv_cause;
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
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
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
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Coordinates of the most recently loaded subject, also copied into UserManager; the ll_site
     * click starts MapActivity without passing them as extras.
     */
    float longitude;
    float latitude;
    /**
     * Created once in init and reused across reloads; each successful load clears and refills it
     * rather than replacing it.
     */
    private Image_Icon_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // Binding has to come before initRecyclerView and init, which both use rv.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // Prepares rv through the base class before init attaches the adapter.
        initRecyclerView(rv, 0);


        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the details every time the screen returns
        // to the foreground, for example after coming back from the map screen.
        getData();
    }

    /**
     * The binding class wires this through debouncing listeners; an id not listed in the switch
     * does nothing.
     */
    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
            case R.id.ll_site://位置
                startActivity(MapActivity.class);
                break;
        }
    }

    private void init() {
        adapter=new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // The third argument is not used; only taps on the child with id image react.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int i2) {
                switch (view.getId()) {
                    case R.id.image:
                        // position indexes imgList, whose entries were added to the adapter in the
                        // same order, so the preview shows the tapped cell's image.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;
                }
            }
        });
    }


    /**
     * Built on the first getData call and reused by every later request; it writes straight into
     * this activity's views.
     */
    StringCallback callback;
    /**
     * Parsed from the body's img field and replaced on each successful load; the image click
     * listener reads it.
     */
    List<String> imgList;
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // onResult is the base class's check. When it returns true the response counts
                    // as handled and nothing on screen changes.
                    JSONObject jsonObject = JSON.parseObject(response.body());

                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Every displayed value below comes from this body object.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    String cause = jsonObject1.getString("cancel_reason");


                    // An empty cancel_reason hides the whole cause row instead of showing a blank
                    // value.
                    if (StringUtil.isEmpty(cause)) {
                        ll_cause.setVisibility(View.GONE);
                    } else {
                        ll_cause.setVisibility(View.VISIBLE);
                        tv_cause.setText(cause);
                    }
                    tv_subject_name.setText(jsonObject1.getString("subject_name"));

                    // Each of the three optional names hides both its row and its paired view when
                    // empty; for example, an empty other_name1 hides ll_name and view.
                    String name1 = jsonObject1.getString("other_name1");
                    if (StringUtil.isEmpty(name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    if (StringUtil.isEmpty(jsonObject1.getString("other_name2"))) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(jsonObject1.getString("other_name2"));
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    if (StringUtil.isEmpty(jsonObject1.getString("other_name3"))) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {

                        tv_name3.setText(jsonObject1.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);

                    }
                    // getFloatValue yields 0 for a missing field, so the text becomes 0.0 followed
                    // by the unit suffix; a value of 12.5 shows as 12.5 followed by the suffix.
                    float ss = jsonObject1.getFloatValue("expect_total");
                    tv_expect_total.setText(ss + "立方");

                    tv_developer.setText(jsonObject1.getString("demander"));
                    tv_subject_address.setText(jsonObject1.getString("subject_address"));
                    tv_subject_type.setText(jsonObject1.getString("subject_type"));
                    // pay_type decides which rows and labels apply: 1 shows the rate and
                    // time-limit rows and hides the compensation, comp and explanation rows, and 2
                    // hides the rate, time-limit and compensation rows and shows view7. Any other
                    // value changes no labels or rows.
                    int index = jsonObject1.getIntValue("pay_type");
                    switch (index) {
                        case 1:
                            tv_way.setText("现金");
                            // The rate is shown as text with a percent sign appended, so a
                            // pay_rate of 30 reads "30 %".
                            tv_with_rates.setText(jsonObject1.getString("pay_rate") + " %");
                            tv_with_aging.setText(jsonObject1.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                            tv_comp.setText(jsonObject1.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(jsonObject1.getString("pay_type_dec"));

                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);

                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // This branch sets every label and value but no visibility, so each row
                        // stays as the layout or an earlier response left it.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");

                            tv_compensate.setText(jsonObject1.getString("house_rate") + " %");
                            tv_comp.setText(jsonObject1.getString("house_price") + " %");
                            tv_with_aging.setText(jsonObject1.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(jsonObject1.getString("pay_rate") + " %");
                            tv_explain.setText(jsonObject1.getString("pay_type_dec"));
                            break;
                    }

                    // Missing coordinates become 0. Both values go to the shared UserManager as
                    // well as to the fields.
                    longitude = jsonObject1.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = jsonObject1.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);


                    // Each parse has its own try block, so a malformed or missing time leaves that
                    // Date null without stopping the rest of the update. Formatting with a
                    // date-only pattern drops the time of day.
                    Date date1 = null, date2 = null;
                    try {
                        date1 = DateUtils.stringToDate(jsonObject1.getString("start_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String start_time = DateUtils.formatDate(date1, "yyyy-MM-dd");
                    tv_start_time.setText(start_time);

                    try {
                        date2 = DateUtils.stringToDate(jsonObject1.getString("end_time"), "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String end_time = DateUtils.formatDate(date2, "yyyy-MM-dd");
                    tv_end_time.setText(end_time);

                    // img is parsed as a JSON array of strings. An empty or absent list hides the
                    // project section; otherwise the adapter is cleared before adding, so reloads
                    // do not stack duplicate images.
                    String images = jsonObject1.getString("img");
                    imgList = JSON.parseArray(images, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_project.setVisibility(View.GONE);
                    }else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(imgList);
                        adapter.notifyDataSetChanged();
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and shown as a toast; the views keep whatever the last
                    // successful load put in them.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        }

        // subject_id is read from the launching intent on every call; getInt gives 0 when the key
        // is absent.
        Bundle extras = getIntent().getExtras();
        int id1 = extras.getInt("subject_id");
        String token = UserManager.getInstance().getToken();
        String url = "";
        // The endpoint depends on the account's identity; only the Supplier and SupplierChild
        // identities select a URL.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.example/test_api/SupplierChild/subject_detail";
                break;
        }

        // subject_id goes in the query string while the token is sent as a form parameter; tagging
        // with the activity lets OkGo cancel requests by that tag.
        OkGo.<String>post(url + "?subject_id=" + id1)
                .tag(this)
                .params("token", token)
                .execute(callback);

    }
}
